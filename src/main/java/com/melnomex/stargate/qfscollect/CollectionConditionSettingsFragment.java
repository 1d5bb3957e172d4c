/*
 * Edits the settings of one collection condition, chosen by the index passed in the navigation
 * arguments. When the activity-scoped SetupViewModel publishes SetupData, the observer picks that
 * condition, fills the match-attempts field, builds the temperature-row adapter and sets the
 * toolbar title. The system back button and the toolbar up arrow both lead to
 * onNavUpOrBackPressed. If any temperature's settings are open, that press only closes them.
 * Otherwise runSanityChecks validates the condition and pops the back stack only if every check
 * passes. A failed check shows a red Balloon, and a failed match-attempts check also gives the
 * field a red border until that balloon is dismissed.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.FragmentCollectionConditionSettingsBinding;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonDismissListener;

public class CollectionConditionSettingsFragment extends Fragment {
    private static final String LOG_TAG = CollectionConditionSettingsFragment.class.getSimpleName();
    private FragmentCollectionConditionSettingsBinding fragmentCollectionConditionSettingsBinding;
    private SetupViewModel setupViewModel;
    /**
     * The element returned by the SetupData list for the argument index. The adapter and
     * setMatchAttempts change this object in place, and the back handling reads it, so it must be
     * set by the observer first.
     */
    private CollectionCondition collectionCondition;
    private CollectionTemperatureDataAdapter collectionTemperatureDataAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private NavController navController;

    private Toolbar activityToolbar;

    /**
     * Runs on each emission of the load result. Each run picks the condition again, overwrites the
     * match-attempts text with the stored value, and replaces the adapter, so rows are rebuilt
     * from the latest data.
     */
    private Observer<SetupData> setupDataChangedObserver = data -> {
        Log.d(LOG_TAG, "Setup data loaded: " + data.toString());
        // A missing argument reads as 0, so the first condition is used.
        int collectionConditionIndex = CollectionConditionSettingsFragmentArgs.fromBundle(getArguments()).getCollectionConditionIndex();
        collectionCondition = data.getCollectionConditions().get(collectionConditionIndex);
        fragmentCollectionConditionSettingsBinding.editTextMatchAttempts.setText(Integer.toString(collectionCondition.getMatchAttempts()));
        collectionTemperatureDataAdapter = new CollectionTemperatureDataAdapter(collectionCondition,
                data.isEnrollOperationSelected(), data.isMatchOperationSelected(), getContext());
        TextView textView = activityToolbar.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.fccs_settings_for) + " " + collectionCondition.getName());
        fragmentCollectionConditionSettingsBinding.recyclerView.setAdapter(collectionTemperatureDataAdapter);
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate");

        // Registering with the fragment as lifecycle owner keeps this callback active only while
        // the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        onBackPressedCallback.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        // The activity owns this toolbar; replacing its navigation listener sends the up arrow
        // through the same path as back.
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        activityToolbar.setNavigationOnClickListener(view -> onNavUpClicked());

        //get the navigation controller
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        //Use View Binding to inflate the layout for this fragment.
        fragmentCollectionConditionSettingsBinding = FragmentCollectionConditionSettingsBinding.inflate(inflater, container, false);
        //attach the LinearLayoutManager to the RecyclerView.
        layoutManager = new LinearLayoutManager(getContext());
        fragmentCollectionConditionSettingsBinding.recyclerView.setLayoutManager(layoutManager);
        return fragmentCollectionConditionSettingsBinding.getRoot();
    }
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Create the ViewModel object.It is scoped to the host Activity.
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Observing with the view's lifecycle stops updates when the view is destroyed, and a new
        // observation is made for each new view.
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), setupDataChangedObserver);
    }

    /**
     * Routes the system back button to the same handling as the toolbar up arrow.
     */
    private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true){
        @Override
        public void handleOnBackPressed() {
            Log.d(LOG_TAG, "handleOnBackPressed");
            CollectionConditionSettingsFragment.this.onNavUpOrBackPressed();
        }
    };

    private void onNavUpClicked(){
        Log.d(LOG_TAG, "onNavUpClicked");
        onNavUpOrBackPressed();
    }
    /**
     * Two-stage exit. For example, with one temperature row expanded, the first press hides every
     * row's settings and redraws the list. A second press, with nothing open, runs the checks and
     * leaves only if they pass.
     */
    private void onNavUpOrBackPressed(){
        if(collectionCondition.isSettingsUiVisibleForAnyCollectionTemperature()){
            collectionCondition.hideSettingsUiForAllCollectionTemperatures();
            collectionTemperatureDataAdapter.notifyDataSetChanged();
        }else{
            if(runSanityChecks()) {
                navController.popBackStack();
            }
        }
    }
    /**
     * The checks run in a fixed order, and the first failure shows its balloon and returns false.
     * Match attempts are written to the condition only after every earlier check has passed and
     * the entered value is at least 1.
     */
    private boolean runSanityChecks(){
        // For example, two selected temperatures that are both applied to enrollment give a count
        // of 2, which is refused.
        if(collectionCondition.getNumberOfSelectedCollectionTemperaturesAppliedToEnrollment() > 1) {
            Balloon balloon = buildErrorBalloon(R.string.fccs_error_three);
            balloon.showAlignBottom(fragmentCollectionConditionSettingsBinding.getRoot());
            Log.w(LOG_TAG, "At most one temperature shall be applied to the enrollment operation for the collection condition: " +
                    collectionCondition.getName());
            return false;
        }
        // Every selected temperature must be applied to enrollment, match or both.
        if(!collectionCondition.areAllSelectedCollectionTemperaturesAppliedToAtLeastOneOperation()){
            Balloon balloon = buildErrorBalloon(R.string.fccs_error_four);
            balloon.showAlignBottom(fragmentCollectionConditionSettingsBinding.getRoot());
            Log.w(LOG_TAG, "Some or all selected temperatures were not applied to any operation for the collection condition: " +
                    collectionCondition.getName());
            return false;
        }
        // The match-attempts field is checked only when at least one selected temperature is
        // applied to match. Otherwise its text is ignored and the stored value stays as it is.
        if(collectionCondition.getNumberOfSelectedCollectionTemperaturesAppliedToMatch() > 0){
            String matchAttemptsText= fragmentCollectionConditionSettingsBinding.editTextMatchAttempts.getText().toString();
            if(matchAttemptsText!= null && !matchAttemptsText.trim().isEmpty()){
                int matchAttempts;
                try {
                    // parseInt does not trim, so " 3" passes the blank check but fails to parse,
                    // becomes 0 and is refused. "0" and "-2" parse but are refused by the check
                    // below.
                    matchAttempts = Integer.parseInt(matchAttemptsText);
                } catch (NumberFormatException e) {
                    // Text that is no int, a number too large for one included, is refused
                    matchAttempts = 0;
                }
                if(matchAttempts<1){
                    Balloon balloon = buildErrorBalloonWithArrow(R.string.fccs_match_attempts_not_set,
                            ArrowOrientation.TOP);
                    // Dismissing this balloon puts the field's gray border back.
                    balloon.setOnBalloonDismissListener(onBalloonDismissListener);
                    balloon.showAlignBottom(fragmentCollectionConditionSettingsBinding.editTextMatchAttempts);
                    fragmentCollectionConditionSettingsBinding.editTextMatchAttempts.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_red_border);
                    return false;
                }else {
                    Log.d(LOG_TAG, "Setting match attempts temp to: " + matchAttemptsText);
                    collectionCondition.setMatchAttempts(matchAttempts);
                }
            }else if(matchAttemptsText.trim().isEmpty()){
                Balloon balloon = buildErrorBalloonWithArrow(R.string.fccs_match_attempts_not_set,
                        ArrowOrientation.TOP);
                balloon.setOnBalloonDismissListener(onBalloonDismissListener);
                balloon.showAlignBottom(fragmentCollectionConditionSettingsBinding.editTextMatchAttempts);
                fragmentCollectionConditionSettingsBinding.editTextMatchAttempts.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_red_border);

                return false;
            }
        }
        return true;
    }


    /**
     * Builds a full-width red error balloon whose arrow points at the view it is shown against. It
     * is used for the match-attempts field.
     */
    private Balloon buildErrorBalloonWithArrow(int stringId, ArrowOrientation arrowOrientation){
        Balloon balloon = new Balloon.Builder(getContext())
                .setArrowDrawableResource(R.drawable.ic_popup_arrow_up)
                .setArrowColorResource(R.color.color_FFE04F4F)
                .setArrowOrientation(arrowOrientation)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(7)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(stringId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .build();
        return balloon;
    }

    /**
     * Same styling as buildErrorBalloonWithArrow but without an arrow. It is used for errors that
     * concern the whole condition and is shown below the root view.
     */
    private Balloon buildErrorBalloon(int stringId){
        Balloon balloon = new Balloon.Builder(getContext())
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
                .setText(getString(stringId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .build();
        return balloon;
    }

    /**
     * Shared by both match-attempts balloons. It undoes the red border they set.
     */
    private OnBalloonDismissListener onBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {
            fragmentCollectionConditionSettingsBinding.editTextMatchAttempts.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_gray_border);
        }
    };
}
