/*
 * Runs the home screen where an operator enters a participant id and picks gender, age and
 * ethnicity chips before starting a fingerprint collection run. Once SetupViewModel reports setup
 * data, the fragment subscribes to CollectionProgressViewModel. Saved progress that has finished
 * every section is discarded along with enrolled fingerprints, while unfinished progress refills
 * the form and marks the session as resuming. Pressing start builds an ordered list of enroll,
 * match and spoof sections (unless resuming), saves progress, checks the device lock, the
 * participant id and the enrollment state, then navigates to preflight checks. The observers and
 * listeners share setupData, collectionProgressData and resumingCollection, so the setup and
 * progress loads must arrive before the start button does useful work.
 */
package com.melnomex.stargate.qfscollect;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.IFingerprintServiceReceiver;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melnomex.stargate.fingerprintmanager.EnrollmentHelper;
import com.melnomex.stargate.qfscollect.databinding.FragmentHomeBinding;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.OnBalloonDismissListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Implements two dialog callbacks. A confirmed delete dialog routes to removeAllEnrollments, and
 * OK on the set-enforce dialog posts an SELinux mode query to the view model.
 */
public class HomeFragment extends Fragment implements DialogFragmentGeneric.DeleteEnrollmentConfirmationCallback,
        DialogFragmentSetEnforce.DialogFragmentSetEnforceCallback {
    /**
     * Binder stub for the fingerprint service receiver interface. Every callback is empty except
     * onRemoved, which only logs the remaining count reported by the service.
     */
    class RemoveIFingerprintServiceReceiver extends IFingerprintServiceReceiver.Stub {

        @Override
        public void onEnrollResult(Fingerprint fingerprint, int remaining) throws RemoteException {

        }

        @Override
        public void onAcquired(int acquiredInfo, int vendorCode) throws RemoteException {

        }

        @Override
        public void onAuthenticationSucceeded(Fingerprint fp, int userId, boolean isStrongBiometric)
                throws RemoteException {

        }

        @Override
        public void onAuthenticationFailed() throws RemoteException {

        }

        @Override
        public void onError(int error, int vendorCode) throws RemoteException {

        }

        @Override
        public void onRemoved(Fingerprint fp, int remaining) throws RemoteException {
            Log.d(LOG_TAG, "Removed finger, remaining: " + remaining);
        }

        @Override
        public void onChallengeGenerated(int sensorId, int userId, long challenge) throws RemoteException { }

        @Override
        public void onFingerprintDetected(int sensorId, int userId, boolean isStrongBiometric) throws RemoteException {

        }

        @Override
        public void onUdfpsOverlayShown() throws RemoteException {

        }

        @Override
        public void onUdfpsPointerDown(int sensorId) throws RemoteException {

        }

        @Override
        public void onUdfpsPointerUp(int sensorId) throws RemoteException {

        }
    }
    private static final String LOG_TAG = "QfsCollect/HomeFragment"; // max 23 characters for tags

    /**
     * Enrolled-finger count at which runSanityCheck blocks the start and offers deletion, but only
     * while enrollment sections are still unfinished.
     */
    private static final int MAX_ENROLLMENT_LIMIT = 5;
    /**
     * Milliseconds the loading dialog stays up before an automatic resume clicks the start button
     * on the operator's behalf.
     */
    private static final int DELAY_AFTER_FORCE_RESUME = 2000;
    /**
     * Assigned in onCreateView and read by the observers and listeners, which all run while the
     * view exists.
     */
    private FragmentHomeBinding fragmentHomeBinding;
    /**
     * Cached from the binding so the listeners can read the typed id without going through the
     * binding each time.
     */
    private EditText editTextParticipantId;
    private Balloon balloonError;
    /**
     * Each group's checked chip label is read by getCheckedChipLabelIn when start is pressed.
     */
    private ChipGroup chipGroupAge;
    private ChipGroup chipGroupGender;
    private ChipGroup chipGroupEthnicity;

    // Fingerprint manager
    private FingerprintManager mFingerprintManager;
    /**
     * Assigned each time removeAllEnrollments actually proceeds to remove fingers.
     */
    private RemoveIFingerprintServiceReceiver mRemoveReceiver;
    /**
     * Wraps mFingerprintManager and is built in onAttach. Its calls can throw reflection
     * exceptions, which every caller here catches and prints.
     */
    private EnrollmentHelper mEnrollmentHelper;

    /**
     * A fresh Binder created in onAttach.
     */
    private IBinder mToken;
    private NavController navController;
    /**
     * Latest progress object delivered by collectionProgressLoadedObserver. The start click writes
     * form values into it before saving, and buildCollectionSections replaces its section list.
     */
    private CollectionProgressData collectionProgressData;
    private CollectionProgressViewModel collectionProgressViewModel;
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private SetupViewModel setupViewModel;
    /**
     * Set only when the loaded setup has a non-empty collection id. An incomplete setup leaves the
     * previous value in place.
     */
    private SetupData setupData;
    /**
     * True only while the loaded progress names a participant and has sections left. This flag
     * makes the start click keep the saved sections and skips the id-reuse and existing-enrollment
     * checks.
     */
    private boolean resumingCollection;
    /**
     * Updated from IVV operation results: true for permissive and false for enforcing.
     */
    private boolean sELinuxPermissive;

    /**
     * Async handler on the main looper, used to post the delayed automatic resume. Messages from
     * an async handler are not held back by sync barriers.
     */
    private Handler mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    /**
     * Handles each progress load and decides between discarding a finished session, restoring an
     * unfinished one, or starting fresh.
     */
    private Observer<CollectionProgressData> collectionProgressLoadedObserver =
            new Observer<CollectionProgressData>() {
        @Override
        public void onChanged(CollectionProgressData collectionProgress) {
            Log.d(LOG_TAG, "Collection progress loaded: " + collectionProgress.toString());
            collectionProgressData = collectionProgress;
            // A null participant id means no session is stored, so the form is left empty and the
            // session is not resuming.
            if (collectionProgressData.getParticipantId() != null) {
                // An index equal to the section count means every section was run. For example,
                // with 12 sections and the index at 12, the session is finished; with the index at
                // 7 it resumes at the eighth section.
                if (collectionProgressData.getCollectionSectionIndex() ==
                        collectionProgressData.getCollectionSections().size()) {
                    Log.d(LOG_TAG, "Collection was completed for participant: " +
                            collectionProgressData.getParticipantId() + ". Removing collection progress.");
                    // Removal triggers collectionProgressRemovedObserver, which reloads progress.
                    // That reload brings this observer back with a cleared session.
                    collectionProgressViewModel.removeCollectionProgress();
                    removeAllEnrollments();
                    resumingCollection = false;
                } else {
                    Log.d(LOG_TAG, "Collection was not completed for participant: "
                            + collectionProgress.getParticipantId()
                            + ". Resuming collection from " + collectionProgress.getCurrentCollectionSection());
                    // Refills the form so the operator sees the saved participant. Each saved
                    // value is compared with the localized chip labels it was stored from.
                    fragmentHomeBinding.editTextParticipantId.setText(collectionProgress.getParticipantId());
                    String gender = collectionProgress.getGender();
                    String age = collectionProgress.getAge();
                    String ethnicity = collectionProgress.getEthnicity();
                    // A saved label that matches none of the options leaves every chip in that
                    // group unchecked.
                    if (gender != null) {
                        if (gender.equals(getString(R.string.fh_male)))
                            fragmentHomeBinding.chipMale.setChecked(true);
                        else if (gender.equals(getString(R.string.fh_female)))
                            fragmentHomeBinding.chipFemale.setChecked(true);
                        else if (gender.equals(getString(R.string.fh_other)))
                            fragmentHomeBinding.chipOther.setChecked(true);
                    }
                    if (age != null) {
                        if (age.equals(getString(R.string.fh_twentys)))
                            fragmentHomeBinding.chip20s.setChecked(true);
                        else if (age.equals(getString(R.string.fh_thirties)))
                            fragmentHomeBinding.chip30s.setChecked(true);
                        else if (age.equals(getString(R.string.fh_forties)))
                            fragmentHomeBinding.chip40s.setChecked(true);
                        else if (age.equals(getString(R.string.fh_fifties)))
                            fragmentHomeBinding.chip50s.setChecked(true);
                        else if (age.equals(getString(R.string.fh_sixties)))
                            fragmentHomeBinding.chip60s.setChecked(true);
                        else if (age.equals(getString(R.string.fh_seventy_plus)))
                            fragmentHomeBinding.chip70s.setChecked(true);
                    }
                    if (ethnicity != null) {
                        if (ethnicity.equals(getString(R.string.fh_asian)))
                            fragmentHomeBinding.chipAsian.setChecked(true);
                        else if (ethnicity.equals(getString(R.string.fh_black_or_african)))
                            fragmentHomeBinding.chipBlackAfrican.setChecked(true);
                        else if (ethnicity.equals(getString(R.string.fh_caucasian)))
                            fragmentHomeBinding.chipCaucasian.setChecked(true);
                        else if (ethnicity.equals(getString(R.string.fh_hispanic_or_latino)))
                            fragmentHomeBinding.chipHispanicLatino.setChecked(true);
                        else if (ethnicity.equals(getString(R.string.fh_native_american)))
                            fragmentHomeBinding.chipNativeAmerican.setChecked(true);
                        else if (ethnicity.equals(getString(R.string.fh_pacific_islander)))
                            fragmentHomeBinding.chipPacificIslander.setChecked(true);
                        else if (ethnicity.equals(getString(R.string.fh_other)))
                            fragmentHomeBinding.chipOtherEthnicity.setChecked(true);
                    }
                    // Set before any automatic resume so that the simulated start click keeps the
                    // saved sections and index.
                    resumingCollection = true;
                    // This preference lets a session resume without asking even when fingers are
                    // already enrolled. When it is set, the start button is pressed automatically
                    // after DELAY_AFTER_FORCE_RESUME.
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                    boolean rememberResume =
                            sharedPreferences.getBoolean(getString(R.string.pref_key_resumeCollectionSessionEvenWithFingersEnrolled),
                                    false);
                    if (rememberResume) {
                        Log.d(LOG_TAG, "forceResumeSection from section " +
                                collectionProgress.getCurrentCollectionSection());
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        // The dialog is not cancelable, so the operator cannot interact with the
                        // form during the wait.
                        builder.setCancelable(false);
                        builder.setView(R.layout.dialog_progress_loading);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // callOnClick runs the same path as a real tap, including runSanityCheck,
                        // which may still stop the start.
                        mainThreadHandler.postDelayed(() -> {
                            dialog.dismiss();
                            fragmentHomeBinding.buttonStartCollection.callOnClick();
                        }, DELAY_AFTER_FORCE_RESUME);
                    }
                }
            } else {
                // No saved participant, so the next start click builds a fresh section list.
                resumingCollection = false;
            }
        }
    };

    /**
     * Reloads progress after a removal. This closes the loop so collectionProgressLoadedObserver
     * sees the cleared state.
     */
    private Observer<Boolean> collectionProgressRemovedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isRemoved) {
            Log.d(LOG_TAG, "Collection progress removed");
            collectionProgressViewModel.loadCollectionProgress();
        }
    };

    /**
     * Only the two SELinux results change state. Any other result is ignored.
     */
    private Observer<CollectionProgressViewModel.IvvOperationResult> ivvOperationResultObserver = operationResult -> {
        switch (operationResult) {
            case SELINUX_PERMISSIVE:
                Log.d(LOG_TAG, "SELINUX_PERMISSIVE");
                sELinuxPermissive = true;
                break;

            case SELINUX_ENFORCING:
                Log.d(LOG_TAG, "SELINUX_ENFORCING");
                sELinuxPermissive = false;
                break;

            default:
                return;
        }
    };

    /**
     * While resuming, leaving the id field with a different id abandons the saved session. For
     * example, if the saved id is P01 and the operator types P02 and moves focus away, progress
     * and enrollments are removed and the next start builds a new section list.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean onFocus) {
            if (!onFocus &&
                    resumingCollection &&
                    !editTextParticipantId.getText().toString().equals(
                            collectionProgressData.getParticipantId())) {
                Log.d(LOG_TAG, "Collection was incomplete for participant: " +
                        collectionProgressData.getParticipantId() +
                        ", but admin entered a different participant id. Removing collection progress.");
                collectionProgressViewModel.removeCollectionProgress();
                removeAllEnrollments();
                resumingCollection = false;
            }
        }
    };

    /**
     * Handles the start button and taps on the id field.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.button_startCollection) {
                // A resumed session keeps its saved sections and index. Only a fresh start
                // rebuilds them from the setup and resets the index to 0.
                if (!resumingCollection) {
                    buildCollectionSections();
                }
                // The form values are saved before the checks run, so a blocked start still keeps
                // what the operator entered.
                collectionProgressData.setParticipantId(
                        editTextParticipantId.getText().toString()
                );
                collectionProgressData.setGender(getCheckedChipLabelIn(chipGroupGender));
                collectionProgressData.setAge(getCheckedChipLabelIn(chipGroupAge));
                collectionProgressData.setEthnicity(getCheckedChipLabelIn(chipGroupEthnicity));
                collectionProgressViewModel.saveCollectionProgress();
                if (runSanityCheck()) {
                    // Enrollment is skipped by default. It is needed only when the setup is not
                    // match-only and the current section's operation is something other than
                    // MATCH.
                    boolean skipEnrollment = true;
                    if (!setupData.isMatchOperationOnly()) {
                        // Uses the section at the saved index. For example, a session resumed at
                        // index 3 whose section is MATCH goes to preflight with enrollment
                        // skipped.
                        int collectionSectionIndex = collectionProgressData.getCollectionSectionIndex();
                        Operation operation =
                                collectionProgressData.getCollectionSections().get(collectionSectionIndex).getOperation();
                        switch (operation) {
                            case MATCH:
                                break;
                            default:
                                skipEnrollment = false;
                                break;
                        }
                    }
                    HomeFragmentDirections.ActionHomeFragmentToPreflightChecksFragment action =
                            HomeFragmentDirections.actionHomeFragmentToPreflightChecksFragment();
                    action.setSkipEnrollment(skipEnrollment);
                    // Looks up the controller from the activity's nav host rather than from this
                    // fragment's view.
                    navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                    navController.navigate(action);
                }
            } else if (id == R.id.editTextParticipantId) {
                editTextParticipantId.setCursorVisible(true);
            }
        }
    };

    /**
     * Restores the normal field border after the error balloon closes, undoing the red border that
     * runSanityCheck set.
     */
    OnBalloonDismissListener onErrorBalloonDismissListener = new OnBalloonDismissListener() {
        @Override
        public void onBalloonDismiss() {
            fragmentHomeBinding.editTextParticipantId.setBackgroundResource(
                    R.drawable.shape_edit_text_bg_radius_4dp);
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Adds the home overflow menu, which holds the collection settings entry.
        menuInflater.inflate(R.menu.menu_overflow_home, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_collection_settings) {
            navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            navController.navigate(R.id.settingsFragment);
        }
        // The settings item is not reported as consumed here, and the result from the superclass
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Gets the platform fingerprint service from the hosting activity. Both the removal and
        // the sanity checks depend on it.
        mFingerprintManager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
        mToken = new Binder();
        mEnrollmentHelper = new EnrollmentHelper(mFingerprintManager);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Log.d(LOG_TAG, "onCreateView");
        // Inflate the layout for this fragment
        fragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = fragmentHomeBinding.getRoot();
        // Only the start button gets the click listener here. The id field gets a focus listener,
        // which drives abandoning a resumed session.
        fragmentHomeBinding.buttonStartCollection.setOnClickListener(onClickListener);
        editTextParticipantId = fragmentHomeBinding.editTextParticipantId;
        editTextParticipantId.setOnFocusChangeListener(onFocusChangeListener);
        chipGroupGender = fragmentHomeBinding.chipGroupGender;
        chipGroupAge = fragmentHomeBinding.chipGroupAge;
        chipGroupEthnicity = fragmentHomeBinding.chipGroupEthnicity;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Progress observers are registered inside the setup callback, so progress arrives only
        // after a first setup result. LiveData ignores a repeat registration of the same observer
        // for the same owner when setup emits again.
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), new Observer<SetupData>() {
            @Override
            public void onChanged(SetupData loadedSetupData) {
                // A null or empty collection id means setup has not been done, so the operator is
                // sent to the no-setup dialog.
                if (loadedSetupData.getCollectionId() == null ||
                        loadedSetupData.getCollectionId().equals("")) {
                    Log.d(LOG_TAG, "Setup incomplete, requesting user to run setup.");
                    DialogFragmentNoExistingSetup dialog = new DialogFragmentNoExistingSetup();
                    dialog.show(getActivity().getSupportFragmentManager(), "");
                } else {
                    Log.d(LOG_TAG, "Setup data loaded: " + loadedSetupData.toString());
                    setupData = loadedSetupData;
                }
                collectionProgressViewModel = new ViewModelProvider(requireActivity()).get(CollectionProgressViewModel.class);
                collectionProgressViewModel.getCollectionProgressLoadResult().observe(
                        getViewLifecycleOwner(), collectionProgressLoadedObserver);
                collectionProgressViewModel.getCollectionProgressRemovalResult().observe(
                        getViewLifecycleOwner(), collectionProgressRemovedObserver);
                collectionProgressViewModel.getIvvOperationResultMutableLiveData().observe(
                        getViewLifecycleOwner(), ivvOperationResultObserver);
            }
        });
    }

    @Override
    public void onResume() {
        Log.d(LOG_TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
        // Dismisses a visible error balloon so it does not outlive the paused screen.
        if (balloonError != null && balloonError.isShowing()) {
            balloonError.dismiss();
        }
        super.onPause();
    }

    /**
     * Builds every section for a fresh session from the setup and stores it in
     * collectionProgressData with the index reset to 0.
     */
    private void buildCollectionSections() {
        ArrayList<CollectionSection> collectionSections = new ArrayList<>();
        ArrayList<CollectionCondition> collectionConditions = setupData.getCollectionConditions();

        // Enroll section
        if (setupData.isLiveFingerTypeChosenForEnroll() && setupData.isEnrollOperationSelected()) {
            conditionLoop:
            for (CollectionCondition collectionCondition : collectionConditions) {
                if (collectionCondition.isSelected()) {
                    for (CollectionTemperature collectionTemperature :
                            collectionCondition.getCollectionTemperatures()) {
                        if (collectionTemperature.isSelected() &&
                                collectionTemperature.isApplicableForEnrollment()) {
                            for (Finger finger : setupData.getSelectedFingers()) {
                                CollectionSection collectionSectionObject = new CollectionSection();
                                collectionSectionObject.setOperation(Operation.ENROLL);
                                collectionSectionObject.setFinger(finger);
                                collectionSectionObject.setFingerType(FingerType.LIVE);
                                collectionSectionObject.setCollectionConditionName(
                                        collectionCondition.getName()
                                );
                                collectionSectionObject.setTemperatureCode(
                                        collectionTemperature.getCode()
                                );
                                collectionSectionObject.setTemperatureInCelsius(
                                        collectionTemperature.getTemperatureInCelsius()
                                );
                                collectionSections.add(collectionSectionObject);
                            }
                            // Enrollment uses only the first selected condition with an applicable temperature
                            break conditionLoop;
                        }
                    }
                }
            }
        }

        // Match section
        if (setupData.isLiveFingerTypeChosenForMatch() && setupData.isMatchOperationSelected()) {
            for (CollectionCondition collectionCondition : collectionConditions) {
                if (collectionCondition.isSelected()) {
                    for (CollectionTemperature collectionTemperature :
                            collectionCondition.getCollectionTemperatures()) {
                        if (collectionTemperature.isSelected() &&
                                collectionTemperature.isApplicableForMatch()) {
                            for (Finger finger : setupData.getSelectedFingers()) {
                                CollectionSection collectionSectionObject = new CollectionSection();
                                collectionSectionObject.setOperation(Operation.MATCH);
                                collectionSectionObject.setFinger(finger);
                                collectionSectionObject.setFingerType(FingerType.LIVE);
                                collectionSectionObject.setCollectionConditionName(
                                        collectionCondition.getName()
                                );
                                collectionSectionObject.setTemperatureCode(
                                        collectionTemperature.getCode()
                                );
                                collectionSectionObject.setTemperatureInCelsius(
                                        collectionTemperature.getTemperatureInCelsius()
                                );
                                collectionSectionObject.setMatchAttempts(
                                        collectionCondition.getMatchAttempts()
                                );
                                collectionSections.add(collectionSectionObject);
                            }
                        }
                    }
                }
            }
        }

        // Spoof section
        if (setupData.isSpoofFingerTypeChosen()) {
            for (SpoofType spoofType : setupData.getSpoofTypes()) {
                for (SpoofMainCategory spoofMainCategory :
                        spoofType.getSpoofMainCategories()) {
                    ArrayList<SpoofSubCategory> spoofSubCategories =
                            spoofMainCategory.getSpoofSubCategories();
                    if (spoofSubCategories.size() > 0) {
                        for (SpoofSubCategory spoofSubCategory : spoofSubCategories) {
                            if (spoofSubCategory.isSelected()) {
                                collectionSections.addAll(
                                        buildSpoofCollectionSectionsHelper(
                                                spoofType.getName(),
                                                spoofMainCategory.getName(),
                                                spoofSubCategory.getName()
                                        )
                                );
                            }
                        }
                    } else {
                        if (spoofMainCategory.isSelected()) {
                            collectionSections.addAll(
                                    buildSpoofCollectionSectionsHelper(
                                            spoofType.getName(),
                                            spoofMainCategory.getName(),
                                            null
                                    )
                            );
                        }
                    }
                }
            }
        }

        // Collection sequence sorting
        Log.d(LOG_TAG, "Collection flow unsorted: " + collectionSections.toString());
        // Each comparator keys on a single sort value from CollectionSection. The chains below
        // combine them into the two execution orders.
        Comparator<CollectionSection> operationSort =
                Comparator.comparing(CollectionSection::getOperationIndexForSorting);
        Comparator<CollectionSection> temperatureSort =
                Comparator.comparing(CollectionSection::getTemperatureCodeIndexForSorting);
        Comparator<CollectionSection> fingerTypeSort =
                Comparator.comparing(CollectionSection::getFingerTypeIndexForSorting);
        Comparator<CollectionSection> fingerSort =
                Comparator.comparing(CollectionSection::getFingerCode);
        Comparator<CollectionSection> collectionConditionSort =
                Comparator.comparing(CollectionSection::getConditionIndexForSorting);
        Comparator<CollectionSection> spoofTypeSort =
                Comparator.comparing(CollectionSection::getSpoofTypeNameForSorting);
        Comparator<CollectionSection> mainCategorySort =
                Comparator.comparing(CollectionSection::getSpoofMainCategoryNameForSorting);
        Comparator<CollectionSection> subCategorySort =
                Comparator.comparing(CollectionSection::getSpoofSubCategoryNameForSorting);

        // CONTINUOUS puts operation and temperature first and finger last, so the fingers cycle
        // inside each block. The other order puts finger first, so all of one finger's sections
        // run together. List.sort is stable, so ties keep the order in which they were built.
        if (setupData.getExecutionOrder() == SetupData.ExecutionOrder.CONTINUOUS) {
            collectionSections.sort(operationSort
                    .thenComparing(temperatureSort)
                    .thenComparing(fingerTypeSort)
                    .thenComparing(collectionConditionSort)
                    .thenComparing(spoofTypeSort)
                    .thenComparing(mainCategorySort)
                    .thenComparing(subCategorySort)
                    .thenComparing(fingerSort)
            );
        } else {
            collectionSections.sort(fingerSort
                    .thenComparing(operationSort)
                    .thenComparing(temperatureSort)
                    .thenComparing(fingerTypeSort)
                    .thenComparing(collectionConditionSort)
            );
        }
        Log.d(LOG_TAG, "Collection flow sorted: " + collectionSections.toString());
        // Replacing the list and zeroing the index makes the session start from the first sorted
        // section.
        collectionProgressData.setCollectionSections(collectionSections);
        collectionProgressData.setCollectionSectionIndex(0);
    }

    /**
     * Returns spoof MATCH sections for one spoof type, category and subcategory, which may be
     * null. Within one call each finger and temperature code pair appears once, so a code shared
     * by two conditions takes the first condition's match attempts. No condition name is set on
     * these sections.
     */
    private ArrayList<CollectionSection> buildSpoofCollectionSectionsHelper(
            String spoofType,
            String mainCategory,
            String subCategory
    ) {
        ArrayList<CollectionSection> collectionSections = new ArrayList<>();
        for (CollectionCondition collectionCondition : setupData.getCollectionConditions()) {
            if (collectionCondition.isSelected()) {
                for (CollectionTemperature collectionTemperature :
                        collectionCondition.getCollectionTemperatures()) {
                    if (collectionTemperature.isSelected() &&
                            collectionTemperature.isApplicableForMatch()) {
                        for (Finger finger : setupData.getSelectedFingers()) {
                            // The duplicate check covers only this call's own list, so another
                            // subcategory produces its own full set.
                            if (!isCollectionSectionExistsFor(finger,
                                    collectionTemperature.getCode(),
                                    collectionSections)) {
                                CollectionSection collectionSectionObject = new CollectionSection();
                                collectionSectionObject.setOperation(Operation.MATCH);
                                collectionSectionObject.setFinger(finger);
                                collectionSectionObject.setFingerType(FingerType.SPOOF);
                                collectionSectionObject.setTemperatureCode(collectionTemperature.getCode());
                                collectionSectionObject.setTemperatureInCelsius(
                                        collectionTemperature.getTemperatureInCelsius()
                                );
                                collectionSectionObject.setMatchAttempts(
                                        collectionCondition.getMatchAttempts()
                                );
                                // Spoof fields
                                collectionSectionObject.setSpoofTypeName(spoofType);
                                collectionSectionObject.setSpoofMainCategoryName(mainCategory);
                                collectionSectionObject.setSpoofSubCategoryName(subCategory);
                                collectionSections.add(collectionSectionObject);
                            }
                        }
                    }
                }
            }
        }
        return collectionSections;
    }

    /**
     * Linear scan of the given list. The finger is compared by reference and the temperature code
     * by equals. The result is false for an empty list.
     */
    private boolean isCollectionSectionExistsFor(
            Finger finger,
            String temperatureCode,
            ArrayList<CollectionSection> collectionSections
    ) {
        boolean isCollectionSectionExists = false;
        for (CollectionSection collectionSection : collectionSections) {
            if (collectionSection.getFinger() == finger &&
                    collectionSection.getTemperatureCode().equals(temperatureCode)) {
                isCollectionSectionExists = true;
                break;
            }
        }
        return isCollectionSectionExists;
    }

    /**
     * Removes every enrolled fingerprint, but only when fingers exist and the setup includes
     * enrollment. Reflection failures are printed and not rethrown, so callers cannot tell whether
     * removal happened.
     */
    public void removeAllEnrollments() {
        if (mFingerprintManager.hasEnrolledFingerprints() &&
                setupData.isEnrollOperationSelected()) {
            mRemoveReceiver = new RemoveIFingerprintServiceReceiver();

            try {
                mEnrollmentHelper.removeAllFingers();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDeleteEnrollments(boolean shouldDelete) {
        Log.d(LOG_TAG, "onDeleteEnrollments");
        if (shouldDelete) {
            removeAllEnrollments();
        }
    }

    @Override
    public void onOkPressed() {
        CollectionProgressViewModel.IvvOperation operation =
                CollectionProgressViewModel.IvvOperation.IS_SE_LINUX_PERMISSIVE;
        collectionProgressViewModel.getIvvOperationMutableLiveData().postValue(operation);
    }

    /**
     * True when the copy has written data for the participant id in this collection (see
     * MainActivity.participantDataDirectories).
     */
    private boolean isParticipantIdExists(String participantId) {
        return !MainActivity.participantDataDirectories(setupData, participantId).isEmpty();
    }

    private boolean isSecurityPinSet() {
        // isDeviceSecure reports whether a secure lock screen such as a PIN, pattern or password
        // is set.
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isDeviceSecure();
    }

    /**
     * Returns the text of the first checked chip, or null when none is checked. Every child of the
     * group is cast to Chip.
     */
    private String getCheckedChipLabelIn(ChipGroup chipGroup) {
        String chipName = null;
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            if (chip.isChecked()) {
                chipName = chip.getText().toString();
                break;
            }
        }
        return chipName;
    }

    /**
     * Checks run in a fixed order and the first failure shows its dialog and stops: device lock,
     * empty id, an already used id (skipped when resuming), then the enrollment state. A
     * reflection exception in the enrollment checks is printed and leaves the result true.
     */
    private boolean runSanityCheck() {
        boolean isShouldStartCollection = true;

        String participantId = fragmentHomeBinding.editTextParticipantId.getText().toString();
        if (!isSecurityPinSet()) {
            new DialogFragmentNoSecurityPin().show(getActivity().getSupportFragmentManager(), "");
            isShouldStartCollection = false;
        } else if (participantId.equals("")) {
            buildErrorBalloon(
                    R.string.fh_empty_participant_id,
                    ArrowOrientation.TOP
            );
            // Anchors the balloon under the id field. The red border set next is cleared by
            // onErrorBalloonDismissListener.
            balloonError.showAlignBottom(fragmentHomeBinding.editTextParticipantId);
            editTextParticipantId.setBackgroundResource(R.drawable.shape_edit_text_bg_radius_4dp_red_border);
            isShouldStartCollection = false;
        } else if (isParticipantIdExists(participantId) && !resumingCollection) {
            new DialogFragmentParticipantIdAlreadyExists().show(getActivity().getSupportFragmentManager(), "");
            isShouldStartCollection = false;
        } else {
            try {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                boolean rememberResume =
                        sharedPreferences.getBoolean(getString(R.string.pref_key_resumeCollectionSessionEvenWithFingersEnrolled),
                                false);
                // A full sensor blocks the start only while enrollment sections remain. For
                // example, with 5 fingers enrolled and 2 ENROLL sections unfinished, the operator
                // is asked to delete; with 0 unfinished sections the start proceeds.
                if (mEnrollmentHelper.getEnrolledFingers().size() == MAX_ENROLLMENT_LIMIT &&
                        collectionProgressData.getUnfinishedEnrollmentSectionsCount() > 0) {
                    DialogFragmentGeneric deleteDialog = new DialogFragmentGeneric(
                            getString(R.string.dfg_title_enrollment_exceeded),
                            getString(R.string.dfg_message),
                            getString(R.string.dfg_delete)
                    );
                    deleteDialog.show(getChildFragmentManager(), "");
                    isShouldStartCollection = false;
                } else if (setupData.isEnrollOperationSelected() &&
                        mFingerprintManager.hasEnrolledFingerprints() &&
                        !rememberResume &&
                        !resumingCollection) {
                    DialogFragmentGeneric deleteDialog = new DialogFragmentGeneric(
                            getString(R.string.dfg_title_enrollment_exists),
                            getString(R.string.dfg_message),
                            getString(R.string.dfg_delete)
                    );
                    deleteDialog.show(getChildFragmentManager(), "");
                    isShouldStartCollection = false;
                } else if (setupData.isMatchOperationOnly() &&
                        !mFingerprintManager.hasEnrolledFingerprints()) {
                    DialogFragmentGeneric genericDialog = new DialogFragmentGeneric(
                            getString(R.string.dfg_title_enrollment_not_exists),
                            getString(R.string.dfg_message_enrollment_not_exists),
                            getString(R.string.dfg_ok)
                    );
                    genericDialog.show(getChildFragmentManager(), "");
                    isShouldStartCollection = false;

                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return isShouldStartCollection;
    }

    /**
     * Builds a new error balloon each call and replaces the previous one in balloonError. The
     * arrow and background share one color resource, and the width ratio of 1 spans the screen
     * width.
     */
    private void buildErrorBalloon(int resId, ArrowOrientation arrowOrientation) {
        balloonError = new Balloon.Builder(getContext())
                .setArrowDrawableResource(R.drawable.ic_popup_arrow_up)
                .setArrowColorResource(R.color.color_FFE04F4F)
                .setArrowOrientation(arrowOrientation)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(7)
                .setIsVisibleArrow(true)
                .setWidthRatio(1f)
                .setCornerRadius(1f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setOnBalloonDismissListener(onErrorBalloonDismissListener)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(resId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(19)
                .build();
    }
}
