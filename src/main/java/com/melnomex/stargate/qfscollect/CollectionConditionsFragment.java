/*
 * Drives one wizard step that lists collection conditions and lets the user leave the step only
 * once validation passes. When the view is created, it observes setup data from a view model
 * scoped to the activity, so the same SetupData object is shared with the other wizard screens.
 * Each emission rebuilds the list adapter and the review-step icon. The next button and the three
 * shortcut groups all pass through one exit helper. That helper runs the checks in order, marks
 * the conditions section complete or incomplete on the shared data, and navigates only on success.
 * A row callback from the adapter opens the temperature screen for that row's index.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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

import com.melnomex.stargate.qfscollect.databinding.FragmentCollectionConditionsBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;

/**
 * Acts as the adapter's row listener, so each list row reports temperature-setting requests back
 * here by its index.
 */
public class CollectionConditionsFragment extends Fragment implements CollectionConditionsDataAdapter.CollectionConditionClickListener {
    private static final String LOG_TAG = "QfsCollect/CollectionConditionsFragment";

    private SetupViewModel setupViewModel;
    /**
     * Holds the latest emission from the view model; the click handler and the checks read it, so
     * they assume at least one emission has already arrived.
     */
    private SetupData setupData;
    private ArrayList<CollectionCondition> collectionConditions;

    private FragmentCollectionConditionsBinding fragmentCollectionConditionsBinding;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Looked up through the activity's nav host and reused for every navigation that starts from
     * this screen.
     */
    private NavController navController;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        fragmentCollectionConditionsBinding = FragmentCollectionConditionsBinding.inflate(inflater, container, false);

        layoutManager = new LinearLayoutManager(getContext());
        fragmentCollectionConditionsBinding.recyclerViewLiveCollectionConditions.setLayoutManager(layoutManager);

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // All four views share one listener, which dispatches on the clicked view's id.
        fragmentCollectionConditionsBinding.buttonNext.setOnClickListener(onClickListener);
        fragmentCollectionConditionsBinding.groupGotoCollectionConfig.setOnClickListener(onClickListener);
        fragmentCollectionConditionsBinding.groupGotoFingerInfo.setOnClickListener(onClickListener);
        fragmentCollectionConditionsBinding.groupGotoSetupReview.setOnClickListener(onClickListener);

        return fragmentCollectionConditionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Retrieve and observe data
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Tied to the view lifecycle owner, so the observer is detached when this view is
        // destroyed and a new one is attached with the next view.
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), setupDataChangedObserver);
    }

    /**
     * Each emission replaces the cached setupData, builds a new adapter over its condition list
     * and picks the review-step icon.
     */
    private Observer<SetupData> setupDataChangedObserver = new Observer<SetupData>() {
        @Override
        public void onChanged(SetupData loadedSetupData) {
            Log.d(LOG_TAG, "Setup data loaded: " + loadedSetupData.toString());
            setupData = loadedSetupData;

            collectionConditions = setupData.getCollectionConditions();
            // Passing this fragment as the listener routes row temperature requests to
            // onChangeTemperatureSettings.
            CollectionConditionsDataAdapter adapter = new CollectionConditionsDataAdapter(getContext(), collectionConditions, CollectionConditionsFragment.this);
            fragmentCollectionConditionsBinding.recyclerViewLiveCollectionConditions.setAdapter(adapter);

            // Add a horizontal divider between the collection conditions
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    fragmentCollectionConditionsBinding.recyclerViewLiveCollectionConditions.getContext(),
                    DividerItemDecoration.VERTICAL
            );
            fragmentCollectionConditionsBinding.recyclerViewLiveCollectionConditions.addItemDecoration(dividerItemDecoration);

            // The review shortcut icon reflects whether the review step is already complete.
            if(setupData.isSetupReviewComplete()) {
                fragmentCollectionConditionsBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_complete);
            } else {
                fragmentCollectionConditionsBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_incomplete);
            }
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch(view.getId()) {
                case R.id.group_gotoCollectionConfig:
                    setupSectionExitHelper(R.id.action_setupLiveCollectionConditionsFragment_to_setupCollectionConfigFragment);
                    break;
                case R.id.group_gotoFingerInfo:
                    setupSectionExitHelper(R.id.action_setupLiveCollectionConditionsFragment_to_setupFingerInfoFragment);
                    break;
                case R.id.button_next:
                    // Next goes to the spoof info step only when a spoof finger type was chosen;
                    // otherwise it goes straight to review, the same target as the review
                    // shortcut.
                    if(setupData.isSpoofFingerTypeChosen()) {
                        setupSectionExitHelper(R.id.action_setupLiveCollectionConditionsFragment_to_setupSpoofInfoFragment);
                    } else {
                        setupSectionExitHelper(R.id.action_setupLiveCollectionConditionsFragment_to_setupReviewFragment);
                    }
                    break;
                case R.id.group_gotoSetupReview:
                    setupSectionExitHelper(R.id.action_setupLiveCollectionConditionsFragment_to_setupReviewFragment);
                    break;
                // Clicks from any other view are ignored.
                default:
            }
        }
    };

    /**
     * navAction must be an action defined from this screen's destination. On failure the flag is
     * cleared, so the section reads as incomplete even if it passed before.
     */
    private void setupSectionExitHelper(int navAction) {
        if(runSanityChecks()) {
            cacheSetupSectionData();

            // The flag is set before navigating, so it is already on the shared data when the next
            // destination starts.
            setupData.setConditionsSetupComplete(true);

            navController.navigate(navAction);
        } else {
            setupData.setConditionsSetupComplete(false);
        }
    }

    @Override
    public void onChangeTemperatureSettings(int collectionConditionIndex) {
        CollectionConditionsFragmentDirections.ActionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment action = CollectionConditionsFragmentDirections.actionSetupLiveCollectionConditionsFragmentToTemperatureInfoFragment();
        action.setCollectionConditionIndex(collectionConditionIndex);

        navController.navigate(action);
    }

    private void cacheSetupSectionData() {

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one balloon shows,
     * anchored below the next button. For example, suppose one condition is selected, no
     * temperature is picked for it, and enrollment is chosen. Then the first two checks pass, the
     * third fails, and the fourth is never reached.
     */
    private boolean runSanityChecks() {
        if(!setupData.isAtLeastOneCollectionConditionSelected()) {
            buildErrorBalloon(R.string.fcc_error_one).showAlignBottom(fragmentCollectionConditionsBinding.buttonNext);
            Log.w(LOG_TAG, "At least one collection condition needs to be selected.");
            return false;
        } else if(setupData.getNumberOfSelectedCollectionTemperaturesAppliedToEnrollment() > 1) {
            buildErrorBalloon(R.string.fcc_error_two).showAlignBottom(fragmentCollectionConditionsBinding.buttonNext);
            Log.w(LOG_TAG, "At most one temperature across all conditions may be applied to enrollment");
            return false;
        } else if(!setupData.isAtLeastOneTemperatureSelectedForEverySelectedCondition()) {
            buildErrorBalloon(R.string.fcc_error_three).showAlignBottom(fragmentCollectionConditionsBinding.buttonNext);
            Log.w(LOG_TAG, "At least one temperature needs to be selected for every selected condition");
            return false;
        } else if(setupData.getNumberOfSelectedCollectionTemperaturesAppliedToEnrollment() < 1 && setupData.isEnrollOperationSelected()) {
            buildErrorBalloon(R.string.fcc_error_four).showAlignBottom(fragmentCollectionConditionsBinding.buttonNext);
            Log.w(LOG_TAG, "At least one temperature needs to be applied to enrollment");
            return false;
        } else if(setupData.getNumberOfSelectedCollectionTemperaturesAppliedToMatch() < 1 && setupData.isMatchOperationSelected()) {
            buildErrorBalloon(R.string.fcc_error_five).showAlignBottom(fragmentCollectionConditionsBinding.buttonNext);
            Log.w(LOG_TAG, "At least one temperature needs to be applied to match");
            return false;
        }

        return true;
    }

    /**
     * Builds a full-width red error balloon with an icon and no arrow; the text is treated as
     * HTML, so the string resource may carry markup.
     */
    private Balloon buildErrorBalloon(int messageStringId) {
        return new Balloon.Builder(getContext())
                .setIsVisibleArrow(false)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(messageStringId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14.0f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL)
                .build();
    }
}
