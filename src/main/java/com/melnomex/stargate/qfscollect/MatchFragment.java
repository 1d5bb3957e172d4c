/*
 * Runs the fingerprint match-attempt stage for the current collection section, counting each
 * attempt as a match or a no-match until the section's attempts run out, then navigates to the
 * section-complete or collection-complete screen with both counts. Results reach it through two
 * paths: the QfpFingerprintEventListener callbacks, and LiveData observers on two activity-scoped
 * view models that supply the section data, final image, matched finger id, service connection
 * state and acquire failures. Each counted result passes through postAuth on the UI thread, which
 * decrements the remaining attempts, refreshes the counters and either finishes the section or
 * starts the next authentication from a background thread. That thread uses a wait/notify monitor
 * to wait for a success callback first. While the fragment is alive, a vendor system property that
 * controls lockout in the HAL is switched off and then switched back on.
 */
package com.melnomex.stargate.qfscollect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricAuthenticator;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;

import com.melnomex.stargate.fingerprintmanager.EnrollmentHelper;
import com.melnomex.stargate.fingerprintmanager.IQfpFingerprintManager;
import com.melnomex.stargate.fingerprintmanager.LockoutHelper;
import com.melnomex.stargate.fingerprintmanager.QfpBiometricPrompt;
import com.melnomex.stargate.fingerprintmanager.QfpFingerprintEventListener;
import com.melnomex.stargate.qfscollect.databinding.FragmentMatchBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MatchFragment extends Fragment implements QfpFingerprintEventListener {

    private final static String LOG_TAG = "QfsCollect/MatchFragment";
    private NavController navController;
    private FragmentMatchBinding fragmentMatchBinding;
    private Toolbar activityToolbar;

    /**
     * Read from preferences in onCreate and defaulting to false, this also decides whether
     * bitmapObserver makes the image view visible again after onStart hides it.
     */
    private boolean displayFinalImage; // flag to display final image on Top Right corner in the screen.

    private CollectionProgressViewModel collectionProgressViewModel;
    private QFingerprintServiceViewModel qFingerprintServiceViewModel;

    /**
     * Stays null until collectionProgressObserver first fires, and postAuth,
     * matchedFingerIdObserver and both exit dialogs dereference it, so a result counted before the
     * section data loads would fail.
     */
    private CollectionProgressData collectionProgressData;
    private EnrollmentHelper enrollmentHelper;
    private IQfpFingerprintManager iQfpFingerprintManager;
    private boolean qFingerprintServiceConnected;

    /**
     * Starts at the current section's match-attempt count and drops by one in every postAuth call,
     * whether the attempt matched or not; the section ends when it reaches zero or below.
     */
    private int remainingAttemptsCount;
    /**
     * Like matchCount, this is reset only in onCreate, so reloading the section data through
     * collectionProgressObserver leaves both counts as they were.
     */
    private int noMatchCount;
    private int matchCount;
    /**
     * Bounds a single monitor wait in milliseconds; the waiting loop in postAuth waits again after
     * each timeout until the callback flag is set.
     */
    private static final int MAX_WAIT_TIME = 5000;
    private static final int ONE_SECOND = 1000;
    /**
     * Links the success callbacks, which notify, with the background thread in postAuth that waits
     * before starting the next authentication.
     */
    private ClassWaitNotify mWaitNotifyTool = new ClassWaitNotify();
    /**
     * Set to true by both onAuthenticationSucceeded overloads and cleared by the waiting thread
     * just before it calls startAuth, so each restart consumes exactly one success callback.
     */
    private boolean isAuthenticationCallBackReceived = false;
    private boolean exportMatchStats;

    private OemInterface oemInterface;

    private final static String DEFAULT_NEXT_AUTH_DELAY = "1500";
    /**
     * Parsed from a string preference. For example, "1500" gives 1500, and "-200" is caught by the
     * range check and replaced with the default. A non-numeric string makes Integer.valueOf throw
     * a NumberFormatException.
     */
    private int delayDurationToPreventRaceCond;

    //----------------------------------------------------------------------------------------------------------------
    //Overridden Methods
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the overflow menu that offers "continue match" and "exit collection".
        inflater.inflate(R.menu.menu_overflow_match_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Calls startAuth directly, without waiting for a callback and without changing any count
        // or the remaining attempts.
        if (id == R.id.menu_continue_match) {
            iQfpFingerprintManager.startAuth();
        } else if (id == R.id.menu_exit_collection) {
            displayCollectionExitDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        // Without this, onCreateOptionsMenu is never called and the overflow menu items do not
        // appear.
        setHasOptionsMenu(true);
        // The callback is tied to this fragment's lifecycle, so the system back key is consumed
        // only while the fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        onBackPressedCallback.setEnabled(true);

        noMatchCount = 0;
        matchCount = 0;
        enrollmentHelper = new EnrollmentHelper(
                (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                getContext());

        displayFinalImage = sharedPreferences.getBoolean(
                getString(R.string.pref_key_displayFinalImageDuringEnrollAndMatch), false);
        exportMatchStats = sharedPreferences.getBoolean(
                getString(R.string.pref_key_exportMatchStats), false);


        // Integer.valueOf unboxes to int here; the stored preference is a string, so the default
        // is also a string.
        delayDurationToPreventRaceCond = Integer.valueOf(sharedPreferences.getString(
                getString(R.string.pref_waitDuration_before_startAuth), DEFAULT_NEXT_AUTH_DELAY));

        if (delayDurationToPreventRaceCond < 0) {
            Log.d(LOG_TAG, "Delay duration can not be a -ve value. Initializing it with default delay duration of 1500");
            delayDurationToPreventRaceCond = Integer.parseInt(DEFAULT_NEXT_AUTH_DELAY);
        }

        // May be null; both lockout toggles check for null before using it.
        oemInterface = OemFactory.getOemFactoryInstance().getOemInstance();

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        // Replaces the toolbar's up action with the not-permitted balloon, so up navigation is
        // blocked in the same way as back.
        activityToolbar.setNavigationOnClickListener(view -> onNavUpClicked());

        fragmentMatchBinding = FragmentMatchBinding.inflate(inflater, container,
                false);

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // The initial visibility follows the preference, but onStart hides the view again, so with
        // the flag on the image only appears once a bitmap arrives.
        if (displayFinalImage) {
            fragmentMatchBinding.imageViewFinalImage.setVisibility(View.VISIBLE);
        } else {
            fragmentMatchBinding.imageViewFinalImage.setVisibility(View.GONE);
        }

        return fragmentMatchBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // The view models come from the activity, so their state is shared with the other
        // fragments of the flow. The observers are bound to the view lifecycle, so they stop when
        // the view is destroyed.
        collectionProgressViewModel = new ViewModelProvider(requireActivity()).get(
                CollectionProgressViewModel.class);
        // Loads the current section's finger, attempt budget and progress-bar maximum; it must
        // fire before any result is counted.
        collectionProgressViewModel.getCollectionProgressLoadResult()
                .observe(getViewLifecycleOwner(),
                        collectionProgressObserver);

        qFingerprintServiceViewModel = new ViewModelProvider(requireActivity()).get(
                QFingerprintServiceViewModel.class);
        qFingerprintServiceViewModel.getBitmapMutableLiveData().observe(getViewLifecycleOwner(),
                bitmapObserver);

        // Counts matches when the finger id arrives from the fingerprint service, or from the
        // reflection path in the FingerprintManager success callback.
        qFingerprintServiceViewModel.getMatchedFingerId().observe(getViewLifecycleOwner(),
                matchedFingerIdObserver);

        // Keeps qFingerprintServiceConnected current; the success callbacks use it to choose which
        // counting path applies.
        qFingerprintServiceViewModel.getQFingerprintServiceConnStatus()
                .observe(getViewLifecycleOwner(), qFingerprintServiceConnectionStatusObserver);

        // Counts a failed acquisition as a no-match.
        qFingerprintServiceViewModel.getFailedToAcquireStatus()
                .observe(getViewLifecycleOwner(), failedToAcquireObserver);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, but the matching re-enable is only in onDestroy, so stop/start
        // cycles keep the property at "0". A reflection failure in setLockOutProperty throws a
        // RuntimeException out of this method.
        if (oemInterface != null && oemInterface.enableDisableLockoutInHAL()) {
            //set flag to 0 to stop lockout feature
            setLockOutProperty("0");
        }

        // A new prompt wrapper is created and initialised on every start, with this fragment as
        // its event listener; startAuth then begins the first attempt.
        iQfpFingerprintManager = new QfpBiometricPrompt();
        iQfpFingerprintManager.init(getContext(), this);
        // Hides the previous attempt's image until bitmapObserver receives a new one.
        fragmentMatchBinding.imageViewFinalImage.setVisibility(View.GONE);
        iQfpFingerprintManager.startAuth();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(LOG_TAG, "onStop");
        // Pairs with startAuth in onStart so that no authentication stays active while the
        // fragment is not visible.
        iQfpFingerprintManager.stopAuth();
        super.onStop();

    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");

        //set flag to 1 to again start lockout feature
        if (oemInterface != null && oemInterface.enableDisableLockoutInHAL()) {
            setLockOutProperty("1");
        }
        super.onDestroy();

    }

    //----------------------------------------------------------------------------------------------------------------
//Lockout
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        Log.d(LOG_TAG, "errMsgId(errString):" + errMsgId + "(" + errString + ")");

        // Both timed and permanent lockout errors trigger a reset. It runs on its own thread, and
        // reflective failures are only printed, so the attempt flow carries on either way.
        if (errMsgId == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT || errMsgId == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT) {
            new Thread(() -> {
                LockoutHelper lockoutHelper = new LockoutHelper();
                try {
                    Log.d(LOG_TAG, "Attempting to reset timed lockout");
                    lockoutHelper.resetTimedLockOut(getContext());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }).start();
        }

        // A hardware-unavailable error stops authentication and shows a dialog whose only button
        // leaves the collection.
        if (errMsgId == BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            iQfpFingerprintManager.stopAuth();
            displayCollectionExitDueToAnErrorDialog();
        }

    }

    @Override
    public void onAuthenticationFailed() {
        Log.d(LOG_TAG, "No match");
        // A failed match is counted as a no-match, and false is passed so that postAuth does not
        // start a new authentication from here.
        noMatchCount++;
        postAuth(false);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Log.d(LOG_TAG, "helpMsgId(helpString):" + helpMsgId + "(" + helpString + ")");
    }

    @Override
    public void onAuthenticationSucceeded(
            FingerprintManager.AuthenticationResult authenticationResult) {
        Log.d(LOG_TAG, "onAuthenticationSucceeded");

        // The flag is set before notifying so that a thread that wakes, or that checks without
        // waiting, sees the callback as received.
        isAuthenticationCallBackReceived = true;
        mWaitNotifyTool.doNotify();

        // When connected, nothing is counted here, because the service posts the matched id
        // through matchedFingerIdObserver. When not connected, the id read by reflection is pushed
        // into the view model, and that observer then counts it. If reflection returns -1, the
        // observer ignores the attempt and it is not counted at all.
        if (!qFingerprintServiceConnected) {
            // if not connected to QFingerprintService, the fingerId is read from the result
            // through reflection.
            Log.d(LOG_TAG,
                    "Not connected to QFingerprintService, so using reflection to get fingerId");
            int fingerId = getFingerId(authenticationResult);
            qFingerprintServiceViewModel.setMatchedFingerId(fingerId);
        }
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {

        Log.d(LOG_TAG, "onAuthenticationSucceeded");

        // Same flag-and-notify handshake as the FingerprintManager overload, so a waiting postAuth
        // thread can start the next attempt.
        isAuthenticationCallBackReceived = true;
        mWaitNotifyTool.doNotify();

        if (!qFingerprintServiceConnected) {
            // if not connected to QFingerprintService, we can't get fingerId. Currently, we update
            // matchcount in the UI without comparing enrolled and matched fingerIds.

            Log.d(LOG_TAG, "Not connected to QFingerprintService, so not comparing enrolled and " +
                    "matched finger IDs");

            // Without the service, every BiometricPrompt success counts as a match, whichever
            // finger was enrolled for the section.
            matchCount++;
            postAuth(true);
        }
    }

    //----------------------------------------------------------------------------------------------------------------
    //Private Member Methods

    /**
     * called after handling a match, no match or failed to acquire result
     * <p>
     * startNextAuth --> whether or not to start next authentication.
     */
    private void postAuth(boolean startNextAuth) {

        // Results can arrive from the view-model observers or the listener callbacks. Running the
        // work through runOnUiThread keeps the counter updates, view changes and navigation on the
        // UI thread, in the order the results were posted.
        getActivity().runOnUiThread(
                () -> {
                    // Each counted result uses up one attempt. For example, with a budget of 10
                    // attempts, 3 matches and 2 no-matches leave 5 remaining.
                    remainingAttemptsCount--;
                    Log.d(LOG_TAG, "remainingAttemptsCount: " + remainingAttemptsCount);
                    Log.d(LOG_TAG, "matchCount: " + matchCount);
                    Log.d(LOG_TAG, "noMatchCount: " + noMatchCount);

                    updateUi();
                    if (remainingAttemptsCount <= 0) {

                        int completedSectionIndex = collectionProgressData.getCollectionSectionIndex();
                        if (exportMatchStats) {
                            String fingerCode = collectionProgressData.getCurrentCollectionSection()
                                    .getFinger().getCodeAsStringIvvStyle();
                            collectionProgressViewModel.writeStatsRecord(
                                    collectionProgressData.getParticipantId(), fingerCode,
                                    noMatchCount, matchCount);
                        }

                        // The pre-increment turns the finished section's index into a count of
                        // completed sections. For example, with 3 sections, index 1 becomes 2, and
                        // 3 > 2 leads to section complete; index 2 becomes 3, and 3 > 3 is false,
                        // which leads to collection complete.
                        if (collectionProgressData.getAllSectionsCount() >
                                ++completedSectionIndex) {
                            MatchFragmentDirections.ActionMatchFragmentToSectionCompleteFragment action =
                                    MatchFragmentDirections.actionMatchFragmentToSectionCompleteFragment();
                            action.setMatchCount(matchCount);
                            action.setNoMatchCount(noMatchCount);
                            navController.navigate(action);
                        } else {

                            MatchFragmentDirections.ActionMatchFragmentToCollectionCompleteFragment action =
                                    MatchFragmentDirections.actionMatchFragmentToCollectionCompleteFragment();
                            action.setMatchCount(matchCount);
                            action.setNoMatchCount(noMatchCount);
                            navController.navigate(action);
                        }
                    } else {
                        // Only matchedFingerIdObserver and the BiometricPrompt success path pass
                        // true; no-match and failed-acquire results leave the next attempt to
                        // whatever is already running.
                        if (startNextAuth) {

                            // Waiting for the authentication callback must not block the UI thread,
                            // so it is done on a new thread before the next auth is started.
                            new Thread(() -> {
                                //if flag is false, it means callback not received. lets wait
                                while (!isAuthenticationCallBackReceived) {
                                    // In connected mode the service may post the matched id before
                                    // the success callback arrives, so the loop waits for the flag
                                    // in timed slices. The flag check also covers a notify that
                                    // happened before this wait began.
                                    mWaitNotifyTool.doWait();
                                }
                                // Clearing the flag before startAuth means the next restart has to
                                // wait for a fresh success callback.
                                isAuthenticationCallBackReceived = false;
                                iQfpFingerprintManager.startAuth();
                            }).start();
                        }

                    }
                });

    }

    /**
     * func to update UI.
     */
    private void updateUi() {
        fragmentMatchBinding.textViewRemaining.setText(Integer.toString(remainingAttemptsCount));
        fragmentMatchBinding.matchStatistics.textViewNoMatchCount.
                setText(Integer.toString(noMatchCount));
        fragmentMatchBinding.matchStatistics.textViewMatchCount.
                setText(Integer.toString(matchCount));
        // Uses the sum of both counts as progress because the bar's maximum is the section's
        // attempt budget. For example, 3 matches and 2 no-matches out of 10 fill the bar to 5/10.
        int allAttempts = noMatchCount + matchCount;
        fragmentMatchBinding.matchStatistics.textViewAllAttempts.
                setText(Integer.toString(allAttempts));
        fragmentMatchBinding.progressBar.setProgress(allAttempts);

    }

    private void onNavUpClicked() {
        // Up navigation is never performed while matching; only the not-permitted balloon is
        // shown.
        Log.d(LOG_TAG, "onNavUpClicked");
        displayNavigationNotPermitted();
    }

    /**
     * Blocks back navigation while matching and shows an error balloon instead.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Consumes the back press and only shows the balloon; the activity's default back
            // handling is not reached while this callback is enabled.
            Log.d(LOG_TAG, "handleOnBackPressed");
            displayNavigationNotPermitted();
        }
    };

    private void displayNavigationNotPermitted() {
        // Each call builds and shows a new balloon anchored above the fragment's root view.
        Balloon errorBalloon = buildErrorBalloon(R.string.operation_not_permitted);
        errorBalloon.showAlignTop(fragmentMatchBinding.getRoot());
    }

    private Balloon buildErrorBalloon(int text_id) {
        // Builds a full-width red error balloon with no arrow and an icon, which fades in and
        // dismisses itself after 2000 ms.
        return new Balloon.Builder(this.getContext()).setIsVisibleArrow(false)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(text_id))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(
                        getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .setAutoDismissDuration(2000L)
                .build();
    }

    /**
     * Observer that receives the final image bitmap
     */
    private Observer<Bitmap> bitmapObserver =
            b -> {
                // Null values are skipped, so a cleared bitmap leaves the last image on screen.
                if (b != null) {
                    Log.d(LOG_TAG, "FINAL_IMAGE received");
                    if (displayFinalImage) {
                        Log.d(LOG_TAG, "explicitly set imageview visible");
                        fragmentMatchBinding.imageViewFinalImage.
                                setVisibility(View.VISIBLE);
                    }
                    // Clears the previous drawable, sets the new bitmap, and then requests a
                    // redraw of the view.
                    fragmentMatchBinding.imageViewFinalImage.setImageBitmap(null);
                    fragmentMatchBinding.imageViewFinalImage.setImageBitmap(b);
                    fragmentMatchBinding.imageViewFinalImage.invalidate();
                }
            };

    /**
     * observer that gets notified of the QFingerprintService connection status
     */

    private Observer<Boolean> qFingerprintServiceConnectionStatusObserver =
            connected -> {
                Log.d(LOG_TAG, "QFingerprintConnected: " + connected);
                // Stores the value that the success callbacks read to decide whether to count a
                // result themselves.
                qFingerprintServiceConnected = connected;
            };

    /**
     * observable that gets set with the matched fingerId
     */

    private Observer<Integer> matchedFingerIdObserver =
            fingerId -> {
                Log.d(LOG_TAG, "MatchFingerId " + fingerId);
                // The value -1 is also what getFingerId returns on failure, so a failed reflection
                // lookup neither counts the attempt nor starts the next one.
                if (fingerId != -1) { // -1 means no matched fingerId is set

                    // A match-only collection has no per-section enrolled finger to compare
                    // against, so any valid id counts as a match.
                    if (collectionProgressData.isMatchOnlyCollection()) {
                        // no need for comparing enrolled and matched fingerIds.. Just increment matchCount
                        // and keep going.
                        matchCount++;
                    } else {
                        // Maps the section's finger code to the enrolled finger id. For example,
                        // if the expected id is 7, a matched id of 7 adds to matchCount and a
                        // matched id of 4 adds to noMatchCount.
                        int expectedFingerCode = collectionProgressData.getCurrentCollectionSection()
                                .getFinger().getCode();
                        int expectedFingerId = collectionProgressData
                                .getFingerIdForFingerCode(expectedFingerCode);
                        Log.d(LOG_TAG, "Expected fingerId: " + expectedFingerId);
                        Log.d(LOG_TAG, "Matched fingerId: " + fingerId);

                        if (expectedFingerId == fingerId) {
                            matchCount++;
                        } else {
                            noMatchCount++;
                        }
                    }

                    // Every valid id, whether it matched or not, uses up an attempt and requests
                    // the next authentication.
                    postAuth(true);
                }
            };

    /**
     * observable that gets set when a finger could not be acquired; counted as a no match
     */
    private Observer<Boolean> failedToAcquireObserver =
            qfpFailedToAcquireStatus -> {
                // Only true is handled; the false value written by the reset below is ignored.
                if (qfpFailedToAcquireStatus) {
                    Log.d(LOG_TAG, "failedToAcquire: " + qfpFailedToAcquireStatus);
                    noMatchCount++;
                    postAuth(false);
                    // The reset happens after counting so that the LiveData does not keep a true
                    // value that would be counted again when it is re-observed, for example after
                    // the view is recreated.
                    qFingerprintServiceViewModel.resetFailedToAcquireStatus();
                }
            };

    /**
     * This will get executed once collection progress data has been loaded
     */
    private Observer<CollectionProgressData> collectionProgressObserver = (
            collectionProgressData -> {
                Log.d(LOG_TAG, "Collection data changed");
                // Keeps the loaded data for postAuth, the finger-id comparison and the exit
                // dialogs.
                this.collectionProgressData = collectionProgressData;
                //we are starting with remaining as match attempts and
                //decrementing after every attempt till it reaches 0.
                Finger finger = collectionProgressData.getCurrentCollectionSection().getFinger();
                String hand = finger.getHand().getName();
                fragmentMatchBinding.textViewHand.setText(hand); //static view
                fragmentMatchBinding.textViewFinger.setText(finger.getCommonName());
                // The remaining attempts and the progress-bar maximum both come from the section's
                // match-attempt budget, so a reload resets the remaining count but not the match
                // or no-match counts.
                this.remainingAttemptsCount = collectionProgressData.getCurrentCollectionSection()
                        .getMatchAttempts();
                fragmentMatchBinding.progressBar.
                        setMax(this.remainingAttemptsCount);
                updateUi();
                int index = collectionProgressData.getCollectionSectionIndex();
                // Stamps the section with the local time in the yyMMdd_HHmmss pattern each time
                // the data is delivered.
                collectionProgressData.getCollectionSections().get(index).setStartTime(
                        new SimpleDateFormat("yyMMdd_HHmmss").format(new Date()));
            });

    /**
     * Reads the private mFingerprint field of the result and returns its biometric id. It returns
     * -1 when the field is missing, is inaccessible or holds null.
     */
    private int getFingerId(@NonNull FingerprintManager.AuthenticationResult result) {
        Log.d(LOG_TAG, "getFingerId by FM");
        try {
            // Use reflection to get the mFingerprint field.
            Field fingerprintField = result.getClass().getDeclaredField("mFingerprint");
            fingerprintField.setAccessible(true); // Allow access to private field

            Fingerprint fingerprint = (Fingerprint) fingerprintField.get(result);

            if (fingerprint != null) {
                Log.d(LOG_TAG, String.format("gid %d, fid %d, name %s, did %d",
                        fingerprint.getGroupId(), fingerprint.getBiometricId(), fingerprint.getName(),
                        fingerprint.getDeviceId()));
                Log.v(LOG_TAG, "found Fingerprint result object");
                return fingerprint.getBiometricId();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Invokes the getId method declared on the result's superclass and returns the identifier's
     * biometric id. It returns -1 when the method is missing, cannot be invoked or returns null.
     */
    private int getFingerId(@NonNull BiometricPrompt.AuthenticationResult result) {
        Log.d(LOG_TAG, "getFingerId by BP");
        try {
            // Use reflection to call the hidden getId method of the superclass.
            Class<?> mBiometric = (Class<?>) result.getClass().getSuperclass();
            Method getIdMethod = mBiometric.getDeclaredMethod("getId");
            getIdMethod.setAccessible(true); // Allow access to private method
            BiometricAuthenticator.Identifier identifier = (BiometricAuthenticator.Identifier) getIdMethod.invoke(result);
            if (identifier != null) {
                Log.d(LOG_TAG,
                        String.format("fid %d, name %s", identifier.getBiometricId(),
                                identifier.getName()));
                return identifier.getBiometricId();
            } else {
                Log.d(LOG_TAG, "null identifier");
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Confirms leaving the collection; choosing Cancel only dismisses the dialog and leaves
     * authentication running.
     */
    private void displayCollectionExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Exit Collection");
        builder.setMessage("You have chosen to exit this user's collection");
        builder.setPositiveButton("Exit", (dialog, id) -> {
                    dialog.dismiss();

                    // Stats for the current section are written with the counts so far, and then
                    // navigation goes straight to collection complete, skipping any remaining
                    // sections.
                    if (exportMatchStats) {
                        String fingerCode = collectionProgressData.getCurrentCollectionSection()
                                .getFinger().getCodeAsStringIvvStyle();
                        collectionProgressViewModel.writeStatsRecord(
                                collectionProgressData.getParticipantId(), fingerCode,
                                noMatchCount, matchCount);
                    }

                    MatchFragmentDirections.ActionMatchFragmentToCollectionCompleteFragment
                            action =
                            MatchFragmentDirections.actionMatchFragmentToCollectionCompleteFragment();
                    action.setMatchCount(matchCount);
                    action.setNoMatchCount(noMatchCount);
                    navController.navigate(action);
                }
        );
        builder.setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Has no Cancel button, so after a hardware error the only choice is to exit with the counts
     * so far.
     */
    private void displayCollectionExitDueToAnErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Exit Collection");
        builder.setMessage("Fingerprint HW error. Clear app data, restart device and start " +
                "collection.");
        builder.setPositiveButton("Exit", (dialog, id) -> {
                    dialog.dismiss();

                    if (exportMatchStats) {
                        String fingerCode = collectionProgressData.getCurrentCollectionSection()
                                .getFinger().getCodeAsStringIvvStyle();
                        collectionProgressViewModel.writeStatsRecord(
                                collectionProgressData.getParticipantId(), fingerCode,
                                noMatchCount, matchCount);
                    }
                    MatchFragmentDirections.ActionMatchFragmentToCollectionCompleteFragment
                            action =
                            MatchFragmentDirections.actionMatchFragmentToCollectionCompleteFragment();
                    action.setMatchCount(matchCount);
                    action.setNoMatchCount(noMatchCount);
                    navController.navigate(action);
                }
        );
        builder.show();
    }

    /**
     * Wraps a private monitor. doNotify wakes at most one waiter, and a notify with no waiter is
     * lost, so callers must check their own condition around doWait. An interrupt is swallowed,
     * and doWait simply returns.
     */
    private class ClassWaitNotify {
        MonitorObject monitorObject = new MonitorObject();
        public void doWait() {
            synchronized (monitorObject) {
                try {
                    Log.d(LOG_TAG, "Going in wait state for "+ MAX_WAIT_TIME + " ms");
                    monitorObject.wait(MAX_WAIT_TIME);
                } catch (InterruptedException e) {
                }
            }
        }

        public void doNotify() {
            synchronized (monitorObject) {
                Log.d(LOG_TAG, "Signalling");
                monitorObject.notify();
            }
        }
    }

    /**
     * Has no members and serves only as the lock object that ClassWaitNotify synchronizes on.
     */
    private class MonitorObject {
    }

    /**
     * Calls the hidden android.os.SystemProperties.set through reflection to write the vendor
     * lockout property; callers pass "0" to disable lockout and "1" to enable it. Every reflective
     * failure is rethrown as a RuntimeException.
     */
    private void setLockOutProperty(String flag)
    {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");

            // Get the static set method
            Method getMethod = systemPropertiesClass.getMethod("set", String.class, String.class);
            if (getMethod != null) {
               // A static method is invoked, so the receiver argument is ignored; the key's
               // persist prefix makes the system keep the value across reboots.
               getMethod.invoke(systemPropertiesClass,"persist.vendor.qfp.hal_enable_lockout",flag);
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
