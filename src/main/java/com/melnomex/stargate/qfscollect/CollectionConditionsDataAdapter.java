/*
 * RecyclerView adapter listing the collection conditions. Each row shows the condition's name, a
 * checkbox tied to its selected flag, and a summary of its selected temperatures. The settings
 * icon reports the row's position through CollectionConditionClickListener. Checkbox changes are
 * written straight into the CollectionCondition objects of the list passed to the constructor.
 */
package com.melnomex.stargate.qfscollect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListItemCollectionConditionBinding;

import java.util.ArrayList;

public class CollectionConditionsDataAdapter extends RecyclerView.Adapter<CollectionConditionsDataAdapter.ViewHolder>{
    private static final String LOG_TAG = "QfsCollect/" + CollectionConditionsDataAdapter.class.getSimpleName();
    private Context context;
    /**
     * Read directly for both count and binding, so changes to this list show only after the
     * adapter is notified.
     */
    private ArrayList<CollectionCondition> collectionConditions;
    private CollectionConditionClickListener collectionConditionClickListener;
    private ListItemCollectionConditionBinding listItemCollectionConditionBinding;

    //Click listener interface
    public interface CollectionConditionClickListener{
        /**
         * Receives the adapter position the row had when it was last bound.
         */
        public void onChangeTemperatureSettings(int index);
    };

    //ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private CheckBox checkBoxLiveCollectionCondition;
        private TextView textViewConditionName, textViewCollectionTemperatureSummary;
        private ImageView imageViewSettings;

        /**
         * The views are taken from the binding once per holder, so binding does not look them up
         * again.
         */
        public ViewHolder(ListItemCollectionConditionBinding listItemCollectionConditionBinding) {
            super(listItemCollectionConditionBinding.getRoot());
            checkBoxLiveCollectionCondition = listItemCollectionConditionBinding.checkBoxCollectionCondition;
            textViewConditionName = listItemCollectionConditionBinding.textViewConditionName;
            textViewCollectionTemperatureSummary = listItemCollectionConditionBinding.textViewConditionTemp;
            imageViewSettings = listItemCollectionConditionBinding.imageViewSettings;
        }
    }
    //Constructor
    public CollectionConditionsDataAdapter(Context context,
                                           ArrayList<CollectionCondition> collectionConditions,
                                           CollectionConditionClickListener collectionConditionClickListener){
        this.context = context;
        this.collectionConditions = collectionConditions;
        this.collectionConditionClickListener = collectionConditionClickListener;
    }

    @Override
    public CollectionConditionsDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        listItemCollectionConditionBinding = ListItemCollectionConditionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return  new ViewHolder(listItemCollectionConditionBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CollectionCondition collectionCondition = collectionConditions.get(position);
        holder.textViewConditionName.setText(collectionCondition.getName());
        //Detach the listener of a recycled holder so it does not update the previously bound condition.
        holder.checkBoxLiveCollectionCondition.setOnCheckedChangeListener(null);
        // Set while no listener is attached, so loading the stored state does not call setSelected
        // back.
        holder.checkBoxLiveCollectionCondition.setChecked(collectionCondition.isSelected());

        // When no temperature is selected, the row shows the default string instead of an empty
        // summary.
        String collectionTemperatureSummary = collectionCondition.isAtLeastOneCollectionTemperatureSelected() ?
                buildCollectionTemperatureSummary(collectionCondition.getCollectionTemperatures())
                : context.getString(R.string.fcc_collection_condition_temp_default_value);
        holder.textViewCollectionTemperatureSummary.setText(collectionTemperatureSummary);
        //Click listener for selecting or deselecting a Collection Condition.  Note that this
        //listener is different from the item click listener, even though this button is part
        //of a list item.
        holder.checkBoxLiveCollectionCondition.setOnCheckedChangeListener(((compoundButton, checked) -> {
            collectionCondition.setSelected(checked);
        }));
        //Click listener for going to Collection Condition Settings screen.
        holder.imageViewSettings.setOnClickListener((view) -> {
            // Uses the position captured at bind time.
            collectionConditionClickListener.onChangeTemperatureSettings(position);
        });
    }

    @Override
    public int getItemCount() {
        return collectionConditions.size();
    }

    /**
     * Joins the selected temperatures in list order as code, ": ", value and the degree string.
     * For example, A at 5 selected, B unselected and C at 25 selected give "A: 5" plus the degree
     * string, then " / ", then "C: 25" plus the degree string. Returns an empty string when none
     * are selected.
     */
    private String buildCollectionTemperatureSummary(ArrayList<CollectionTemperature> collectionTemperatures){
        String degreesInC = context.getResources().getString(R.string.fccs_degree_celsius);
        boolean isFirst = true;
        StringBuilder summaryBuilder = new StringBuilder("");
        for(CollectionTemperature collectionTemperature: collectionTemperatures){
            if(collectionTemperature.isSelected()){
                // The separator is added only before a selected entry that follows another
                // selected entry, so skipped entries leave no extra separators.
                if(!isFirst)  summaryBuilder.append(" / ");
                summaryBuilder.append(collectionTemperature.getCode())
                        .append(": ")
                        .append(collectionTemperature.getTemperatureInCelsius())
                        .append(degreesInC);
                isFirst = false;
            }
        }
        return summaryBuilder.toString();
    }
}
