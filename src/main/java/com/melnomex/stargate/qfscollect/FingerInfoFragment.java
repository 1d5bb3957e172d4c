/*
 * Runs the finger-info step of the setup wizard. It fills its views from the SetupData that the
 * activity-scoped SetupViewModel publishes, and it tracks finger picks through FingerSelectionView
 * callbacks. When the user leaves, it checks the input, writes it back into that shared SetupData
 * and navigates on. The observer must run before any click or selection callback, because
 * selectedFingers and setupData are assigned only there. A failed check shows a red error balloon
 * under the view at fault. Dismissing the balloon restores the gray border of the match-attempts
 * field, and onPause dismisses any balloon still on screen.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.fingerselectionview.FingerSelectionListener;
import com.melnomex.stargate.fingerselectionview.FingerSelectionView;
import com.melnomex.stargate.qfscollect.databinding.FragmentFingerInfoBinding;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonDismissListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Setup section in which the user picks the fingers to collect, the default match attempts
 * (unless only enrollment is done) and the finger types to collect.
 * Below are some concepts used in this class:
 * 1. max number of selectable fingers - taken from the setup data's max enrollments.
 *      This defines how many fingers can be selected.
 * 2. current number of fingers - the number of fingers currently
 *      selected by the user
 * 3. default match attempts - applied to all collection conditions when it changes.
 * 4. finger type - A finger type is either LIVE or SPOOF
 */
public class FingerInfoFragment extends Fragment implements FingerSelectionListener {

    /**
     * Tag that puts the app section in front of the class name, e.g.
     * "QfsCollect/FingerInfoFragment", so this fragment's log lines can be filtered together.
     */
    private static final String LOG_TAG = "QfsCollect/" + FingerInfoFragment.class.getSimpleName();

    /**
     * Shortcuts to views in the binding, all assigned in onCreateView. The header, sub-header and
     * divider for match attempts come from layout ids with generic names.
     */
    private TextView textViewFingerSelectionSubHeader;
    private TextView textViewSelectedAndTotalFingerCount;
    private FingerSelectionView fingerSelectionView;
    private TextView textViewDefaultMatchAttemptsHeader;
    private TextView textViewDefaultMatchAttemptsSubHeader;
    private EditText editTextDefaultMatchAttempts;
    private View dividerDefaultMatchAttempts;
    private CheckBox checkBoxFingerTypeLiveEnroll;
    private CheckBox checkBoxFingerTypeLiveMatch;
    private CheckBox checkBoxFingerTypeSpoof;
    private Button buttonNext;

    private FragmentFingerInfoBinding fragmentFingerInfoBinding;
    private NavController navController;
    private SetupViewModel setupViewModel;

    /**
     * Text placed on either side of the max count in the sub-header. It is read once in onCreate
     * and reused on every observer run.
     */
    private String fingerSelectionDescriptionPrefix;
    private String fingerSelectionDescriptionSuffix;
    /**
     * Copy of the setup data's max enrollments, refreshed on each observer run. It is the
     * right-hand number of the "selected/total" counter.
     */
    private int maxNumberOfSelectableFingers;
    /**
     * List from SetupData.getSelectedFingers, edited in place by the selection callbacks. It is
     * null until the observer first runs.
     */
    private ArrayList<Finger> selectedFingers;
    /**
     * Shared setup data last delivered by the observer. The exit helper and cacheSetupSectionData
     * write the section's results into it.
     */
    private SetupData setupData;

    /**
     * Most recent error balloon. Each failed check replaces it with a new one, and onPause
     * dismisses it if it is showing.
     */
    private Balloon balloonError;

    /**
     * Click handling for this screen. Next, the conditions group and the other wizard groups all
     * pass through the validate-and-save helper. Only the edit-max-enrollments icon navigates
     * straight to its dialog, with no check.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_next:
                case R.id.group_gotoConditionsAndOrSpoofs: // same destination as clicking next
                    setupSectionExitHelper(R.id.action_setupFingerInfoFragment_to_setupLiveCollectionConditionsFragment);
                    break;

                case R.id.group_gotoCollectionConfig:
                    setupSectionExitHelper(R.id.action_setupFingerInfoFragment_to_setupCollectionConfigFragment);
                    break;

                // This case is reached only when the observer has attached the listener. It does
                // so only when the conditions setup is complete, and the spoof setup too if spoofs
                // are chosen.
                case R.id.group_gotoSetupReview:
                    setupSectionExitHelper(R.id.action_setupFingerInfoFragment_to_setupReviewFragment);
                    break;

                case R.id.imageView_editMaxEnrollments:
                    navController.navigate(R.id.dialogFragmentEditMaxEnrollments);
                    break;
            }
        }
    };

    /**
     * Scrolls the scroll view down to divider10 whenever the
     * editTextDefaultMatchAttempts field gets focus
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The scroll offset is set to the bottom edge of divider10, so the content just
                // below that divider becomes the top of the visible area.
                fragmentFingerInfoBinding.scrollView.scrollTo(0, fragmentFingerInfoBinding.divider10.getBottom());
            }
        }
    };

    /**
     * Observer for data changes after we request for setup data to be loaded in this view.
     */
    Observer<SetupData> setupDataChangedObserver = new Observer<SetupData>() {
        @Override
        public void onChanged(SetupData setupData) {
            Log.d(LOG_TAG,"Setup data loaded: "+setupData.toString());

            // update the setup data object shared between every view within the setup flow
            FingerInfoFragment.this.setupData = setupData;

            // selection and max number of fingers
            selectedFingers = setupData.getSelectedFingers();
            // The count and the max are both pushed to the view. If the stored selection no longer
            // fits the max, it is reset below.
            fingerSelectionView.setCurrentNumOfFingers(selectedFingers.size());

            maxNumberOfSelectableFingers = setupData.getMaxEnrollments();
            fingerSelectionView.setMaxFingerSelectionCount(maxNumberOfSelectableFingers);

            // the selection is cleared if it no longer fits the max number of selectable fingers
            if (selectedFingers.size() > maxNumberOfSelectableFingers) {
                // Example: 4 fingers stored and a max of 2 → the list is emptied, the view unmarks
                // all fingers and the counter reads 0/2.
                selectedFingers.clear();
                fingerSelectionView.setCurrentNumOfFingers(selectedFingers.size());
                fingerSelectionView.unselectAllFingers();
            }
            // Marks each stored finger in the view by its code, so the view matches the list.
            for (Finger selectedFinger : selectedFingers)
                fingerSelectionView.selectFinger(selectedFinger.getCode());

            // Example: with a max of 3 the sub-header reads prefix + "3" + suffix, and the counter
            // reads "1/3" when one finger is stored.
            textViewFingerSelectionSubHeader.setText(fingerSelectionDescriptionPrefix + maxNumberOfSelectableFingers + fingerSelectionDescriptionSuffix);
            textViewSelectedAndTotalFingerCount.setText(selectedFingers.size() + "/" + maxNumberOfSelectableFingers);

            // the view handling for default match attempts
            if (setupData.isEnrollOperationOnly())
                updateDefaultMatchAttemptsViewVisibility(View.GONE);
            else {
                updateDefaultMatchAttemptsViewVisibility(View.VISIBLE);

                int defaultMatchAttempts = setupData.getDefaultMatchAttempts();
                // A value of -1 means the default was never set, so the field keeps whatever it
                // already shows.
                if (defaultMatchAttempts != -1)
                    editTextDefaultMatchAttempts.setText(Integer.toString(defaultMatchAttempts));
            }

            // the finger types to collect
            checkBoxFingerTypeLiveEnroll.setChecked(setupData.isLiveFingerTypeChosenForEnroll());
            checkBoxFingerTypeLiveMatch.setChecked(setupData.isLiveFingerTypeChosenForMatch());
            checkBoxFingerTypeSpoof.setChecked(setupData.isSpoofFingerTypeChosen());

            // handle completion status of downstream config
            if (setupData.isSpoofFingerTypeChosen()) {
                if (setupData.isConditionsSetupComplete() && setupData.isSpoofSetupComplete()) {
                    fragmentFingerInfoBinding.imageViewGotoConditionsAndOrSpoofs.setImageResource(R.drawable.ic_wizard_bg_complete);
                    fragmentFingerInfoBinding.groupGotoSetupReview.setOnClickListener(onClickListener);
                }
                else {
                    fragmentFingerInfoBinding.imageViewGotoConditionsAndOrSpoofs.setImageResource(R.drawable.ic_wizard_bg_incomplete);
                    fragmentFingerInfoBinding.groupGotoSetupReview.setOnClickListener(null);
                    }
            }
            else {
                if (setupData.isConditionsSetupComplete()) {
                    fragmentFingerInfoBinding.imageViewGotoConditionsAndOrSpoofs.setImageResource(R.drawable.ic_wizard_bg_complete);
                    fragmentFingerInfoBinding.groupGotoSetupReview.setOnClickListener(onClickListener);
                }
                else {
                    fragmentFingerInfoBinding.imageViewGotoConditionsAndOrSpoofs.setImageResource(R.drawable.ic_wizard_bg_incomplete);
                    fragmentFingerInfoBinding.groupGotoSetupReview.setOnClickListener(null);
                }
            }

            if (setupData.isSetupReviewComplete())
                fragmentFingerInfoBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_complete);
            else
                fragmentFingerInfoBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_incomplete);
        }
    };

    /**
     * Puts back the gray border that a failed match-attempts check replaced with a red one. It
     * runs whichever view the balloon was anchored to.
     */
    private OnBalloonDismissListener onErrorBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {
            fragmentFingerInfoBinding.editTextDefaultMatchAttempts.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_gray_border);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per fragment instance, because the observer rebuilds the sub-header from them
        // each time data arrives.
        fingerSelectionDescriptionPrefix = getString(R.string.ffi_finger_selection_desc_prefix);
        fingerSelectionDescriptionSuffix = getString(R.string.ffi_finger_selection_desc_suffix);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Log.d(LOG_TAG, "onCreateView");

        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        fragmentFingerInfoBinding = FragmentFingerInfoBinding.inflate(inflater, container, false);
        // Nav controller of the activity's host fragment. All navigation from this screen goes
        // through it.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        textViewFingerSelectionSubHeader = fragmentFingerInfoBinding.textViewFingerSelectionSubHeader;
        textViewSelectedAndTotalFingerCount = fragmentFingerInfoBinding.textViewSelectedAndTotalFingerCount;
        fingerSelectionView = fragmentFingerInfoBinding.fingerSelectionView;
        textViewDefaultMatchAttemptsHeader = fragmentFingerInfoBinding.textView46;
        textViewDefaultMatchAttemptsSubHeader = fragmentFingerInfoBinding.textView16;
        editTextDefaultMatchAttempts = fragmentFingerInfoBinding.editTextDefaultMatchAttempts;
        dividerDefaultMatchAttempts = fragmentFingerInfoBinding.divider11;
        checkBoxFingerTypeLiveEnroll = fragmentFingerInfoBinding.checkBoxFingerTypeLiveEnroll;
        checkBoxFingerTypeLiveMatch = fragmentFingerInfoBinding.checkBoxFingerTypeLiveMatch;
        checkBoxFingerTypeSpoof = fragmentFingerInfoBinding.checkBoxFingerTypeSpoof;
        buttonNext = fragmentFingerInfoBinding.buttonNext;

        buttonNext.setOnClickListener(onClickListener);
        fingerSelectionView.setFingerSelectionListener(this);
        editTextDefaultMatchAttempts.setOnFocusChangeListener(onFocusChangeListener);

        // The review group gets no listener here. The observer attaches it only once the
        // downstream setup is complete.
        fragmentFingerInfoBinding.groupGotoCollectionConfig.setOnClickListener(onClickListener);
        fragmentFingerInfoBinding.groupGotoConditionsAndOrSpoofs.setOnClickListener(onClickListener);
        fragmentFingerInfoBinding.imageViewEditMaxEnrollments.setOnClickListener(onClickListener);

        return fragmentFingerInfoBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");

        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to the activity, so every setup fragment shares one
        // SetupViewModel and one SetupData. Observation is tied to the view's lifecycle, not the
        // fragment's.
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), setupDataChangedObserver);
    }

    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");

        super.onPause();

        // dismiss the error balloon if it is still showing
        if (balloonError != null && balloonError.isShowing()) balloonError.dismiss();
    }

    /**
     * Navigates only when the check passes, and saves the input first. On failure the section is
     * flagged incomplete and the user stays here with the error balloon showing.
     */
    private void setupSectionExitHelper(int navigationActionId) {
        if (runSanityCheck()) {
            cacheSetupSectionData();

            setupData.setFingerInfoSetupComplete(true);
            navController.navigate(navigationActionId);
        }
        else
            setupData.setFingerInfoSetupComplete(false);
    }

    /**
     * Saves the user's config for this setup section
     */
    private void cacheSetupSectionData() {
        // if nothing is set, then nothing happens
        if (editTextDefaultMatchAttempts.getText().toString() != null && !editTextDefaultMatchAttempts.getText().toString().trim().isEmpty()) {
            // Match attempts for all conditions are overwritten only when the new default differs
            // from the stored one, so edits made per condition survive leaving again with the same
            // default. Example: stored 5 and field 5 → nothing is overwritten; field 8 → every
            // condition is set to 8.
            int oldDefaultMatchAttempts = setupData.getDefaultMatchAttempts();
            int currentDefaultMatchAttempts = Integer.parseInt(editTextDefaultMatchAttempts.getText().toString());

            if (oldDefaultMatchAttempts != currentDefaultMatchAttempts) {
                Log.d(LOG_TAG, "Old and new default match attempts are different, changing match attempts for all collection conditions");
                setupData.setMatchAttemptsForAllConditions(currentDefaultMatchAttempts);
            }

            setupData.setDefaultMatchAttempts(currentDefaultMatchAttempts);
        }

        // Checkbox states are saved on every exit, whether or not the match-attempts field was
        // filled.
        setupData.setLiveFingerTypeChosen(checkBoxFingerTypeLiveEnroll.isChecked(), checkBoxFingerTypeLiveMatch.isChecked());
        setupData.setSpoofFingerTypeChosen(checkBoxFingerTypeSpoof.isChecked());
    }

    @Override
    public void onFingerSelected(int fingerCode) {
        // Converts the view's finger code to a Finger, appends it and refreshes the counter.
        // Example: a second pick with a max of 3 shows "2/3".
        selectedFingers.add(Finger.getFingerFor(fingerCode));
        textViewSelectedAndTotalFingerCount.setText(selectedFingers.size() + "/" + maxNumberOfSelectableFingers);
    }

    @Override
    public void onFingerUnselected(int fingerCode) {
        // Removal goes through the iterator so the list can change while it is walked. Every entry
        // with this code is removed, not just the first.
        Iterator<Finger> fingerIterator = selectedFingers.iterator();
        while (fingerIterator.hasNext())
            if (fingerIterator.next().getCode() == fingerCode)
                fingerIterator.remove();

        textViewSelectedAndTotalFingerCount.setText(selectedFingers.size() + "/" + maxNumberOfSelectableFingers);
    }

    /**
     * Shows or hides the four match-attempts views as one block. GONE also frees their layout
     * space.
     */
    private void updateDefaultMatchAttemptsViewVisibility(int visibility) {
        textViewDefaultMatchAttemptsHeader.setVisibility(visibility);
        textViewDefaultMatchAttemptsSubHeader.setVisibility(visibility);
        editTextDefaultMatchAttempts.setVisibility(visibility);
        dividerDefaultMatchAttempts.setVisibility(visibility);
    }

    /**
     * Checks that at least one finger is selected and, unless only enrollment is done,
     * that the default match attempts are set to a value above zero.
     * Shows an error balloon on the offending view otherwise.
     */
    private boolean runSanityCheck() {
        boolean result = true; // just assume everything was set correctly

        // The empty selection is checked first. When it fails, the match-attempts field is not
        // looked at, so only one balloon is shown.
        if (selectedFingers.size() == 0) {
            buildErrorBalloon(R.string.ffi_no_finger_selected, ArrowOrientation.TOP);
            balloonError.showAlignBottom(fragmentFingerInfoBinding.fingerSelectionView);

            result = false;
        }
        else if (!setupData.isEnrollOperationOnly()) {
            String defaultMatchAttempts = fragmentFingerInfoBinding.editTextDefaultMatchAttempts.getText().toString();
            int parsedMatchAttempts;
            try {
                // Parsed ahead of the blank check so that the branch below can test the number.
                parsedMatchAttempts = Integer.parseInt(defaultMatchAttempts);
            } catch (NumberFormatException e) {
                // Text that is no int, a number too large for one included, is refused as unset
                parsedMatchAttempts = 0;
            }
            // Blank or whitespace-only text gets the "not set" error and a red border.
            if (defaultMatchAttempts == null || defaultMatchAttempts.trim().isEmpty()) {
                if (defaultMatchAttempts.trim().isEmpty()) {
                    buildErrorBalloon(R.string.ffi_total_attempts_not_set, ArrowOrientation.TOP);
                    balloonError.showAlignBottom(fragmentFingerInfoBinding.editTextDefaultMatchAttempts);

                    editTextDefaultMatchAttempts.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_red_border);

                    result = false;
                }
            }
            else if (parsedMatchAttempts <= 0 && !setupData.isEnrollOperationOnly()) {
                buildErrorBalloon(R.string.ffi_total_attempts_not_set, ArrowOrientation.TOP);
                balloonError.showAlignBottom(fragmentFingerInfoBinding.editTextDefaultMatchAttempts);

                editTextDefaultMatchAttempts.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_red_border);

                result = false;
            }
        }

        return result;
    }

    private void buildErrorBalloon(int textResId, ArrowOrientation targetArrow) {
        // Builds a new balloon on each call and stores it in balloonError; the caller shows it
        // with showAlignBottom. The arrow points the given way (TOP in every shown call) and sits
        // at the anchor, and the text is read as HTML. Dismissing it triggers the border reset.
        balloonError = new Balloon.Builder(this.getContext())
                .setArrowDrawableResource(R.drawable.ic_popup_arrow_up)
                .setArrowColorResource(R.color.color_FFE04F4F)
                .setArrowOrientation(targetArrow)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(7)
                .setIsVisibleArrow(true)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setOnBalloonDismissListener(onErrorBalloonDismissListener)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(textResId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .build();
    }
}
