/*
 * Lists the main categories of one SpoofType. Each row shows a three-state checkbox icon and a
 * nested list of its subcategories. Clicks change the SpoofMainCategory objects directly, then
 * notifyDataSetChanged rebinds every row. Tapping a row with subcategories closes every category's
 * sublist and toggles its own; tapping a row without subcategories toggles its selected flag. Each
 * bind gives the nested list a new SpoofSubCategoriesDataAdapter with this adapter as its
 * listener, so a subcategory click rebinds all main rows and refreshes their icons.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListItemSpoofMainCategoryBinding;

import java.util.ArrayList;

public class SpoofMainCategoriesDataAdapter extends RecyclerView.Adapter<SpoofMainCategoriesDataAdapter.ViewHolder>
        implements SpoofSubCategoriesDataAdapter.SpoofSubCategoryClickListener {

    private static final String LOG_TAG = "QfsCollect/SpoofMainCategoriesDataAdapter";

    /**
     * Taken from spoofType when the adapter is constructed; adapter positions index into this
     * list.
     */
    private ArrayList<SpoofMainCategory> spoofMainCategories;

    /**
     * Holds only the most recently inflated binding; each ViewHolder keeps its own views.
     */
    private ListItemSpoofMainCategoryBinding listItemSpoofMainCategoryBinding;

    /**
     * Kept so a click on any row can close the sublists of all main categories.
     */
    private SpoofType spoofType;

    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View viewRoot;
        private ImageView imageViewSpoofMainCategory;
        private TextView textViewSpoofMainCategoryName;
        private RecyclerView recyclerViewSpoofSubCategories;

        public ViewHolder(ListItemSpoofMainCategoryBinding listItemSpoofMainCategoryBinding) {
            super(listItemSpoofMainCategoryBinding.getRoot());
            viewRoot = listItemSpoofMainCategoryBinding.getRoot();
            imageViewSpoofMainCategory = listItemSpoofMainCategoryBinding.imageViewSpoofMainCategory;
            textViewSpoofMainCategoryName = listItemSpoofMainCategoryBinding.textViewSpoofMainCategoryName;
            recyclerViewSpoofSubCategories = listItemSpoofMainCategoryBinding.recyclerViewSubCategories;
        }
    }

    public SpoofMainCategoriesDataAdapter(SpoofType spoofType, Context context) {
        this.spoofType = spoofType;
        this.spoofMainCategories = spoofType.getSpoofMainCategories();
        this.context = context;
    }

    @Override
    public void onSpoofSubCategoryClicked() {
        // Rebinds every row so that parent icons recount their selected subcategories after a
        // subcategory changes.
        notifyDataSetChanged();
    }

    @Override
    public SpoofMainCategoriesDataAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        listItemSpoofMainCategoryBinding = ListItemSpoofMainCategoryBinding.
                inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        SpoofMainCategoriesDataAdapter.ViewHolder viewHolder = new SpoofMainCategoriesDataAdapter.ViewHolder(listItemSpoofMainCategoryBinding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SpoofMainCategory spoofMainCategory = spoofMainCategories.get(position);
        viewHolder.textViewSpoofMainCategoryName.setText(spoofMainCategory.getName());
        // With N subcategories: all N selected shows checked, 1 to N-1 shows indeterminate, and 0
        // shows unchecked. For example, 3 subcategories with 2 selected shows indeterminate. A
        // category without subcategories uses its own selected flag.
        if (spoofMainCategory.getSpoofSubCategories().size() > 0) {
            if (spoofMainCategory.getSpoofSubCategories().size() == spoofMainCategory.getNumberOfSubCategoriesSelected()) {
                viewHolder.imageViewSpoofMainCategory.setImageResource(R.drawable.ic_selected_checkbox);
            } else if (spoofMainCategory.getSpoofSubCategories().size() > spoofMainCategory.getNumberOfSubCategoriesSelected() &&
                    spoofMainCategory.getNumberOfSubCategoriesSelected() > 0) {
                viewHolder.imageViewSpoofMainCategory.setImageResource(R.drawable.ic_indeterminate_checkbox);
            } else {
                viewHolder.imageViewSpoofMainCategory.setImageResource(R.drawable.ic_unselected_checkbox);
            }
        } else {
            if (spoofMainCategory.isSelected()) {
                viewHolder.imageViewSpoofMainCategory.setImageResource(R.drawable.ic_selected_checkbox);
            } else {
                viewHolder.imageViewSpoofMainCategory.setImageResource(R.drawable.ic_unselected_checkbox);
            }
        }

        // Visibility is set from the model on every bind, so a recycled row never keeps another
        // category's expanded state.
        if (spoofMainCategory.isShowSpoofSubCategories()) {
            viewHolder.recyclerViewSpoofSubCategories.setVisibility(View.VISIBLE);
        } else {
            viewHolder.recyclerViewSpoofSubCategories.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and captures the category for this position.
        viewHolder.viewRoot.setOnClickListener(view -> {
            if (spoofMainCategory.getSpoofSubCategories().size() > 0) {
                // Reads the current state before the close-all call, so the toggle follows what
                // was shown before the tap: an open row closes, and a closed row opens while all
                // others close.
                boolean toggleSubCategoriesShown = spoofMainCategory.isShowSpoofSubCategories();
                spoofType.hideSubCategoriesOfAllMainCategories();
                spoofMainCategory.setShowSpoofSubCategories(!toggleSubCategoriesShown);

            } else {
                spoofMainCategory.setSelected(!spoofMainCategory.isSelected());
            }
            // Rebinds all rows, since closing the sublists can change any of them.
            notifyDataSetChanged();
        });

        ArrayList<SpoofSubCategory> spoofSubCategories = spoofMainCategory.getSpoofSubCategories();

        // A new layout manager and sub-adapter on every bind keep the nested list in step with
        // this category's subcategories, with this adapter as the click listener.
        RecyclerView.LayoutManager layoutManagerSpoofSubCategories = new LinearLayoutManager(context);
        viewHolder.recyclerViewSpoofSubCategories.setLayoutManager(layoutManagerSpoofSubCategories);

        SpoofSubCategoriesDataAdapter spoofSubCategoriesDataAdapter =
                new SpoofSubCategoriesDataAdapter(spoofSubCategories, this);
        viewHolder.recyclerViewSpoofSubCategories.setAdapter(spoofSubCategoriesDataAdapter);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the main category list captured at construction.
        return spoofMainCategories.size();
    }
}
