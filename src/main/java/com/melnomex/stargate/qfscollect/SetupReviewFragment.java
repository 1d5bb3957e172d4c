package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.FragmentSetupReviewBinding;

import java.util.ArrayList;

/**
 * Lists the active setup as sections; tapping a section or one of the goto groups navigates back
 * to the screen that edits it, and the save button finishes the setup.
 */
public class SetupReviewFragment extends Fragment implements SetupReviewDataAdapter.SetupReviewItemClickListener {
    private final static String LOG_TAG = "QfsCollect/SetupReviewFragment";
    private FragmentSetupReviewBinding fragmentSetupReviewBinding;
    private NavController navController;
    private RecyclerView.LayoutManager layoutManager;
    private SetupData setupData;
    private ArrayList<SetupReviewItem> setupReviewItems;
    // This is the SetupViewModel instance used by all setup related user interface controllers to load / remove / save
    // the setup data they are interested in
    private SetupViewModel setupViewModel;

    // This is the Observer instance associated with the LiveData setupDataLoadResult instance in SetupViewModel
    private Observer<SetupData> setupDataChangedObserver = setupData -> {
        Log.d(LOG_TAG, "Setup data loaded: " + setupData.toString());

        // Kept so the save button can mark the review complete on the delivered instance.
        this.setupData = setupData;

        // Rebuilds every section on each delivery, including the latest value LiveData re-delivers
        // when the view is recreated. The adapter and onSetupReviewItemClicked must share this
        // same list so click positions line up.
        buildSetupReviewItems();
        SetupReviewDataAdapter setupReviewDataAdapter = new SetupReviewDataAdapter(getContext(), setupReviewItems, this);
        fragmentSetupReviewBinding.recyclerView.setAdapter(setupReviewDataAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(fragmentSetupReviewBinding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        fragmentSetupReviewBinding.recyclerView.addItemDecoration(itemDecoration);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentSetupReviewBinding = FragmentSetupReviewBinding.inflate(inflater, container, false);
        // Needs the activity's nav host view to exist already; this one controller serves both the
        // list clicks and the buttons.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        fragmentSetupReviewBinding.buttonSave.setOnClickListener(onClickListener);

        layoutManager = new LinearLayoutManager(getContext());
        fragmentSetupReviewBinding.recyclerView.setLayoutManager(layoutManager);

        // The three goto groups share the switch in onClickListener with the save button.
        fragmentSetupReviewBinding.groupGotoCollectionConfig.setOnClickListener(onClickListener);
        fragmentSetupReviewBinding.groupGotoFingerInfo.setOnClickListener(onClickListener);
        fragmentSetupReviewBinding.groupGotoConditionsOrSpoofs.setOnClickListener(onClickListener);
        return fragmentSetupReviewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //Setup view model and live data observer which will be notified when the setup data is actually loaded
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(requireActivity()) below ensures that the SetupViewModel instance is shared with the
        // hosting activity and all other fragments obtaining it the same way.
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so the callback never touches a released binding. A load that finished earlier is
        // delivered as soon as the view becomes active.
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), setupDataChangedObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSetupReviewItemClicked(int pos) {
        // pos indexes setupReviewItems as last built. The stored id may be an action or a
        // destination id, and navigate(int) accepts both.
        int actionOrDestinationId = setupReviewItems.get(pos).getActionOrDestinationId();
        navController.navigate(actionOrDestinationId);
    }

    /**
     * Click listener
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Requires setupData to have been delivered by the observer before the button is
                // used.
                case R.id.button_save:
                    navController.navigate(R.id.action_setupReviewFragment_to_setupCompletionFragment);
                    setupData.setSetupReviewComplete(true);
                    // Save the active collection setup data. The outcome is reported via the LiveData
                    // setupDataSaveResult instance of setupViewModel.
                    setupViewModel.saveSetupData();
                    break;

                case R.id.group_gotoCollectionConfig:
                    navController.navigate(R.id.action_setupReviewFragment_to_setupCollectionConfigFragment);
                    break;

                case R.id.group_gotoFingerInfo:
                    navController.navigate(R.id.action_setupReviewFragment_to_setupFingerInfoFragment);
                    break;

                case R.id.group_gotoConditionsOrSpoofs:
                    navController.navigate(R.id.action_setupReviewFragment_to_setupLiveCollectionConditionsFragment);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * This method builds the ArrayList of SetupReviewItem dataset which will be displayed in the recycler view
     * as a vertical list of selected / configured collection options set by the user.
     * The recycler view itself uses ViewHolder pattern and needs a dataset to populate the views in it. So iterate over
     * all the the configured collection options and populate the collection options required for setup review.
     */
    private void buildSetupReviewItems() {
        // A fresh list on each build, so a repeated load does not duplicate sections.
        setupReviewItems = new ArrayList<>();

        // Create a device section in the setup review recycler view.
        // <>Header. This would be Device in the setup review recycler view
        // <>SetupReviewListItemContent. Device information like Device Type, Film Type, Data Format
        SetupReviewItem setupReviewItem = new SetupReviewItem();
        setupReviewItem.setHeader(getContext().getString(R.string.fsr_device));

        ArrayList<SetupReviewItemContent> setupReviewItemContents = new ArrayList<>();
        String label = getString(R.string.fsr_device_type);
        String value = setupData.getDeviceType();
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));
        label = getString(R.string.fsr_film);
        value = setupData.getFilmType();
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));
        label = getString(R.string.fsr_data_format);
        value = setupData.getDataFormat().getName();
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));

        setupReviewItem.setSetupReviewItemContents(setupReviewItemContents);
        // Add action to navigate to SetupCollectionConfigFragment when user clicks on this section of the recycler view
        setupReviewItem.setActionOrDestinationId(R.id.action_setupReviewFragment_to_setupCollectionConfigFragment);
        setupReviewItems.add(setupReviewItem);

        // Create an operations section in the setup review recycler view.
        // <>Header. This would be Operations in the setup review recycler view
        // <>SetupReviewListItemContent. Whether enroll and match are selected, and the execution order
        setupReviewItem = new SetupReviewItem();
        setupReviewItem.setHeader(getContext().getString(R.string.fsr_operations));

        setupReviewItemContents = new ArrayList<>();
        label = getString(R.string.fsr_enroll_fingers);
        if (setupData.isEnrollOperationSelected())
            value = getString(R.string.fsr_yes);
        else
            value = getString(R.string.fsr_no);
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));
        label = getString(R.string.fsr_match_fingers);
        if (setupData.isMatchOperationSelected())
            value = getString(R.string.fsr_yes);
        else
            value = getString(R.string.fsr_no);
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));
        label = getString(R.string.fsr_execution_order);
        value = setupData.getExecutionOrder().getName();
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));

        setupReviewItem.setSetupReviewItemContents(setupReviewItemContents);
        // Add action to navigate to SetupCollectionConfigFragment when user clicks on this section of the recycler view
        setupReviewItem.setActionOrDestinationId(R.id.action_setupReviewFragment_to_setupCollectionConfigFragment);
        setupReviewItems.add(setupReviewItem);

        // Create a fingers section in the setup review recycler view.
        // <>Header. This would be Fingers in the setup review recycler view
        // <>SetupReviewListItemContent. One entry per hand listing the selected fingers of that hand along with
        // their codes.
        setupReviewItem = new SetupReviewItem();

        setupReviewItem.setHeader(getString(R.string.fsr_fingers));

        setupReviewItemContents = new ArrayList<>();

        // Get left and right hand selected fingers
        ArrayList<Finger> selectedFingers = setupData.getSelectedFingers();
        StringBuilder leftHandFingers = new StringBuilder();
        StringBuilder rightHandFingers = new StringBuilder();
        // Each hand keeps the order of getSelectedFingers, and a finger whose hand is neither LEFT
        // nor RIGHT is left out. Entries read "<common name> (<code>)", with ", " added only after
        // the first.
        for (Finger selectedFinger : selectedFingers) {
            if (selectedFinger.getHand() == SetupData.Hand.LEFT) {
                if (leftHandFingers.length() != 0)
                    leftHandFingers.append(", ");
                leftHandFingers.append(selectedFinger.getCommonName() + " (" + selectedFinger.getCodeAsStringIvvStyle() + ")");
                continue;
            }

            if (selectedFinger.getHand() == SetupData.Hand.RIGHT) {
                if (rightHandFingers.length() != 0)
                    rightHandFingers.append(", ");
                rightHandFingers.append(selectedFinger.getCommonName() + " (" + selectedFinger.getCodeAsStringIvvStyle() + ")");
            }
        }

        label = getString(R.string.fsr_left_hand);
        // An empty hand shows the none-selected text rather than a blank value.
        value = leftHandFingers.length() == 0 ? getString(R.string.fsr_none_selected) : leftHandFingers.toString();
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));

        label = getString(R.string.fsr_right_hand);
        value = rightHandFingers.length() == 0 ? getString(R.string.fsr_none_selected) : rightHandFingers.toString();
        setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));
        setupReviewItem.setSetupReviewItemContents(setupReviewItemContents);

        // Add action to navigate to SetupFingerInfoFragment when user clicks on this section of the recycler view
        setupReviewItem.setActionOrDestinationId(R.id.action_setupReviewFragment_to_setupFingerInfoFragment);
        setupReviewItems.add(setupReviewItem);

        // Process each collection condition.
        // Create a section in the setup review recycler view for each selected collection condition.
        // <>Header. The name of the collection condition followed by the conditions text
        // <>SetupReviewListItemContent. Match attempts, list of selected temperatures and their applicability whether
        //    match or enrollment.
        for (CollectionCondition collectionCondition : setupData.getCollectionConditions()) {
            // Unselected conditions get no section. A selected condition with no selected
            // temperatures still shows its match attempts row.
            if (!collectionCondition.isSelected())
                continue;

            setupReviewItem = new SetupReviewItem();
            setupReviewItem.setHeader(collectionCondition.getName() + " " + getString(R.string.fsr_conditions));

            setupReviewItemContents = new ArrayList<>();
            label = getString(R.string.fsr_match_attempts);
            value = Integer.toString(collectionCondition.getMatchAttempts());
            setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));

            for (CollectionTemperature collectionTemperature : collectionCondition.getCollectionTemperatures()) {
                if (!collectionTemperature.isSelected())
                    continue;

                // One row per selected temperature, labelled with its code.
                label = collectionTemperature.getCode();

                StringBuilder temperatureDescription = new StringBuilder();
                // The value is the Celsius temperature with the degree symbol. ", " plus the match
                // text and/or ", " plus the enrollment text follow, so both flags give "<t><°C>,
                // <match>, <enrollment>".
                temperatureDescription.append(collectionTemperature.getTemperatureInCelsius() + getString(R.string.symbol_degree_celsius));
                if (collectionTemperature.isApplicableForMatch()) {
                    temperatureDescription.append(getString(R.string.character_comma));
                    temperatureDescription.append(" ");
                    temperatureDescription.append(getString(R.string.fsr_match));
                }
                if (collectionTemperature.isApplicableForEnrollment()) {
                    temperatureDescription.append(getString(R.string.character_comma));
                    temperatureDescription.append(" ");
                    temperatureDescription.append(getString(R.string.fsr_enrollment));
                }
                value = temperatureDescription.toString();
                setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));
            }

            setupReviewItem.setSetupReviewItemContents(setupReviewItemContents);

            // Add action to navigate to SetupLiveCollectionConditionsFragment when user clicks on this section of the
            // recycler view
            setupReviewItem.setActionOrDestinationId(R.id.setupLiveCollectionConditionsFragment);
            setupReviewItems.add(setupReviewItem);
        }

        // Spoof sections appear only when a spoof finger type was chosen, and only for spoof types
        // with at least one selection.
        if (setupData.isSpoofFingerTypeChosen()) {
            // Process each spoof type. When the user has chosen to collect spoof artifacts, create a section in the
            // setup review recycler view for each spoof type with any spoof selected
            // <>Header. This would be the name of the spoof type
            // <>SetupReviewListItemContent. List of the spoof categories selected by the user for the spoof type
            for (SpoofType spoofType : setupData.getSpoofTypes()) {
                if (!spoofType.isAnySpoofSelected())
                    continue;

                setupReviewItem = new SetupReviewItem();
                setupReviewItem.setHeader(spoofType.getName());
                setupReviewItem.setSetupReviewItemContents(buildSetupReviewItemContentsForSpoof(spoofType));

                // Add action to navigate to SetupSpoofInfoFragment when user clicks on this section of the
                // recycler view
                setupReviewItem.setActionOrDestinationId(R.id.setupSpoofInfoFragment);
                setupReviewItems.add(setupReviewItem);
            }
        }
    }

    /**
     * This method populates the list of SetupReviewListItemContent for a given spoof type.
     *
     * @param spoofType SpoofType for which the list of SetupReviewListItemContent instances to be built
     * @return ArrayList of SetupReviewListItemContent instances
     */
    private ArrayList<SetupReviewItemContent> buildSetupReviewItemContentsForSpoof(SpoofType spoofType) {
        ArrayList<SetupReviewItemContent> setupReviewItemContents = new ArrayList<>();
        for (SpoofMainCategory spoofMainCategory : spoofType.getSpoofMainCategories()) {
            // A category with sub categories gets one row listing the selected sub category names.
            // If none is selected, the category gets no row, even when the category itself is
            // selected.
            if (spoofMainCategory.getSpoofSubCategories().size() > 0) {
                ArrayList<SpoofSubCategory> spoofSubCategories = spoofMainCategory.getSpoofSubCategories();
                StringBuilder spoofContent = new StringBuilder();
                for (SpoofSubCategory spoofSubCategory : spoofSubCategories) {
                    if (!spoofSubCategory.isSelected())
                        continue;

                    spoofContent.append(spoofSubCategory.getName());
                    spoofContent.append(", ");
                }
                if (spoofContent.length() > 0) {
                    String label = spoofMainCategory.getName();
                    // Drops the trailing ", " left by the loop, so "A, B, " becomes "A, B".
                    spoofContent.setLength(spoofContent.length() - 2);
                    String value = spoofContent.toString();
                    setupReviewItemContents.add(new SetupReviewItemContent(label, value, false));
                }
                continue;
            }

            // If the spoof main category doesn't have any spoof sub categories, then only display the spoof main
            // category in the setup review panel if it was selected.
            if (spoofMainCategory.isSelected()) {
                String label = spoofMainCategory.getName();
                String value = "";
                // Label-only row: the value is empty and the separator is hidden.
                setupReviewItemContents.add(new SetupReviewItemContent(label, value, true));
            }
        }
        return setupReviewItemContents;
    }
}
