/*
 * Lists spoof types, one row each, showing the name and a summary of how many main categories and
 * sub-categories are selected. Each bind rebuilds the summary from SpoofType's counts, using
 * string resources from the Context passed in. A tap reports the row's position to the click
 * listener; the selection itself is not changed here. The list is held by reference, so summaries
 * change only when rows are bound again.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListItemSpoofTypeBinding;

import java.util.ArrayList;

public class SpoofTypesDataAdapter extends RecyclerView.Adapter<SpoofTypesDataAdapter.ViewHolder>
{
    private static final String LOG_TAG = "QfsCollect/SpoofTypesDataAdapter";

    /* Member variables */
    private Context context;

    private ArrayList<SpoofType> spoofTypes;
    private SpoofTypesClickListener spoofTypesClickListener;

    /**
     * Replaced each time a row is created, so it tracks only the latest row; each holder keeps its
     * own view references.
     */
    private ListItemSpoofTypeBinding listItemSpoofTypeBinding;

    /* Constructor(s) */

    public SpoofTypesDataAdapter(ArrayList<SpoofType> spoofTypes,
                                 SpoofTypesClickListener spoofTypesClickListener,
                                 Context context)
    {
        this.spoofTypes = spoofTypes;
        this.spoofTypesClickListener = spoofTypesClickListener;
        this.context = context;
    }

    /* Methods */

    /* Android-specific functions - RecyclerView.Adapter */
    /* Override methods */

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        listItemSpoofTypeBinding = ListItemSpoofTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(listItemSpoofTypeBinding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SpoofTypesDataAdapter.ViewHolder holder, int position)
    {
        final SpoofType spoofType = spoofTypes.get(position);
        holder.textViewName.setText(spoofType.getName());
        // Rebuilt on every bind, so it shows the selection as it stands in the model at that
        // moment.
        holder.textViewSelectionSummary.setText(buildSelectionSummary(spoofType));
        // The listener gets the position as bound, not the SpoofType object.
        holder.viewRoot.setOnClickListener(view -> spoofTypesClickListener.onSpoofTypeClicked(position));
    }

    @Override
    public int getItemCount()
    {
        return spoofTypes.size();
    }

    /* Private methods */

    private String buildSelectionSummary(SpoofType spoofType)
    {
        // Builds up to two parts, main categories first and then sub-categories, each made of a
        // count, a space and a singular or plural label. Example: 2 main categories and 1
        // sub-category give 2, a space, the plural main label, a comma and a space, 1, a space and
        // the singular sub label.
        StringBuilder stringBuilderSelectionSummary = new StringBuilder();

        // If there are any Main Categories selected, add to the selection summary.
        int numberOfSelectedMainCategories = spoofType.getNumberOfSelectedMainCategories();
        // With zero selected main categories nothing is added, which leaves the builder empty for
        // the checks below.
        if (numberOfSelectedMainCategories > 0)
        {
            stringBuilderSelectionSummary.append(numberOfSelectedMainCategories);
            stringBuilderSelectionSummary.append(context.getResources().getString(R.string.character_space));

            // Exactly 1 takes the singular label; 2 or more take the plural.
            if (numberOfSelectedMainCategories == 1)
            {
                stringBuilderSelectionSummary.append(context.getResources().getString(R.string.fsi_main_category));
            }
            else
            {
                stringBuilderSelectionSummary.append(context.getResources().getString(R.string.fsi_main_categories));
            }
        }

        // If there are any Sub Categories selected, add to the selection summary.
        int numberOfSelectedSubCategories = spoofType.getNumberOfSelectedSubCategories();
        if (numberOfSelectedSubCategories > 0)
        {
            // The comma and space go in only when the main-category part was written, so a summary
            // with only sub-categories does not start with a comma.
            if (stringBuilderSelectionSummary.length() > 0)
            {
                stringBuilderSelectionSummary.append(context.getResources().getString(R.string.character_comma));
                stringBuilderSelectionSummary.append(context.getResources().getString(R.string.character_space));
            }

            stringBuilderSelectionSummary.append(numberOfSelectedSubCategories);
            stringBuilderSelectionSummary.append(context.getResources().getString(R.string.character_space));

            if (numberOfSelectedSubCategories == 1)
            {
                stringBuilderSelectionSummary.append(context.getResources().getString(R.string.fsi_sub_category));
            }
            else
            {
                stringBuilderSelectionSummary.append(context.getResources().getString(R.string.fsi_sub_categories));
            }
        }

        // The builder is still empty here only when both counts are 0, and then the none-selected
        // string is used.
        if (stringBuilderSelectionSummary.length() == 0)
        {
            stringBuilderSelectionSummary.append(context.getResources().getString(R.string.fsi_none_selected));
        }

        return stringBuilderSelectionSummary.toString();
    }

    /* Supporting classes */

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        private View viewRoot;
        private TextView textViewName, textViewSelectionSummary;

        public ViewHolder(ListItemSpoofTypeBinding listItemSpoofTypeBinding)
        {
            super(listItemSpoofTypeBinding.getRoot());

            // The root view is the click target set in onBindViewHolder.
            viewRoot = listItemSpoofTypeBinding.getRoot();
            textViewName = listItemSpoofTypeBinding.textViewName;
            textViewSelectionSummary = listItemSpoofTypeBinding.textViewSelectionSummary;
        }
    }

    public interface SpoofTypesClickListener
    {
        void onSpoofTypeClicked(int position);
    }
}
