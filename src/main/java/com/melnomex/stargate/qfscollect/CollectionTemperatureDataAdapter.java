/*
 * Shows one row per collection temperature taken from the CollectionCondition. Each row has a
 * title, a selection switch, a summary line and a settings area that can be expanded, holding a
 * seek bar and two chips. The row widgets write straight into the CollectionTemperature objects of
 * that list, so each edit changes the shared model objects. Opening a row first collapses every
 * row through the condition, then calls notifyDataSetChanged so that all rows rebind. A row's
 * summary shows its temperature and where it applies only while the row is selected and collapsed.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.melnomex.stargate.qfscollect.databinding.ListItemCollectionTemperatureBinding;

import java.util.ArrayList;

public class CollectionTemperatureDataAdapter extends RecyclerView.Adapter<CollectionTemperatureDataAdapter.ViewHolder> {
    private static final String LOG_TAG = "QfsCollect/CollectionTemperatureDataAdapter";

    /**
     * Supplies the list of temperatures and is asked to collapse every row before one row's
     * expanded state is flipped.
     */
    private CollectionCondition collectionCondition;
    /**
     * Both flags are fixed at construction. They decide whether the enrollment chip and the match
     * chip are shown and wired in an expanded row.
     */
    private boolean enrollOperationSelected;
    private boolean matchOperationSelected;
    /**
     * Read once in the constructor. Every position and the item count refer to this list.
     */
    private ArrayList<CollectionTemperature> collectionTemperatures;
    /**
     * The label strings are looked up once here, so binding a row only concatenates them.
     */
    private String titleSuffix;
    private String subtitle1Prefix;
    private String subtitle1Suffix;
    private String subtitle2Prefix;
    private String subtitle2Suffix;
    private String degreeCelsiusNotation;
    private String defaultSummary;

    /**
     * Kept because buildSummary looks up the enrollment and match labels on every call.
     */
    private Context context;

    public CollectionTemperatureDataAdapter(CollectionCondition collectionCondition, boolean enrollOperationSelected, boolean matchOperationSelected, Context context) {
        this.collectionCondition = collectionCondition;
        this.enrollOperationSelected = enrollOperationSelected;
        this.matchOperationSelected = matchOperationSelected;
        this.context = context;

        collectionTemperatures = this.collectionCondition.getCollectionTemperatures();

        titleSuffix = context.getResources().getString(R.string.fccs_title_suffix);
        subtitle1Prefix = context.getResources().getString(R.string.fccs_subtitle1_prefix);
        subtitle1Suffix = context.getResources().getString(R.string.fccs_subtitle1_suffix);
        subtitle2Prefix = context.getResources().getString(R.string.fccs_subtitle2_prefix);
        subtitle2Suffix = context.getResources().getString(R.string.fccs_subtitle2_suffix);
        degreeCelsiusNotation = context.getResources().getString(R.string.fccs_degree_celsius);
        defaultSummary = context.getResources().getString(R.string.fccs_default_summary);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate views using View Binding
        ListItemCollectionTemperatureBinding listItemCollectionTemperatureBinding = ListItemCollectionTemperatureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(listItemCollectionTemperatureBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listeners below capture this item object rather than the position, so each click
        // edits the item the row showed when it was bound.
        CollectionTemperature collectionTemperature = collectionTemperatures.get(position);
        // A recycled row still holds the listeners of the item it showed before. They go before
        // this item's values are set, so that setting them can't write into that item.
        holder.switchToggleSelected.setOnCheckedChangeListener(null);
        holder.seekbarTemperature.setOnSeekBarChangeListener(null);
        holder.chipApplicableToEnrollment.setOnCheckedChangeListener(null);
        holder.chipApplicableToMatch.setOnCheckedChangeListener(null);
        holder.textViewTitle.setText(buildTitle(collectionTemperature));
        // The switch listener was cleared above, so this call does not run setSelected or
        // notifyDataSetChanged.
        holder.switchToggleSelected.setChecked(collectionTemperature.isSelected());

        // Example: a selected, collapsed item at 20 with only enrollment applicable gets the built
        // summary (20, the degree notation, " / ", then the enrollment label). An unselected item,
        // or any expanded one, gets the default summary.
        if (collectionTemperature.isSelected() && !collectionTemperature.isShowSettingsUi()) {
            holder.textViewSummary.setText(buildSummary(collectionTemperature));
        } else {
            holder.textViewSummary.setText(defaultSummary);
        }

        // "Settings UI" toogle button and their related UIs
        if (collectionTemperature.isShowSettingsUi()) {
            holder.imageViewToggleSettingsUiVisibility.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            holder.groupExtraSettings.setVisibility(View.VISIBLE);
            // A chip becomes visible and receives a listener only when its operation flag is set.
            // Otherwise its listener stays null from the top of this method.
            if (enrollOperationSelected) {
                holder.chipApplicableToEnrollment.setVisibility(View.VISIBLE);
                holder.chipApplicableToEnrollment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    collectionTemperature.setApplicableForEnrollment(isChecked);
                });
            }
            if (matchOperationSelected) {
                holder.chipApplicableToMatch.setVisibility(View.VISIBLE);
                holder.chipApplicableToMatch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    collectionTemperature.setApplicableForMatch(isChecked);
                });
            }
        } else {
            holder.imageViewToggleSettingsUiVisibility.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            holder.groupExtraSettings.setVisibility(View.GONE);

            // Collapsed rows hide both chips directly, as well as hiding the group.
            holder.chipApplicableToEnrollment.setVisibility(View.GONE);
            holder.chipApplicableToMatch.setVisibility(View.GONE);
        }

        holder.textViewSubtitle1.setText(buildSubtitle1(collectionTemperature));
        // The seek bar listener is null at this point, so setting the stored Celsius value does
        // not write it back to the item.
        holder.seekbarTemperature.setProgress(collectionTemperature.getTemperatureInCelsius());
        holder.textViewSubtitle2.setText(buildSubtitle2(collectionTemperature));
        // In an expanded row the chip listeners are already attached. A change of checked state
        // here can only set the item's flag to the value it already holds.
        holder.chipApplicableToEnrollment.setChecked(collectionTemperature.isApplicableForEnrollment());
        holder.chipApplicableToMatch.setChecked(collectionTemperature.isApplicableForMatch());

        // Clicking "Selected" switch will selected or unselect the collection temperature
        holder.switchToggleSelected.setOnCheckedChangeListener((buttonView, isChecked) -> {
            collectionTemperature.setSelected(isChecked);
            // Call notifyDataSetChanged to refresh summary text
            notifyDataSetChanged();
        });

        // Clicking entire item row, its title or its summary text will toggle "Settings UI" visibility
        holder.constraintLayout.setOnClickListener(view -> toggleSettingsUiVisibility(collectionTemperature));
        holder.textViewTitle.setOnClickListener(view -> {
            boolean isShowingSettingsUi = collectionTemperature.isShowSettingsUi();
            collectionCondition.hideSettingsUiForAllCollectionTemperatures();
            collectionTemperature.setShowSettingsUi(!isShowingSettingsUi);
            notifyDataSetChanged();
        });
        holder.textViewSummary.setOnClickListener((view -> {
            boolean isShowingSettingsUi = collectionTemperature.isShowSettingsUi();
            collectionCondition.hideSettingsUiForAllCollectionTemperatures();
            collectionTemperature.setShowSettingsUi(!isShowingSettingsUi);
            notifyDataSetChanged();
        }));

        // React to any changes on the temperature setting
        holder.seekbarTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                collectionTemperature.setTemperatureInCelsius(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Left empty; the interface requires this method.
                ;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Tracks the size of the shared list, so the row count changes if items are added or
        // removed there.
        return collectionTemperatures.size();
    }

    /**
     * Holds the widget references from the binding, so bind does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Cache widgets to speed up access
        private ConstraintLayout constraintLayout;
        private TextView textViewTitle;
        private Switch switchToggleSelected;
        private TextView textViewSummary;
        private TextView textViewSubtitle1;
        private ImageView imageViewToggleSettingsUiVisibility;
        private SeekBarCurrentValueOnTopOfThumb seekbarTemperature;
        private TextView textViewSubtitle2;
        private Chip chipApplicableToEnrollment;
        private Chip chipApplicableToMatch;
        private Group groupExtraSettings;

        public ViewHolder(ListItemCollectionTemperatureBinding listItemCollectionTemperatureBinding) {
            super(listItemCollectionTemperatureBinding.getRoot());
            constraintLayout = listItemCollectionTemperatureBinding.constraintLayout;
            textViewTitle = listItemCollectionTemperatureBinding.textViewTitle;
            switchToggleSelected = listItemCollectionTemperatureBinding.switchSelected;
            textViewSummary = listItemCollectionTemperatureBinding.textViewSummary;
            textViewSubtitle1 = listItemCollectionTemperatureBinding.textViewSubtitle1;
            imageViewToggleSettingsUiVisibility = listItemCollectionTemperatureBinding.imageViewToggleExpandCollapse;
            seekbarTemperature = listItemCollectionTemperatureBinding.seekBarTemperature;
            textViewSubtitle2 = listItemCollectionTemperatureBinding.textViewSubtitle2;
            chipApplicableToEnrollment = listItemCollectionTemperatureBinding.chipApplicableToEnrollment;
            chipApplicableToMatch = listItemCollectionTemperatureBinding.chipApplicableToMatch;
            groupExtraSettings = listItemCollectionTemperatureBinding.groupSettingsUi;
        }
    }

    /**
     * The current state is read before all rows are collapsed. Example: A is open and B is
     * clicked, so B reads false, all rows close and B opens. If A is clicked while open, it reads
     * true and all rows close, leaving none open. Reading the state after the collapse would
     * always give false, and an open row could never be closed by clicking it.
     */
    private void toggleSettingsUiVisibility(CollectionTemperature collectionTemperature) {
        boolean isShowingSettingsUi = collectionTemperature.isShowSettingsUi();
        collectionCondition.hideSettingsUiForAllCollectionTemperatures();
        collectionTemperature.setShowSettingsUi(!isShowingSettingsUi);
        notifyDataSetChanged();
    }

    private String buildTitle(CollectionTemperature collectionTemperature) {
        // Example: an item with name "Warm" and code "W" gives "Warm", a space, the title suffix,
        // then " (W)".
        return collectionTemperature.getName() + " " + titleSuffix + " (" + collectionTemperature.getCode() + ")";
    }

    private String buildSubtitle1(CollectionTemperature collectionTemperature) {
        // The name is lowercased with the default locale so it sits inside the sentence formed by
        // the prefix and suffix.
        return subtitle1Prefix + " " + collectionTemperature.getName().toLowerCase() + " " + subtitle1Suffix;
    }

    private String buildSubtitle2(CollectionTemperature collectionTemperature) {
        return subtitle2Prefix + " " + collectionTemperature.getName().toLowerCase() + " " + subtitle2Suffix;
    }

    /**
     * The number is followed by the degree notation with no space between them. One of three
     * suffixes is added: both labels joined by " & ", only the enrollment label, or only the match
     * label. If neither flag is set, the text ends at the temperature.
     */
    private String buildSummary(CollectionTemperature collectionTemperature) {
        StringBuilder summary = new StringBuilder();
        summary.append(collectionTemperature.getTemperatureInCelsius());
        summary.append(degreeCelsiusNotation);
        // These two labels are resolved on each call, unlike the strings cached in the
        // constructor.
        String enrollmentLabel = context.getResources().getString(R.string.fccs_enrollment);
        String matchLabel = context.getResources().getString(R.string.fccs_match);
        if (collectionTemperature.isApplicableForEnrollment() && collectionTemperature.isApplicableForMatch()) {
            summary.append(" / " + enrollmentLabel + " & " + matchLabel);
        } else if (collectionTemperature.isApplicableForEnrollment() && !collectionTemperature.isApplicableForMatch()) {
            summary.append(" / " + enrollmentLabel);
        } else if (!collectionTemperature.isApplicableForEnrollment() && collectionTemperature.isApplicableForMatch()) {
            summary.append(" / " + matchLabel);
        }

        return summary.toString();
    }
}
