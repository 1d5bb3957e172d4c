/*
 * Runs one fingerprint enrollment for the finger that the shared collection progress marks as
 * current, and shows its progress. onStart asks EnrollmentHelper for a challenge. When the
 * challenge callback fires, performSEnroll runs on an executor thread with the inner receiver,
 * whose onEnrollResult counts attempts, updates the progress view and guidance, and, at zero
 * remaining, revokes the challenge, records the fingerprint ID and navigates on. A timeout or a
 * failure to start pops the back stack, and onStop cancels an unfinished enrollment and revokes
 * its challenge. Settings come from shared preferences in onCreate, while activity-scoped view
 * models supply the finger header, final image and sensor location.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.IFingerprintServiceReceiver;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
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
import androidx.preference.PreferenceManager;

import com.melnomex.stargate.fingerprintmanager.EnrollmentHelper;
import com.melnomex.stargate.qfscollect.databinding.FragmentEnrollmentBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Its fields are shared by the main thread, the executor thread and the receiver's callbacks, so
 * ordering between those threads matters when changing them.
 */
public class EnrollmentFragment extends Fragment {

    private static final String LOG_TAG = "QfsCollect/EnrollmentFragment";
    /**
     * Runs only the performSEnroll task in this class. It is shut down in onDestroy, after which
     * it accepts no further tasks.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(2);
    private NavController navController;
    /**
     * A new token is created in each onStart and given to performSEnroll, and onStop passes the
     * same token to performCancelEnroll.
     */
    private Binder binder;
    private EnrollmentHelper enrollmentHelper;
    private EnrollIFingerprintServiceReceiver enrollIFingerprintServiceReceiver;
    /**
     * Written by the challenge callback, then read by the enroll task, by the completion path and
     * by onStop, which revokes it.
     */
    private long challengeId;
    /**
     * Set true once the challenge request returns without an exception and false only when
     * remaining reaches 0. onStop cancels only while it is true, so a completed enrollment is not
     * cancelled.
     */
    private boolean enrollmentInProgress;
    /**
     * Counts enroll results with remaining below 99. It is changed only on the UI thread and reset
     * to 0 when onStop cancels.
     */
    private int enrollmentAttempt;
    private Toolbar activityToolbar;
    private Vibrator vibrator;
    /**
     * Latest value from collectionProgressObserver. The completion path reads it to find the
     * finger that the new fingerprint ID belongs to.
     */
    private CollectionProgressData collectionProgressData;
    @Nullable
    private CollectionProgressViewModel collectionProgressViewModel;
    @Nullable
    private QFingerprintServiceViewModel qFingerprintServiceViewModel;
    @Nullable
    private TextView textViewHeaderHand;
    @Nullable
    private TextView textViewHeaderFinger;
    @Nullable
    private FragmentEnrollmentBinding fragmentEnrollmentBinding;
    private FingerprintManager fingerprintManager;
    SharedPreferences sharedPreferences;
    // setting
    private boolean displayFinalImage;
    private boolean displayTipAndEdgeEnrollGuidance;
    /**
     * The three thresholds split attempt counts into stages. With tip 5, left 10 and right 15,
     * attempts 5 to 9 show tip guidance, 10 to 14 the left edge, 15 and above the right edge, and
     * 1 to 4 none.
     */
    private int displayTipEnrollGuidanceAtEnrollCount;
    private int displayLeftEdgeEnrollGuidanceAtEnrollCount;
    private int displayRightEdgeEnrollGuidanceAtEnrollCount;
    private boolean displaySensorLocation;
    private boolean useSettingSensorLocation;
    /**
     * The four coordinates start from preferences and are overwritten by sensorLocationObserver
     * unless useSettingSensorLocation is set.
     */
    private int sensorLocationTopLeftX;
    private int sensorLocationTopLeftY;
    private int sensorLocationBotRightX;
    private int sensorLocationBotRightY;
    /**
     * Passed unchanged as the PIN argument of performSEnroll.
     */
    private static final String USER_PIN = "0000";
    /**
     * Handed to the progress view in onCreateView. A stored 0 is replaced by 16 in onCreate.
     */
    private int noOfTapForEnrollment;
    /**
     * Bound to the main looper in onCreate. It posts the back-stack pop after a failed challenge
     * request and the sensor drawing work.
     */
    private Handler handler;
    private
    @NonNull
    Observer<Bitmap> bitmapObserver = bitmap -> {
        // A null bitmap is ignored. This observer can only make the image visible: when
        // displayFinalImage is false, the view stays invisible from onCreateView but still
        // receives each bitmap.
        if (bitmap != null) {
            Log.d(LOG_TAG, "FINAL_IMAGE received");
            if (displayFinalImage) {
                fragmentEnrollmentBinding.imageViewFinalImage.setVisibility(View.VISIBLE);
            }
            fragmentEnrollmentBinding.imageViewFinalImage.setImageBitmap(null);
            fragmentEnrollmentBinding.imageViewFinalImage.setImageBitmap(bitmap);
            fragmentEnrollmentBinding.imageViewFinalImage.invalidate();
        }
    };
    private
    @NonNull
    Observer<String> sensorLocationObserver = sensorLocationText -> {
        // Strings of two characters or fewer are ignored, because the first two characters are a
        // prefix and leave nothing to parse.
        if (sensorLocationText != null && sensorLocationText.length() > 2) {
            if(!useSettingSensorLocation) {
                // sensor location arrives as a two-character prefix followed by comma-separated coordinates

                // remove the prefix
                sensorLocationText = sensorLocationText.substring(2);
                // The tokenizer starts with whitespace delimiters, and each nextToken(",")
                // switches it to commas. For example, "xx10,20,300,400" gives 10, 20, 300 and 400.
                // A missing token keeps the earlier value, and a non-numeric token makes parseInt
                // throw NumberFormatException.
                StringTokenizer stringTokenizer = new StringTokenizer(sensorLocationText);
                sensorLocationTopLeftX = stringTokenizer.hasMoreTokens() ? Integer.parseInt(stringTokenizer.nextToken(",")) : sensorLocationTopLeftX;
                sensorLocationTopLeftY = stringTokenizer.hasMoreTokens() ? Integer.parseInt(stringTokenizer.nextToken(",")) : sensorLocationTopLeftY;
                sensorLocationBotRightX = stringTokenizer.hasMoreTokens() ? Integer.parseInt(stringTokenizer.nextToken(",")) : sensorLocationBotRightX;
                sensorLocationBotRightY = stringTokenizer.hasMoreTokens() ? Integer.parseInt(stringTokenizer.nextToken(",")) : sensorLocationBotRightY;
                // Values parsed here take effect only when drawSensorLocation next runs its posted
                // work, which is started from onResume.
                Log.d(LOG_TAG, "TEAV sensor loc: (" + sensorLocationTopLeftX + "," + sensorLocationTopLeftY + "," + sensorLocationBotRightX + "," + sensorLocationBotRightY + ")");
            } else {
                // sensor location is already with user set.
                Log.d(LOG_TAG, "Setting sensor loc:(" + sensorLocationTopLeftX + "," + sensorLocationTopLeftY + "," + sensorLocationBotRightX + "," + sensorLocationBotRightY + ")");
            }
        }

    };
    private
    @NonNull
    Observer<CollectionProgressData> collectionProgressObserver = new Observer<CollectionProgressData>() {
        @Override
        public void onChanged(CollectionProgressData updatedCollectionProgressData) {
            // Keeps the latest value so the completion path in onEnrollResult can find the current
            // section.
            collectionProgressData = updatedCollectionProgressData;
            Log.d(LOG_TAG, "Collection data changed");
            Log.d(LOG_TAG, updatedCollectionProgressData.toString());
            // The header shows the hand name and the finger's common name of the current section.
            CollectionSection currentCollectionSection = updatedCollectionProgressData.getCurrentCollectionSection();
            Finger currentSelectedFinger = currentCollectionSection.getFinger();
            textViewHeaderHand.setText(currentSelectedFinger.getHand().getName());
            textViewHeaderFinger.setText(currentSelectedFinger.getCommonName());
            // mark start time of the current selected finger's current section
            String startTimestampFormatted = new SimpleDateFormat("yyMMdd_HHmmss").format(new Date());
            currentCollectionSection.setStartTime(startTimestampFormatted);
        }
    };
    /**
     * Stays enabled for the fragment's lifetime, so Back never leaves this screen. Only
     * completion, a timeout or a failed start navigate away.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            // Handle the back button event
            Log.d(LOG_TAG, "handleOnBackPressed");
            displayNavigationNotPermitted();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this /* lifecycle owner */, onBackPressedCallback);

        // Enabled by default (i.e. `True` parameter when initializing) so that the OnBackPressedCallback will be invoked.
        // Disabled (i.e. `False` parameter when initializing) so that the OnBackPressedCallback is not invoked.
        onBackPressedCallback.setEnabled(true);

        // Restore preferences
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // List-style settings are stored as strings and parsed with Integer.valueOf, so a
        // non-numeric stored value throws NumberFormatException here.
        displayFinalImage = sharedPreferences.getBoolean(getString(R.string.pref_key_displayFinalImageDuringEnrollAndMatch), false);
        displayTipAndEdgeEnrollGuidance = sharedPreferences.getBoolean(getString(R.string.pref_key_displayTipAndEdgeEnrollGuidance), false);
        // With the default of 99, tip guidance appears only from the 99th counted attempt onward.
        displayTipEnrollGuidanceAtEnrollCount = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_key_displayTipEnrollGuidanceAtEnrollCount), "99"));
        displayLeftEdgeEnrollGuidanceAtEnrollCount = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_key_displayLeftEdgeEnrollGuidanceAtEnrollCount), "99"));
        displayRightEdgeEnrollGuidanceAtEnrollCount = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_key_displayRightEdgeEnrollGuidanceAtEnrollCount), "99"));
        displaySensorLocation = sharedPreferences.getBoolean(getString(R.string.pref_displaySensorLocation), true);
        // When true, the coordinates read below are kept and the device-reported location is only
        // logged.
        useSettingSensorLocation = sharedPreferences.getBoolean(getString(R.string.pref_useSettingSensorLocation), false); //By Default, device gives sensor location
        sensorLocationTopLeftX = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_sensorLocation_topLeftX), "0"));
        sensorLocationTopLeftY = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_sensorLocation_topLeftY), "0"));
        sensorLocationBotRightX = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_sensorLocation_botRightX), "0"));
        sensorLocationBotRightY = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_sensorLocation_botRightY), "0"));
        noOfTapForEnrollment = Integer.valueOf(sharedPreferences.getString(getString(R.string.pref_key_noOfTapForEnrollment), "20"));
        Log.d(LOG_TAG, "No of tap set for enrollment " + noOfTapForEnrollment);
	    
	    //Default value
        if (noOfTapForEnrollment == 0) {
            Log.e(LOG_TAG, "Can not set no of enrollment as 0. Setting it 16");
            noOfTapForEnrollment = 16;
        }

        // The preference reads above can call getString before super.onCreate because the fragment
        // is already attached by then.
        super.onCreate(savedInstanceState);
        // Used by onAcquired to give haptic feedback on a good image.
        vibrator = getContext().getSystemService(Vibrator.class);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Log.d(LOG_TAG, "onAttach");
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        // Set the back navigation click.
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar Up button is blocked as well: it shows the same balloon as Back.
        activityToolbar.setNavigationOnClickListener(v -> onNavUpClicked());

        // Inflate the layout for this fragment
        fragmentEnrollmentBinding = FragmentEnrollmentBinding.inflate(inflater, container, false);
        textViewHeaderHand = fragmentEnrollmentBinding.textViewHeaderHand;
        textViewHeaderFinger = fragmentEnrollmentBinding.textViewHeaderFinger;
        // The visibility setting is applied once per view. The bitmap observer can later switch
        // the image to visible, but never back.
        if (displayFinalImage) {
            fragmentEnrollmentBinding.imageViewFinalImage.setVisibility(View.VISIBLE);
        } else {
            fragmentEnrollmentBinding.imageViewFinalImage.setVisibility(View.INVISIBLE);
        }
        // With guidance enabled, the pad instruction replaces the default explanation until
        // onEnrollResult reaches a threshold.
        if (displayTipAndEdgeEnrollGuidance) {
            fragmentEnrollmentBinding.textViewExplanation.setText(getString(R.string.fe_enrollment_instruction_sub_header_pad));
        }
        fragmentEnrollmentBinding.enrollmentProgressView.showCircularEnrollmentProgressBar(true);
        fragmentEnrollmentBinding.enrollmentProgressView.showDisplayFingerTipEnrollProgressBar(false);
        // The progress view gets the tap total here, and onEnrollResult later feeds it the
        // completed attempt count.
        fragmentEnrollmentBinding.enrollmentProgressView.setNoOfTapForEnrollment(noOfTapForEnrollment);
        return fragmentEnrollmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so their data is shared with other
        // fragments of the same activity and outlives this fragment.
        collectionProgressViewModel = new ViewModelProvider(requireActivity()).get(CollectionProgressViewModel.class);
        collectionProgressViewModel.getCollectionProgressLoadResult()
                // This `observe` method accept managed lifecycle instead of requiring unsubscribe when detached.
                .observe(getViewLifecycleOwner(), collectionProgressObserver);

        qFingerprintServiceViewModel = new ViewModelProvider(requireActivity()).get(QFingerprintServiceViewModel.class);
        // All three observers are bound to the view lifecycle, so they stop with onDestroyView and
        // re-register with each new view.
        qFingerprintServiceViewModel.getBitmapMutableLiveData().observe(getViewLifecycleOwner(), bitmapObserver);
        qFingerprintServiceViewModel.getSensorLocation().observe(getViewLifecycleOwner(), sensorLocationObserver);
    }

    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart");
        super.onStart();

        // A fresh token per start means onStop's cancel targets the enrollment started by this
        // start.
        binder = new Binder();
        fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        enrollIFingerprintServiceReceiver = new EnrollIFingerprintServiceReceiver();
        enrollmentHelper = new EnrollmentHelper(fingerprintManager);
        boolean challengeRequested = false;
        try {
            //perform generate challenge, we will get challenge onChallengeGenerated
            enrollmentHelper.performGenerateChallenge(new EnrollmentHelper.GenerateChallengeCallbackProxy() {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (method.getName().equals("onChallengeGenerated")) {
                        long challenge = (long) args[2];
                        challengeId = challenge;
                        Log.d(LOG_TAG, "challengeId: " + challenge);

                        // performSEnroll runs on the executor pool rather than on the thread that
                        // delivered the callback.
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                boolean enrollmentStarted = false;
                                try {
                                    // A reflection failure is printed, and the screen returns to
                                    // the instructions as on a timeout.
                                    enrollmentHelper.performSEnroll(getActivity(), USER_PIN, challengeId, enrollIFingerprintServiceReceiver, getActivity().getPackageName(), binder);
                                    enrollmentStarted = true;
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                } catch (InstantiationException e) {
                                    e.printStackTrace();
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }
                                // The pop is sent to the UI thread because this check runs on an
                                // executor thread.
                                if (!enrollmentStarted) {
                                    getActivity().runOnUiThread(() -> navController.popBackStack());
                                }
                            }
                        });
                    }
                    return null;
                }
            });
            // Set as soon as the request returns, before the challenge arrives, so from this point
            // onStop cancels and revokes.
            enrollmentInProgress = true;
            challengeRequested = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Without a challenge no enrollment can run: back to the instructions, as on a timeout
        if (!challengeRequested) {
            // Posted through the main handler, so the pop runs after onStart has returned rather
            // than during it.
            handler.post(() -> navController.popBackStack());
        }
    }

    @Override
    public void onResume() {
        Log.d(LOG_TAG, "onResume");
        super.onResume();
        // Runs on every resume, so coordinates received while stopped are applied when the screen
        // returns.
        drawSensorLocation();
    }

    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(LOG_TAG, "onStop");
        // A timeout leaves this flag true, so the onStop that follows the timeout's pop still
        // cancels and revokes.
        if (enrollmentInProgress) {
            Log.d(LOG_TAG, "Enrollment in progress, cancelling.....");
            // User either navigated to some other fragment on AppBar OR pressed Options Menu Down Arrow / back key
            try {
                // The cancel is sent first with this start's token, then the challenge is revoked.
                enrollmentHelper.performCancelEnroll(binder);
                // The challenge of the cancelled enrollment isn't needed any more; each start
                // generates its own.
                enrollmentHelper.performRevokeChallenge(challengeId);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // Clearing the progress view and the counter lets the next onStart count from zero.
            fragmentEnrollmentBinding.enrollmentProgressView.reset();
            enrollmentAttempt = 0;
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Log.d(LOG_TAG, "onDestroyView");
        super.onDestroyView();
        if (fragmentEnrollmentBinding.imageViewEnrollGuidance.getVisibility() == View.VISIBLE)
            fragmentEnrollmentBinding.imageViewEnrollGuidance.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        // Tasks already running finish; no new ones are accepted.
        executorService.shutdown();
        super.onDestroy();
    }


    /**
     * Its callbacks can arrive off the main thread, which is why every view change and navigation
     * here goes through runOnUiThread.
     */
    private class EnrollIFingerprintServiceReceiver extends IFingerprintServiceReceiver.Stub {

        @Override
        public void onEnrollResult(Fingerprint fp,
                                   int remaining) throws RemoteException {
            Log.d(LOG_TAG, "onEnrollResult deviceId: " + fp.getDeviceId() +
                    " fingerId: " + fp.getBiometricId() + " groupId: " + fp.getGroupId() +
                    " remaining " + remaining);
            // Results with remaining of 99 or more are only logged: they neither count as an
            // attempt nor complete the enrollment.
            if(remaining < 99) {
                getActivity().runOnUiThread(() -> {
                    // Incremented on the UI thread, where onStop also resets it, so the counter is
                    // only touched from one thread.
                    enrollmentAttempt++;
                    Log.d(LOG_TAG, "enrollmentAttempt: " + enrollmentAttempt);
                    fragmentEnrollmentBinding.enrollmentProgressView.setAttemptsCompleted(enrollmentAttempt);
                    fragmentEnrollmentBinding.enrollmentProgressView.invalidate();
                    if(displayTipAndEdgeEnrollGuidance) {
                        Log.d(LOG_TAG, "User wants to display enrollment guidance");
                        // The ranges are checked in order: tip, left edge, right edge. Only the
                        // tip branch sets the guidance image visible; the edge branches change the
                        // image and text.
                        if (enrollmentAttempt >= displayTipEnrollGuidanceAtEnrollCount && enrollmentAttempt < displayLeftEdgeEnrollGuidanceAtEnrollCount) {
                            Log.d(LOG_TAG, "Enrollment guidance: place tip");
                            fragmentEnrollmentBinding.textViewExplanation.setText(getString(R.string.fe_enrollment_instruction_sub_header_tip));
                            fragmentEnrollmentBinding.imageViewEnrollGuidance.setImageResource(R.drawable.ic_tip_optimized);
                            fragmentEnrollmentBinding.imageViewEnrollGuidance.setVisibility(View.VISIBLE);
                        } else if (enrollmentAttempt >= displayLeftEdgeEnrollGuidanceAtEnrollCount && enrollmentAttempt < displayRightEdgeEnrollGuidanceAtEnrollCount) {
                            Log.d(LOG_TAG, "Enrollment guidance: place edges");
                            fragmentEnrollmentBinding.textViewExplanation.setText(getString(R.string.fe_enrollment_instruction_sub_header_Edges));
                            fragmentEnrollmentBinding.imageViewEnrollGuidance.setImageResource(R.drawable.ic_left_optimized);
                        } else if (enrollmentAttempt >= displayRightEdgeEnrollGuidanceAtEnrollCount) {
                            Log.d(LOG_TAG, "Enrollment guidance: place edges");
                            fragmentEnrollmentBinding.textViewExplanation.setText(getString(R.string.fe_enrollment_instruction_sub_header_Edges));
                            fragmentEnrollmentBinding.imageViewEnrollGuidance.setImageResource(R.drawable.ic_right_optimized);
                        }
                    }
                });

                // Zero remaining means the enrollment is finished.
                if (remaining == 0) {
                    // Cleared before navigating, so the onStop triggered by leaving this screen
                    // neither cancels nor revokes a second time.
                    enrollmentInProgress = false;
                    try {
                        enrollmentHelper.performRevokeChallenge(challengeId);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Enrollment is completed, update the collection progress.
                    getActivity().runOnUiThread(() -> {
                        // Store the enrolled fingerprint ID for the current selected finger
                        CollectionSection collectionSection = collectionProgressData.getCurrentCollectionSection();
                        int fingerCode = collectionSection.getFinger().getCode();
                        // The new fingerprint's biometric ID is stored under the current finger's
                        // code, for use by later screens.
                        collectionProgressData.setFingerIdForFingerCode(fingerCode, fp.getBiometricId());
                        navController.navigate(R.id.fingerEnrolledFragment);
                    });

                }
            }
        }

        @Override
        public void onAuthenticationSucceeded(Fingerprint fp, int userId, boolean challenge) {
        // NO-OP
        }

        @Override
        public void onAuthenticationFailed() {
        // NO-OP
        }

        @Override
        public void onError(int error, int vendorCode) throws RemoteException {
            // Only the timeout leaves the screen; the others are just logged and enrollment stays
            // on screen. Codes not listed here, including vendor codes other than exactly
            // FINGERPRINT_ERROR_VENDOR_BASE, are not logged at all.
            if (error == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) { // Hardware is unavailable. Try again later.
                printErrorInLogcat(error, "FINGERPRINT_ERROR_HW_UNAVAILABLE", vendorCode);
            } else if (error == FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS) { // Error state returned when the sensor was unable to process the current image.
                printErrorInLogcat(error, "FINGERPRINT_ERROR_UNABLE_TO_PROCESS", vendorCode);
            } else if (error == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT) { // Error state returned if the current request has been running too long. This is intended to prevent programs from waiting for the fingerprint sensor indefinitely. The timeout is platform-dependent.
                printErrorInLogcat(error, "FINGERPRINT_ERROR_TIMEOUT", vendorCode);
                // Leaving also triggers onStop, which cancels the enrollment and revokes the
                // challenge because enrollmentInProgress is still true.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        navController.popBackStack();
                    }
                });

            } else if (error == FingerprintManager.FINGERPRINT_ERROR_NO_SPACE) { // Error state returned for operations like enrollment; the operation cannot be completed because there's not enough storage remaining to complete the operation.
                printErrorInLogcat(error, "FINGERPRINT_ERROR_NO_SPACE", vendorCode);
            } else if (error == FingerprintManager.FINGERPRINT_ERROR_CANCELED) { // The operation was canceled because the fingerprint sensor is unavailable. For example, this may happen when the user is switched, the device is locked or another pending operation prevents or disables it.
                printErrorInLogcat(error, "FINGERPRINT_ERROR_CANCELED", vendorCode);
            } else if (error == FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_REMOVE) {
                printErrorInLogcat(error, "FINGERPRINT_ERROR_UNABLE_TO_REMOVE", vendorCode);
            } else if (error == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                printErrorInLogcat(error, "FINGERPRINT_ERROR_LOCKOUT", vendorCode);
            } else if (error == FingerprintManager.FINGERPRINT_ERROR_VENDOR_BASE) {
                printErrorInLogcat(error, "FINGERPRINT_ERROR_VENDOR_BASE", vendorCode);
            }
        }

        @Override
        public void onAcquired(int acquiredInfo, int vendorCode) throws RemoteException {
            // Stays "unknown" for any code not matched below, including vendor codes other than
            // exactly the vendor base.
            String acquiredInfoString = "unknown";
            if (acquiredInfo == FingerprintManager.FINGERPRINT_ACQUIRED_GOOD) { // The image acquired was good.
                acquiredInfoString = "FINGERPRINT_ACQUIRED_GOOD";
                // Only a good image gives haptic feedback; every other code is just logged.
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK));
            } else if (acquiredInfo == FingerprintManager.FINGERPRINT_ACQUIRED_PARTIAL) { // Only a partial fingerprint image was detected.
                acquiredInfoString = "FINGERPRINT_ACQUIRED_PARTIAL";
            } else if (acquiredInfo == FingerprintManager.FINGERPRINT_ACQUIRED_INSUFFICIENT) { // The fingerprint image was too noisy to process due to a detected condition (for example, wet or dirty).
                acquiredInfoString = "FINGERPRINT_ACQUIRED_INSUFFICIENT";
            } else if (acquiredInfo == FingerprintManager.FINGERPRINT_ACQUIRED_IMAGER_DIRTY) { // The fingerprint image was too noisy due to suspected or detected dirt on the sensor.
                acquiredInfoString = "FINGERPRINT_ACQUIRED_IMAGER_DIRTY";
            } else if (acquiredInfo == FingerprintManager.FINGERPRINT_ACQUIRED_TOO_SLOW) { // The fingerprint image was unreadable due to lack of motion.
                acquiredInfoString = "FINGERPRINT_ACQUIRED_TOO_SLOW";
            } else if (acquiredInfo == FingerprintManager.FINGERPRINT_ACQUIRED_TOO_FAST) { // The fingerprint image was incomplete due to quick motion.
                acquiredInfoString = "FINGERPRINT_ACQUIRED_TOO_FAST";
            } else if (acquiredInfo == 6) { // FINGERPRINT_ACQUIRED_DETECTED
                acquiredInfoString = "FINGERPRINT_ACQUIRED_DETECTED";
            } else if (acquiredInfo == FingerprintManager.FINGERPRINT_ACQUIRED_VENDOR_BASE) { // Vendor-specific acquisition messages start at this value
                acquiredInfoString = "FINGERPRINT_ACQUIRED_VENDOR_BASE";
            }
            Log.d(LOG_TAG, " acquiredInfo: " + acquiredInfo + "(" + acquiredInfoString + ")" + " vendorCode : " + vendorCode);
        }

        /**
         * The remaining callbacks are unused by enrollment and left empty.
         */
        @Override
        public void onRemoved(Fingerprint fp, int remaining) throws RemoteException {

        }

        @Override
        public void onUdfpsPointerDown(int sensorId) {

        }

        @Override
        public void onUdfpsPointerUp(int sensorId) {

        }

        @Override
        public void onUdfpsOverlayShown() {

        }

        /**
         * Left empty: the challenge is delivered to the proxy passed to performGenerateChallenge
         * in onStart.
         */
        @Override
        public void onChallengeGenerated(int sensorId, int userId, long challenge) throws RemoteException {

        }

        @Override
        public void onFingerprintDetected(int sensorId, int groupId, boolean isFingerPrintMatched) throws RemoteException {

        }
    }

    /**
     * Logs at debug level the code, its name and the vendor code for onError.
     */
    private void printErrorInLogcat(int error, String errorString, int vendorCode) {
        Log.d(LOG_TAG, " error " + error + "(" + errorString + ") vendorCode " + vendorCode);
    }

    private void onNavUpClicked() {
        Log.d(LOG_TAG, "onNavUpClicked");
        displayNavigationNotPermitted();
    }

    /**
     * Shared by Back and the toolbar Up button: shows the balloon aligned to the top of the root
     * view.
     */
    private void displayNavigationNotPermitted() {
        Balloon balloon = buildErrorBalloon(R.string.operation_not_permitted);
        balloon.showAlignTop(fragmentEnrollmentBinding.getRoot());
    }

    private
    @NonNull
    Balloon buildErrorBalloon(int messageResource) {
        // Builds a full-width balloon with no arrow, HTML text, an error icon and red background,
        // which fades in and dismisses itself after 2000 ms.
        Balloon balloon = new Balloon.Builder(getContext())
                .setIsVisibleArrow(false)
                .setWidthRatio(1.0f)
                .setCornerRadius(1f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(messageResource))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .setAutoDismissDuration(2000L)
                .build();
        return balloon;
    }

    // Positions the enrollment progress view over the sensor location on the main thread.
    private void drawSensorLocation() {
        // Posted to the main handler so the work runs after onResume returns and reads the
        // coordinates current at that moment.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The size is the box's width and height: corners (100,200) and (300,500) give 200
                // by 300.
                fragmentEnrollmentBinding.enrollmentProgressView.setSensorLocation(sensorLocationBotRightX - sensorLocationTopLeftX, sensorLocationBotRightY - sensorLocationTopLeftY);
                // When the setting is off, only the size is set; position and visibility stay as
                // the layout left them.
                if(displaySensorLocation) {
                    Log.d(LOG_TAG, "User wants QfsCollect to display the sensor location and enrollment progress UI");

                    String sensorLocationString = new StringBuilder()
                            .append(sensorLocationTopLeftX).append(",")
                            .append(sensorLocationTopLeftY).append(",")
                            .append(sensorLocationBotRightX).append(",")
                            .append(sensorLocationBotRightY).toString();
                    Log.d(LOG_TAG, "Sensor Location: " + sensorLocationString);

                    // Built from the comma-joined corners and the root view, and supplies the
                    // corner relative to the parent for placement.
                    SensorLocation sensorLocation = new SensorLocation(sensorLocationString, fragmentEnrollmentBinding.getRoot());
                    Log.d(LOG_TAG, sensorLocation.toString());
                    // Posted to the root so it runs after layout, when getWidth and getHeight are
                    // known. The measured size is then fixed into the layout params.
                    fragmentEnrollmentBinding.getRoot().post(() -> {
                        ViewGroup.LayoutParams lp = fragmentEnrollmentBinding.enrollmentProgressView.getLayoutParams();
                        lp.width = fragmentEnrollmentBinding.enrollmentProgressView.getWidth();
                        lp.height = fragmentEnrollmentBinding.enrollmentProgressView.getHeight();
                        fragmentEnrollmentBinding.enrollmentProgressView.setLayoutParams(lp);
                        // A fixed 220 is subtracted from both coordinates before placing the view.
                        int depthCameraDrawInfoViewOffset = 220;
                        fragmentEnrollmentBinding.enrollmentProgressView.setX(sensorLocation.getTopLeftXRelativeToParent() - depthCameraDrawInfoViewOffset);
                        fragmentEnrollmentBinding.enrollmentProgressView.setY(sensorLocation.getTopLeftYRelativeToParent() - depthCameraDrawInfoViewOffset);
                    });

                    // Made visible at once, before the posted placement runs.
                    fragmentEnrollmentBinding.enrollmentProgressView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
