/*
 * Shows the setup review as a list of sections, each with a header, a nested list of content
 * entries and a go-to icon. onBindViewHolder fills the header, gives the nested RecyclerView its
 * own layout manager and a SetupReviewItemContentDataAdapter, and wires the icon to report the
 * bound position to the click listener.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListItemSetupReviewBinding;

import java.util.ArrayList;

public class SetupReviewDataAdapter extends RecyclerView.Adapter<SetupReviewDataAdapter.ViewHolder> {

    private static final String LOG_TAG = "QfsCollect/SetupReviewDataAdapter";

    public interface SetupReviewItemClickListener {
        void onSetupReviewItemClicked(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewHeader;

        private RecyclerView recyclerViewContents;

        private ImageView imageViewGoto;

        public ViewHolder(ListItemSetupReviewBinding listItemSetupReviewBinding) {
            super(listItemSetupReviewBinding.getRoot());
            this.textViewHeader = listItemSetupReviewBinding.textViewHeader;
            this.recyclerViewContents = listItemSetupReviewBinding.recyclerViewContents;
            this.imageViewGoto = listItemSetupReviewBinding.imageViewGoto;
        }
    }

    private Context context;
    private ArrayList<SetupReviewItem> setupReviewItems;
    private SetupReviewItemClickListener setupReviewItemClickListener;

    /**
     * Holds only the binding inflated most recently; each holder keeps its own view references, so
     * binding never reads this field.
     */
    private ListItemSetupReviewBinding listItemSetupReviewBinding;

    public SetupReviewDataAdapter(Context context, ArrayList<SetupReviewItem> setupReviewItems, SetupReviewItemClickListener setupReviewItemClickListener) {
        this.context = context;
        this.setupReviewItems = setupReviewItems;
        this.setupReviewItemClickListener = setupReviewItemClickListener;
    }

    @Override
    public SetupReviewDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        listItemSetupReviewBinding = ListItemSetupReviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SetupReviewDataAdapter.ViewHolder(listItemSetupReviewBinding);
    }

    @Override
    public void onBindViewHolder(SetupReviewDataAdapter.ViewHolder holder, int position) {

        final SetupReviewItem setupReviewItem = setupReviewItems.get(position);
        holder.textViewHeader.setText(setupReviewItem.getHeader());

        ArrayList<SetupReviewItemContent> setupReviewItemContents = setupReviewItem.getSetupReviewItemContents();

        // A new layout manager and content adapter are set on every bind, replacing whatever a
        // recycled holder carried from its previous section.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        holder.recyclerViewContents.setLayoutManager(linearLayoutManager);

        SetupReviewItemContentDataAdapter setupReviewItemContentDataAdapter = new SetupReviewItemContentDataAdapter(setupReviewItemContents);
        holder.recyclerViewContents.setAdapter(setupReviewItemContentDataAdapter);

        // Passes the position captured at bind time, which is the section's index in
        // setupReviewItems.
        holder.imageViewGoto.setOnClickListener(v -> {
            setupReviewItemClickListener.onSetupReviewItemClicked(position);
        });

    }

    @Override
    public int getItemCount() {
        return setupReviewItems.size();
    }

}
