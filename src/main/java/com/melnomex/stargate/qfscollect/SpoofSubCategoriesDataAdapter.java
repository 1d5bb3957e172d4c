/*
 * Shows one row per sub-category, each a checkbox labelled with the name and checked from the
 * model's selected flag. Tapping a row flips that flag on the shared SpoofSubCategory object,
 * redraws every row from the model and then calls the click listener. The list is kept by
 * reference, so toggles change the caller's objects directly.
 */
package com.melnomex.stargate.qfscollect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListItemSpoofSubCategoryBinding;

import java.util.ArrayList;

public class SpoofSubCategoriesDataAdapter extends RecyclerView.Adapter<SpoofSubCategoriesDataAdapter.ViewHolder>
{
    private static final String LOG_TAG = "QfsCollect/SpoofSubCategoriesDataAdapter";

    /* Member variables */
    private ArrayList<SpoofSubCategory> spoofSubCategories;
    private SpoofSubCategoryClickListener spoofSubCategoryClickListener;

    /**
     * Overwritten each time a row is created, so it only refers to the most recently inflated row;
     * each holder keeps its own view references.
     */
    private ListItemSpoofSubCategoryBinding listItemSpoofSubCategoryBinding;

    /* Constructor(s) */

    public SpoofSubCategoriesDataAdapter(ArrayList<SpoofSubCategory> spoofSubCategories,
                                         SpoofSubCategoryClickListener spoofSubCategoryClickListener)
    {
        this.spoofSubCategories = spoofSubCategories;
        this.spoofSubCategoryClickListener = spoofSubCategoryClickListener;
    }

    /* Methods */

    /* Android-specific functions - RecyclerView.Adapter */
    /* Overrides */

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // create a new view
        listItemSpoofSubCategoryBinding = ListItemSpoofSubCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(listItemSpoofSubCategoryBinding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        final SpoofSubCategory spoofSubCategory = spoofSubCategories.get(position);

        holder.checkBoxSpoofSubCategory.setText(spoofSubCategory.getName());
        // The checkbox is reset from the model on every bind, because a recycled holder still
        // shows the state of the row it last displayed.
        holder.checkBoxSpoofSubCategory.setChecked(spoofSubCategory.isSelected());
        // The listener sits on the row's root view, and the lambda captures this row's model
        // object rather than its position.
        holder.rootView.setOnClickListener(view ->
        {
            spoofSubCategory.setSelected(!spoofSubCategory.isSelected());
            // Rebinding every row is what makes the checkbox show the flipped flag.
            notifyDataSetChanged();

            // Called after the flag has changed, so the listener already sees the new selection.
            spoofSubCategoryClickListener.onSpoofSubCategoryClicked();
        });
    }

    @Override
    public int getItemCount()
    {
        // Throws if the adapter was given a null list.
        return spoofSubCategories.size();
    }

    /* Supporting classes */

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        private View rootView;
        private CheckBox checkBoxSpoofSubCategory;

        public ViewHolder(ListItemSpoofSubCategoryBinding listItemSpoofSubCategoryBinding)
        {
            super(listItemSpoofSubCategoryBinding.getRoot());

            rootView = listItemSpoofSubCategoryBinding.getRoot();
            checkBoxSpoofSubCategory = listItemSpoofSubCategoryBinding.checkBoxCategory;
        }
    }

    public interface SpoofSubCategoryClickListener
    {
        void onSpoofSubCategoryClicked();
    }
}
