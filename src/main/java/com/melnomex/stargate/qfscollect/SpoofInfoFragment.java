/*
 * Shows the spoof types from the shared SetupData and lets the user leave the spoof setup section
 * only once at least one spoof is selected. It observes the activity-scoped SetupViewModel. On
 * each emission it stores the SetupData, builds a new list adapter and sets the review-step icon
 * from isSetupReviewComplete. Tapping a type opens the categories screen with that type's index.
 * The Next button and the three section groups all go through setupSectionExitHelper, which
 * records whether spoof setup is complete and navigates only when runSanityChecks passes;
 * otherwise a red error balloon appears above Next.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.FragmentSpoofInfoBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

public class SpoofInfoFragment extends Fragment implements SpoofTypesDataAdapter.SpoofTypesClickListener {

    private static final String LOG_TAG = "QfsCollect/SpoofInfoFragment";

    private FragmentSpoofInfoBinding fragmentSpoofInfoBinding;

    private SetupViewModel setupViewModel;

    private NavController navController;

    private RecyclerView.LayoutManager layoutManagerSpoofTypes;

    private SpoofTypesDataAdapter spoofTypesDataAdapter;

    /**
     * Latest SetupData from the observer. The click paths dereference it, so they depend on at
     * least one emission having arrived.
     */
    private SetupData setupData;

    /**
     * Each emission builds a new adapter instead of updating the old one, so the list shows the
     * spoof types of the object just emitted. The fragment is passed in to receive row clicks.
     */
    private Observer<SetupData> setupDataChangedObserver = new Observer<SetupData>() {
        @Override
        public void onChanged(SetupData setupData) {
            Log.d(LOG_TAG, "Setup data loaded: " + setupData.toString());
            // Qualified because the parameter has the same name as the field.
            SpoofInfoFragment.this.setupData = setupData;
            spoofTypesDataAdapter = new SpoofTypesDataAdapter(setupData.getSpoofTypes(), SpoofInfoFragment.this, getContext());
            fragmentSpoofInfoBinding.recyclerViewSpoofTypes.setAdapter(spoofTypesDataAdapter);

            // The review-step icon shows whether the overall setup review is complete, not only
            // the spoof section.
            if (setupData.isSetupReviewComplete()) {
                fragmentSpoofInfoBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_complete);
            } else {
                fragmentSpoofInfoBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_incomplete);
            }
        }
    };

    // onCreate callback method, override this method when an action is needed to be performed
    // when the associated component is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    // onCreateView callback method, override this method to inflate the user interface associated
    // with the component
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        fragmentSpoofInfoBinding = FragmentSpoofInfoBinding.inflate(layoutInflater, viewGroup, false);

        // Found through the activity's nav_host_fragment, which is the controller every navigate
        // call here uses.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        fragmentSpoofInfoBinding.buttonNext.setOnClickListener(onClickListener);

        layoutManagerSpoofTypes = new LinearLayoutManager(getContext());
        fragmentSpoofInfoBinding.recyclerViewSpoofTypes.setLayoutManager(layoutManagerSpoofTypes);

        // Adds a vertical divider between rows, built with the list's own context.
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(fragmentSpoofInfoBinding.recyclerViewSpoofTypes.getContext(),
                        DividerItemDecoration.VERTICAL);
        fragmentSpoofInfoBinding.recyclerViewSpoofTypes.addItemDecoration(dividerItemDecoration);

        // The three section groups share one listener with the Next button; onClick tells them
        // apart by view id.
        fragmentSpoofInfoBinding.groupGotoCollectionConfig.setOnClickListener(onClickListener);
        fragmentSpoofInfoBinding.groupGotoFingerInfo.setOnClickListener(onClickListener);
        fragmentSpoofInfoBinding.groupGotoSetupReview.setOnClickListener(onClickListener);

        return fragmentSpoofInfoBinding.getRoot();
    }

    // onViewCreated callback method, override this method to perform any tasks immediately after
    // onCreateView callback method
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this screen and SpoofCategoriesFragment share the same
        // SetupViewModel and the SpoofType objects it emits.
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);

        // Observing with the view lifecycle stops updates once the view is destroyed and avoids
        // stacking observers when the view is recreated.
        setupViewModel.getSetupDataLoadResult().
                    observe(getViewLifecycleOwner(), setupDataChangedObserver);
    }

    // onPause callback method, override this method to perform any tasks which needs to be paused
    // when the component loses focus
    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Next and the review group fall through to the same review action. Ids not listed
            // here are ignored.
            switch (view.getId()) {
                case R.id.group_gotoCollectionConfig:
                    setupSectionExitHelper(R.id.action_setupSpoofInfoFragment_to_setupCollectionConfigFragment);
                    break;

                case R.id.group_gotoFingerInfo:
                    setupSectionExitHelper(R.id.action_setupSpoofInfoFragment_to_setupFingerInfoFragment);
                    break;

                case R.id.button_next:
                case R.id.group_gotoSetupReview:
                    setupSectionExitHelper(R.id.action_setupSpoofInfoFragment_to_setupReviewFragment);
                    break;
            }
        }
    };

    /**
     * The completion flag is written on both outcomes, so a failed exit clears a completion
     * recorded earlier. Navigation happens only after checks pass.
     */
    private void setupSectionExitHelper(@IdRes int destinationFragmentId) {
        if (runSanityChecks()) {
            setupData.setSpoofSetupComplete(true);
            navController.navigate(destinationFragmentId);
        } else {
            setupData.setSpoofSetupComplete(false);
        }
    }

    /**
     * Each failing check shows its own balloon and clears the flag; the result is true only when
     * no check fails.
     */
    private boolean runSanityChecks() {
        boolean checksPassed = true;

        if (!setupData.isAnySpoofSelected()) {
            // The balloon is anchored above the Next button, whichever control started the exit.
            buildErrorBalloon(R.string.fsi_select_atleast_one_spoof).
                    showAlignTop(fragmentSpoofInfoBinding.buttonNext);
            checksPassed = false;
            Log.w(LOG_TAG, "At least one temperature needs to be applied to enrollment");
        }

        return checksPassed;
    }

    /*
    Implement any overridden methods from SpoofTypesClickListener, these can be used to perform
    action on any component associated with spoof types
    e.g.: RecyclerView
     */
    @Override
    public void onSpoofTypeClicked(int clickedSpoofTypeIndex) {
        // Sends the clicked index as the navigation argument, which SpoofCategoriesFragment reads
        // back through SpoofCategoriesFragmentArgs.fromBundle to pick the same entry of
        // getSpoofTypes().
        SpoofInfoFragmentDirections
                .ActionSetupSpoofInfoFragmentToSpoofCategoriesFragment spoofCategoriesAction =
                SpoofInfoFragmentDirections.actionSetupSpoofInfoFragmentToSpoofCategoriesFragment();
        spoofCategoriesAction.setSpoofTypeIndex(clickedSpoofTypeIndex);
        navController.navigate(spoofCategoriesAction);
    }

    /**
     * Builds a new full-width balloon on every call: no arrow, a red background, an error icon,
     * and HTML-enabled text taken from the given string resource.
     */
    private Balloon buildErrorBalloon(int balloonTextResId) {
        return new Balloon.Builder(getContext())
                .setIsVisibleArrow(false)
                .setWidthRatio(1)
                .setCornerRadius(1)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(balloonTextResId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .build();
    }
}
