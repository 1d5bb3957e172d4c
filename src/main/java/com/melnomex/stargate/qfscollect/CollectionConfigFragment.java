/*
 * Drives the collection-configuration step of a multi-step setup: it fills a form (collection ID,
 * data format chips, film type and switch, enroll/match checkboxes, execution-order radios) from
 * the SetupData that the activity-scoped SetupViewModel publishes, and writes the form back into
 * that same object. Leaving toward another step goes through setupSectionExitHelper, which
 * validates with runSanityCheck. On failure it shows a red error balloon on the first failing
 * field. Only on success does it cache the form, mark the section complete and navigate. The
 * groups for later steps become clickable only as the loaded data reports earlier steps complete,
 * and help icons show tip balloons built once in onCreate and dismissed in onPause.
 */
package com.melnomex.stargate.qfscollect;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.qfscollect.databinding.FragmentCollectionConfigBinding;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonDismissListener;

import java.util.ArrayList;

public class CollectionConfigFragment extends Fragment {
    private static final String LOG_TAG = "QfsCollect/CollectionConfigFragment";

    /**
     * The SetupData last delivered by the view model; it stays null until the first load result
     * arrives, and the form is written into this same object rather than into a new one.
     */
    private SetupData setupData;
    private SetupViewModel setupViewModel;
    private FragmentCollectionConfigBinding fragmentCollectionConfigBinding;

    private NavController navController;
    private EditText editTextCollectionId;
    private TextView textViewChosenFilmType;
    private CheckBox checkBoxEnrollOperation;
    private CheckBox checkBoxMatchOperation;

    private ImageView imageViewCollectionIdHelp;
    private ImageView imageViewContinuousOperationHelp;
    private ImageView imageViewAlternateOperationHelp;
    private ImageView imageViewChooseFilmType;
    private Switch switchToggleProtectionFilm;
    private RadioButton radioButtonExecuteAlternate;
    private RadioButton radioButtonExecuteContinuous;
    private Button buttonNext;

    private Balloon balloonCollectionId;
    private Balloon balloonContinuousOperation;
    private Balloon balloonAlternateOperation;

    /**
     * Shows the execution-order group only while both operations are checked and hides it
     * otherwise; the scroll to the bottom brings the newly shown group into view. setChecked calls
     * from the load observer also fire this when the state changes, so restoring a setup with both
     * operations re-shows the group.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            int id = compoundButton.getId();
            if (id == R.id.checkBox_enrollOperation || id == R.id.checkBox_matchOperation) {
                if (checkBoxEnrollOperation.isChecked() && checkBoxMatchOperation.isChecked()) {
                    updateExecuteOperationUiVisibility(View.VISIBLE);
                    fragmentCollectionConfigBinding.scrollView.fullScroll(View.FOCUS_DOWN);
                } else {
                    updateExecuteOperationUiVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * One click handler for every clickable view, dispatched by view id. Checkbox clicks reset
     * collection conditions here, while their checked state is handled by onCheckedChangeListener;
     * because setChecked does not fire click listeners, restoring data in the observer never
     * triggers that reset.
     */
    private View.OnClickListener onClickListener = v -> {
        int id = v.getId();
        switch (id) {
            case R.id.imageView_collectionId_help:
                balloonCollectionId.showAlignBottom(v);
                break;
            case R.id.imageView_continuous_operation_help:
                // This tip opens above its icon, which is why its balloon was built with a BOTTOM
                // arrow, unlike the other two that open below.
                balloonContinuousOperation.showAlignTop(v);
                break;
            case R.id.imageView_alternate_operation_help:
                balloonAlternateOperation.showAlignBottom(v);
                break;
            case R.id.imageView_chooseFilmType:
                // Keeps the form for the return, without completing the section.
                cacheSetupSectionData();
                navController.navigate(R.id.setupFilmTypeSelectionFragment);
                break;
            case R.id.checkBox_enrollOperation:
            case R.id.checkBox_matchOperation:
                // Any toggle of either operation unselects every condition and temperature in
                // setupData, so conditions have to be picked again for the new operation mix.
                resetCollectionConditions();
                break;
            case R.id.button_next:
                // the next button leads to the finger info step
            case R.id.group_gotoFingerInfo:
                setupSectionExitHelper(R.id.action_setupCollectionConfigFragment_to_setupFingerInfoFragment);
                break;
            // Reachable only after the load observer attached this listener, i.e. when finger info
            // is complete; the review group below likewise depends on setupStepsDone.
            case R.id.group_gotoCollectionConditionsAndOrSpoofs:
                setupSectionExitHelper(R.id.action_setupCollectionConfigFragment_to_setupLiveCollectionConditionsFragment);
                break;
            case R.id.group_gotoSetupReview:
                setupSectionExitHelper(R.id.action_setupCollectionConfigFragment_to_setupReviewFragment);
                break;
            default:
                break;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(LOG_TAG, "onCreate");
        // Needed so onCreateOptionsMenu is called and the overflow delete entry appears.
        setHasOptionsMenu(true);

        // The three tip balloons are built once per fragment instance, not per view, so they
        // outlive view recreation; each inflates its own tip layout and shares the same arrow
        // styling.
        balloonCollectionId = new Balloon.Builder(getContext())
                .setLayout(R.layout.popup_tip_collection_id)
                .setArrowDrawableResource(R.drawable.ic_popup_arrow_up)
                .setArrowColorResource(R.color.color_FF445776)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowSize(7)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setIsVisibleArrow(true)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build();
        balloonContinuousOperation = new Balloon.Builder(getContext())
                .setLayout(R.layout.popup_tip_continuous_operation)
                .setArrowDrawableResource(R.drawable.ic_popup_arrow_up)
                .setArrowColorResource(R.color.color_FF445776)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowSize(7)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setIsVisibleArrow(true)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build();
        balloonAlternateOperation = new Balloon.Builder(getContext())
                .setLayout(R.layout.popup_tip_alternate_operation)
                .setArrowDrawableResource(R.drawable.ic_popup_arrow_up)
                .setArrowColorResource(R.color.color_FF445776)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(7)
                .setIsVisibleArrow(true)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_overflow_setup, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only opens the removal dialog; the reload after removal happens in the removal-result
        // observer in onViewCreated. The item is still passed to super, so the returned value is
        // the default handling's.
        if (item.getItemId() == R.id.menu_delete_setup) {
            Log.d(LOG_TAG, "Delete setup");

            DialogFragmentRemoveSetup dialogFragmentRemoveSetup = new DialogFragmentRemoveSetup();
            dialogFragmentRemoveSetup.show(getActivity().getSupportFragmentManager(), "");
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");
        fragmentCollectionConfigBinding = FragmentCollectionConfigBinding.inflate(inflater, container, false);
        // Looked up through the activity's nav host, so navigation here drives that host's graph.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        editTextCollectionId = fragmentCollectionConfigBinding.editTextCollectionId;
        textViewChosenFilmType = fragmentCollectionConfigBinding.textViewChosenFilmType;
        checkBoxEnrollOperation = fragmentCollectionConfigBinding.checkBoxEnrollOperation;
        checkBoxMatchOperation = fragmentCollectionConfigBinding.checkBoxMatchOperation;

        imageViewCollectionIdHelp = fragmentCollectionConfigBinding.imageViewCollectionIdHelp;
        imageViewContinuousOperationHelp = fragmentCollectionConfigBinding.imageViewContinuousOperationHelp;
        imageViewAlternateOperationHelp = fragmentCollectionConfigBinding.imageViewAlternateOperationHelp;
        imageViewChooseFilmType = fragmentCollectionConfigBinding.imageViewChooseFilmType;
        switchToggleProtectionFilm = fragmentCollectionConfigBinding.switchToggleProtectionFilm;
        radioButtonExecuteContinuous = fragmentCollectionConfigBinding.radioButtonExecuteContinuous;
        radioButtonExecuteAlternate = fragmentCollectionConfigBinding.radioButtonExecuteAlternate;
        buttonNext = fragmentCollectionConfigBinding.buttonNext;

        checkBoxEnrollOperation.setOnCheckedChangeListener(onCheckedChangeListener);
        checkBoxMatchOperation.setOnCheckedChangeListener(onCheckedChangeListener);

        checkBoxEnrollOperation.setOnClickListener(onClickListener);
        checkBoxMatchOperation.setOnClickListener(onClickListener);
        imageViewCollectionIdHelp.setOnClickListener(onClickListener);
        imageViewContinuousOperationHelp.setOnClickListener(onClickListener);
        imageViewAlternateOperationHelp.setOnClickListener(onClickListener);
        imageViewChooseFilmType.setOnClickListener(onClickListener);
        switchToggleProtectionFilm.setOnClickListener(onClickListener);
        buttonNext.setOnClickListener(onClickListener);

        // Only the finger-info group is wired here; the other two groups get their listener later
        // in the load observer, depending on progress.
        fragmentCollectionConfigBinding.groupGotoFingerInfo.setOnClickListener(onClickListener);

        // Starts hidden; onCheckedChangeListener reveals the group once both operations are
        // checked.
        updateExecuteOperationUiVisibility(View.GONE);
        return fragmentCollectionConfigBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the same view model and its data are shared with the other
        // setup screens.
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Each load result overwrites the whole form from the data. Format chips and order radios
        // are only set when the value matches a known constant; for any other value, such as null,
        // the previous check state is kept.
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), result -> {
            Log.d(LOG_TAG, "Setup data loaded: " + result.toString());
            setupData = result;

            editTextCollectionId.setText(result.getCollectionId());

            if (result.getDataFormat() == SetupData.DataFormat.IVV) {
                fragmentCollectionConfigBinding.chipDataFormatIvv.setChecked(true);
            } else if (result.getDataFormat() == SetupData.DataFormat.ASP) {
                fragmentCollectionConfigBinding.chipDataFormatAsp.setChecked(true);
            }

            textViewChosenFilmType.setText(result.getFilmType());
            switchToggleProtectionFilm.setChecked(result.isFilmApplied());
            // These setChecked calls fire onCheckedChangeListener when the state changes, which
            // shows or hides the execution-order group to match the restored operations.
            checkBoxEnrollOperation.setChecked(result.isEnrollOperationSelected());
            checkBoxMatchOperation.setChecked(result.isMatchOperationSelected());
            if (result.getExecutionOrder() == SetupData.ExecutionOrder.CONTINUOUS) {
                radioButtonExecuteContinuous.setChecked(true);
            } else if (result.getExecutionOrder() == SetupData.ExecutionOrder.ALTERNATING) {
                radioButtonExecuteAlternate.setChecked(true);
            }

            // A complete finger-info step unlocks the conditions/spoofs group; otherwise its
            // listener is removed, so a tap does nothing.
            if (result.isFingerInfoSetupComplete()) {
                fragmentCollectionConfigBinding.imageViewGotoFingerInfo.setImageResource(R.drawable.ic_wizard_bg_complete);
                fragmentCollectionConfigBinding.groupGotoCollectionConditionsAndOrSpoofs.setOnClickListener(onClickListener);
            } else {
                fragmentCollectionConfigBinding.imageViewGotoFingerInfo.setImageResource(R.drawable.ic_wizard_bg_incomplete);
                fragmentCollectionConfigBinding.groupGotoCollectionConditionsAndOrSpoofs.setOnClickListener(null);
            }

            // Spoof setup counts only when a spoof finger type was chosen. For example, spoof
            // chosen with conditions complete and spoof incomplete gives false and keeps the
            // review group locked, while with no spoof type complete conditions alone give true.
            boolean setupStepsDone = result.isSpoofFingerTypeChosen()
                    ? result.isConditionsSetupComplete() && result.isSpoofSetupComplete()
                    : result.isConditionsSetupComplete();

            if (setupStepsDone) {
                fragmentCollectionConfigBinding.imageViewGotoConditionsAndOrSpoofs.setImageResource(R.drawable.ic_wizard_bg_complete);
                fragmentCollectionConfigBinding.groupGotoSetupReview.setOnClickListener(onClickListener);
            } else {
                fragmentCollectionConfigBinding.imageViewGotoConditionsAndOrSpoofs.setImageResource(R.drawable.ic_wizard_bg_incomplete);
                fragmentCollectionConfigBinding.groupGotoSetupReview.setOnClickListener(null);
            }

            // Only the icon reflects review completion; no further group is unlocked here.
            if (result.isSetupReviewComplete()) {
                fragmentCollectionConfigBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_complete);
            } else {
                fragmentCollectionConfigBinding.imageViewGotoSetupReview.setImageResource(R.drawable.ic_wizard_bg_incomplete);
            }
        });

        // After the delete dialog removes the setup, data is reloaded, which re-fires the load
        // observer above and refills the form.
        setupViewModel.getSetupDataRemovalResult().observe(getViewLifecycleOwner(), result -> {
            Log.d(LOG_TAG, "Removal result: " + result);
            setupViewModel.loadSetupData();
        });
    }

    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
        // Dismissing here keeps a tip popup from staying on screen once the fragment is paused or
        // its view goes away.
        if (balloonCollectionId.isShowing())
            balloonCollectionId.dismiss();
        if (balloonAlternateOperation.isShowing())
            balloonAlternateOperation.dismiss();
        if (balloonContinuousOperation.isShowing())
            balloonContinuousOperation.dismiss();

        super.onPause();
    }

    /**
     * Mutates the condition objects inside setupData in place, leaving every condition and each of
     * its temperatures unselected and not applicable for either operation. It requires setupData
     * to have been loaded.
     */
    private void resetCollectionConditions() {
        Log.d(LOG_TAG, "Resetting collection conditions");

        ArrayList<CollectionCondition> collectionConditions = setupData.getCollectionConditions();
        for (CollectionCondition collectionCondition : collectionConditions) {
            collectionCondition.setSelected(false);

            ArrayList<CollectionTemperature> collectionTemperatures =
                    collectionCondition.getCollectionTemperatures();
            for (CollectionTemperature collectionTemperature : collectionTemperatures) {
                collectionTemperature.setSelected(false);
                collectionTemperature.setApplicableForMatch(false);
                collectionTemperature.setApplicableForEnrollment(false);
            }
        }
    }

    /**
     * Validation gates the exit: on success the form is cached and the section marked complete
     * before navigating, so the next screen sees the updated data. On failure the section is
     * marked incomplete and the user stays here with the error balloon.
     */
    private void setupSectionExitHelper(int navActionId) {
        if (runSanityCheck()) {
            cacheSetupSectionData();
            setupData.setCollectionConfigSetupComplete(true);
            navController.navigate(navActionId);
        } else {
            setupData.setCollectionConfigSetupComplete(false);
        }
    }

    /**
     * Copies the form into setupData. A format that is not chosen is stored as none, which only the
     * film type click can do, as runSanityCheck refuses it.
     */
    private void cacheSetupSectionData() {
        String collectionId = fragmentCollectionConfigBinding.editTextCollectionId.getText().toString();
        setupData.setCollectionId(collectionId);
        if (fragmentCollectionConfigBinding.chipDataFormatIvv.isChecked()) {
            setupData.setDataFormat(SetupData.DataFormat.IVV);
        } else if (fragmentCollectionConfigBinding.chipDataFormatAsp.isChecked()) {
            setupData.setDataFormat(SetupData.DataFormat.ASP);
        } else {
            setupData.setDataFormat(null);
        }
        setupData.setFilmApplied(switchToggleProtectionFilm.isChecked());
        setupData.setFilmType(textViewChosenFilmType.getText().toString());
        setupData.setMatchOperationSelected(checkBoxMatchOperation.isChecked());
        setupData.setEnrollOperationSelected(checkBoxEnrollOperation.isChecked());
        // Any state other than alternate is saved as continuous, including neither radio checked
        // while the group is hidden.
        if (radioButtonExecuteAlternate.isChecked()) {
            setupData.setExecutionOrder(SetupData.ExecutionOrder.ALTERNATING);
        } else {
            setupData.setExecutionOrder(SetupData.ExecutionOrder.CONTINUOUS);
        }
    }

    private void updateExecuteOperationUiVisibility(int flag) {
        fragmentCollectionConfigBinding.groupExecuteOperation.setVisibility(flag);
    }

    /**
     * Shared by every error balloon. On dismiss it restores the gray text-field border and the
     * normal stroke on both format chips, whichever check failed, so all error styling from
     * runSanityCheck is undone.
     */
    OnBalloonDismissListener onErrorBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {
            fragmentCollectionConfigBinding.editTextCollectionId
                    .setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_gray_border);
            fragmentCollectionConfigBinding.chipDataFormatIvv
                    .setChipStrokeColor(ColorStateList.valueOf(
                            getResources().getColor(R.color.color_FF7BA0FF)));
            fragmentCollectionConfigBinding.chipDataFormatAsp
                    .setChipStrokeColor(ColorStateList.valueOf(
                            getResources().getColor(R.color.color_FF7BA0FF)));
        }
    };

    /**
     * Checks run in the order ID, operation, data format and stop at the first failure, so only
     * one error balloon shows at a time; for example, an empty ID with no operation reports only
     * the ID. The ID test compares with the empty string, so whitespace-only input passes, and a
     * new balloon is built for each failure.
     */
    private boolean runSanityCheck() {
        Balloon balloonError;

        if (fragmentCollectionConfigBinding.editTextCollectionId.getText().toString().equals("")) {
            balloonError = buildErrorBalloon(R.string.fscc_missing_collection_id, ArrowOrientation.TOP);
            balloonError.showAlignBottom(fragmentCollectionConfigBinding.editTextCollectionId);
            editTextCollectionId.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_red_border);
            return false;
        } else if (!checkBoxEnrollOperation.isChecked() && !checkBoxMatchOperation.isChecked()) {
            balloonError = buildErrorBalloon(R.string.fscc_missing_operation, ArrowOrientation.BOTTOM);
            // Operation errors get no field highlight, only the balloon above the enroll checkbox,
            // hence the BOTTOM arrow.
            balloonError.showAlignTop(fragmentCollectionConfigBinding.checkBoxEnrollOperation);
            return false;
        } else if (!fragmentCollectionConfigBinding.chipDataFormatAsp.isChecked() &&
                !fragmentCollectionConfigBinding.chipDataFormatIvv.isChecked()) {
            balloonError = buildErrorBalloon(R.string.fscc_missing_data_format, ArrowOrientation.TOP);
            balloonError.showAlignBottom(fragmentCollectionConfigBinding.chipGroupDataFormat);
            fragmentCollectionConfigBinding.chipDataFormatIvv
                    .setChipStrokeColor(ColorStateList.valueOf(
                            getResources().getColor(R.color.color_FFE04F4F)));
            fragmentCollectionConfigBinding.chipDataFormatAsp
                    .setChipStrokeColor(ColorStateList.valueOf(
                            getResources().getColor(R.color.color_FFE04F4F)));
            return false;
        }

        return true;
    }

    /**
     * Builds a red error balloon showing the given string resource. The orientation must match how
     * the caller anchors it: TOP when shown below the view and BOTTOM when shown above. Its
     * dismiss listener resets the highlights set by runSanityCheck.
     */
    private Balloon buildErrorBalloon(int stringResourceId, ArrowOrientation orientation) {
        return new Balloon.Builder(getContext())
                .setArrowDrawableResource(R.drawable.ic_popup_arrow_up)
                .setArrowColorResource(R.color.color_FFE04F4F)
                .setArrowOrientation(orientation)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(7)
                .setIsVisibleArrow(true)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setOnBalloonDismissListener(onErrorBalloonDismissListener) // revert style changes on dismiss
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(stringResourceId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14.0f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .build();
    }
}
