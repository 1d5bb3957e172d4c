/*
 * Shows the label/value rows of one setup review section in a RecyclerView. Each row is inflated
 * from a view binding and its three text views are kept in the ViewHolder. On binding, the label
 * and value are set and the separator is shown or hidden from the row's flag. The row count is the
 * size of the list given to the constructor.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListItemSetupReviewContentBinding;

import java.util.ArrayList;

public class SetupReviewItemContentDataAdapter extends RecyclerView.Adapter<SetupReviewItemContentDataAdapter.ViewHolder>{
    /**
     * Overwritten on every onCreateViewHolder call, so it only refers to the most recently
     * inflated row; binding goes through each ViewHolder's own views.
     */
    private ListItemSetupReviewContentBinding listItemSetupReviewContentBinding;
    private final String LOG_TAG = "QfsCollect/SetupReviewItemContentDataAdapter";

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewLabel;
        private TextView textViewSeparator;
        private TextView textViewValue;

        public ViewHolder(ListItemSetupReviewContentBinding listItemSetupReviewContentBinding) {
            super(listItemSetupReviewContentBinding.getRoot());

            textViewLabel = listItemSetupReviewContentBinding.textViewLabel;
            textViewSeparator = listItemSetupReviewContentBinding.textView50;
            textViewValue = listItemSetupReviewContentBinding.textViewValue;
        }
    }

    private ArrayList<SetupReviewItemContent> setupReviewItemContents;

    /**
     * The list is kept by reference; getItemCount and every bind read it directly.
     */
    public SetupReviewItemContentDataAdapter(ArrayList<SetupReviewItemContent> setupReviewItemContents) {
        this.setupReviewItemContents = setupReviewItemContents;
    }

    @Override
    public SetupReviewItemContentDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        listItemSetupReviewContentBinding = ListItemSetupReviewContentBinding.inflate(inflater, parent,false);
        ViewHolder viewHolder = new ViewHolder(listItemSetupReviewContentBinding);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SetupReviewItemContentDataAdapter.ViewHolder holder, int position) {
        SetupReviewItemContent setupReviewItemContent = setupReviewItemContents.get(position);
        holder.textViewLabel.setText(setupReviewItemContent.getLabel());
        // Visibility is set in both branches because a recycled holder may still be GONE from the
        // row it showed before.
        if (setupReviewItemContent.isHideLabelValueSeparator())
            holder.textViewSeparator.setVisibility(View.GONE);
        else
            holder.textViewSeparator.setVisibility(View.VISIBLE);

        holder.textViewValue.setText(setupReviewItemContent.getValue());
    }

    @Override
    public int getItemCount() {
        return setupReviewItemContents.size();
    }
}
