/*
 * Shows the finger just enrolled, its place in the enrollment count, and whether more fingers
 * follow. After a delay it requests the copy operation through the activity-scoped
 * CollectionProgressViewModel. It keeps Next disabled until the result LiveData reports back. A
 * success advances and saves collection progress and lets Next navigate according to the new
 * current section's operation. A failure turns Next into a retry. Back presses and the toolbar's
 * up button are refused with an error balloon.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.melnomex.stargate.qfscollect.databinding.FragmentFingerEnrolledBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

public class FingerEnrolledFragment extends Fragment {

    private static final String LOG_TAG = "QfsCollect/FingerEnrolledFragment";

    private SetupViewModel setupViewModel;
    private CollectionProgressViewModel collectionProgressViewModel;
    private SetupData setupData;
    private CollectionProgressData collectionProgressData;

    private NavController navController;

    private FragmentFingerEnrolledBinding fragmentFingerEnrolledBinding;
    private TextView textViewHeaderFinger;
    private TextView textViewHeaderHand;
    private TextView textViewEnrollmentProgress;
    private TextView textViewEnrollmentTotal;
    private TextView textViewSubHeader;

    /**
     * Wait of 1500 ms between the view being ready and the first copy request being posted.
     */
    private static final long COPY_DELAY_IN_MILLIS = 1500L;

    private Toolbar activityToolbar;
    /**
     * Set once this finger's data is copied. It is kept across the screen's recreation, so that
     * the copy, and the advance to the next section, isn't made twice.
     */
    private boolean ivvDataCopied;

    /**
     * On SUCCESS the result is reset to NONE first, so a re-delivered SUCCESS (LiveData replays
     * the last value to a new observer) cannot advance progress twice. On FAILURE the Next button
     * offers the copy again.
     */
    private Observer<CollectionProgressViewModel.IvvOperationResult> ivvOperationResultObserver
            = new Observer<CollectionProgressViewModel.IvvOperationResult>() {
        @Override
        public void onChanged(CollectionProgressViewModel.IvvOperationResult ivvOperationResult) {

            // NONE, including the reset made right after SUCCESS, falls to default and changes
            // nothing.
            switch (ivvOperationResult) {
                case SUCCESS:

                    Log.d(LOG_TAG, "ivvOperationResult: Copy IVV Data Success");

                    //Reset the result to NONE
                    collectionProgressViewModel.setIvvOperationResultMutableLiveData(
                            CollectionProgressViewModel.IvvOperationResult.NONE);

                    //Update collection progress
                    ivvDataCopied = true;
                    // Advancing comes before saving so that the stored progress already names the
                    // next section.
                    collectionProgressData.advanceToNextCollectionSection();
                    collectionProgressViewModel.saveCollectionProgress();

                    //Ready to progress to the next stage
                    fragmentFingerEnrolledBinding.buttonNext.setEnabled(true);
                    fragmentFingerEnrolledBinding.buttonNext.setText(R.string.ffe_button_next);

                    break;

                case FAILURE:

                    // ivvDataCopied stays false here, which is what makes the click handler
                    // request the copy again.
                    Log.d(LOG_TAG, "ivvOperationResult: Copy IVV Data Failure");
                    fragmentFingerEnrolledBinding.buttonNext.setEnabled(true);
                    fragmentFingerEnrolledBinding.buttonNext.setText(R.string.ffe_retry_copy);
                    break;

                default:
                    break;
            }
        }
    };

    private Observer<CollectionProgressData> collectionProgressObserver
            = new Observer<CollectionProgressData>() {
        @Override
        public void onChanged(CollectionProgressData collectionProgressData) {

            Log.d(LOG_TAG, collectionProgressData.toString());

            FingerEnrolledFragment.this.collectionProgressData = collectionProgressData;

            Finger finger = collectionProgressData.getCurrentCollectionSection().getFinger();

            textViewHeaderHand.setText(finger.getHand().getName());
            textViewHeaderFinger.setText(finger.getCommonName());

            // The section index is zero-based, so one is added for display. For example, index 0
            // with 4 enrollment sections shows "1" over "4".
            textViewEnrollmentProgress
                    .setText(Integer.toString(collectionProgressData.getCollectionSectionIndex() + 1));

            textViewEnrollmentTotal
                    .setText(Integer.toString(collectionProgressData.getEnrollmentSectionsCount()));

            // With 4 enrollment sections, index 2 gives 4 > 3, so more fingers are to be added.
            // Index 3 gives 4 > 4, which is false, so all fingers are added.
            if (collectionProgressData.getEnrollmentSectionsCount() >
                    collectionProgressData.getCollectionSectionIndex() + 1) {
                textViewSubHeader.setText(R.string.ffe_sub_header_more_fingers_to_be_added);
            } else {
                textViewSubHeader.setText(R.string.ffe_sub_header_all_fingers_added);
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.button_next) {

                // After a failed copy Next tries the copy again
                if (!ivvDataCopied) {
                    // Disabling the button blocks repeat requests. Only ivvOperationResultObserver
                    // enables it again, on SUCCESS or FAILURE.
                    view.setEnabled(false);
                    fragmentFingerEnrolledBinding.buttonNext.setText(R.string.ffe_copying_data);
                    new IvvCopyHelper().run();
                    return;
                }

                // Here the copy has succeeded and advanced the section, so the index now names the
                // next section, whose operation decides where to go. With none left the collection
                // is over and the flow returns home.
                if (collectionProgressData.getCollectionSectionIndex() >=
                        collectionProgressData.getCollectionSections().size()) {
                    navController.navigate(R.id.homeFragment);
                } else if (collectionProgressData.getCurrentCollectionSection().getOperation() == Operation.ENROLL) {
                    navController.navigate(R.id.enrollmentInstructionFragment);
                } else {
                    navController.navigate(R.id.matchTransitionalFragment);
                }
            }
        }
    };

    /**
     * Created enabled and registered with the fragment as owner, so it takes every back press
     * while the fragment is started and is dropped when the fragment is destroyed.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Log.d(LOG_TAG, "handleOnBackPressed");
            displayNavigationNotPermitted();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        Log.d(LOG_TAG, "onCreate");

        //Set up custom back pressed callback to intercept user's backwards navigation attempts.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, onBackPressedCallback);
        onBackPressedCallback.setEnabled(true);

        // Read from the saved state, so a first start or a missing key yields false and the copy
        // is scheduled. The key must match the one written in onSaveInstanceState.
        ivvDataCopied = savedInstanceState != null && savedInstanceState.getBoolean("ivvDataCopied");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("ivvDataCopied", ivvDataCopied);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        //Set up a callback for the navigate-back button on top of activity window
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        // Up is routed to the same refusal as back, so neither way leaves the screen.
        activityToolbar.setNavigationOnClickListener(view -> onNavUpClicked());


        Log.d(LOG_TAG, "onCreateView");

        // Uses the activity's navigation host, and every destination in the click handler is
        // reached through it.
        navController = Navigation
                .findNavController(getActivity(), R.id.nav_host_fragment);

        // Inflate the layout for this fragment
        fragmentFingerEnrolledBinding = FragmentFingerEnrolledBinding.inflate(inflater, container, false);

        fragmentFingerEnrolledBinding.enrollmentProgressView.setAttemptsCompleted(16);

        fragmentFingerEnrolledBinding.buttonNext.setOnClickListener(onClickListener);

        textViewHeaderFinger = fragmentFingerEnrolledBinding.textViewFinger;
        textViewHeaderHand = fragmentFingerEnrolledBinding.textViewHand;
        textViewEnrollmentProgress = fragmentFingerEnrolledBinding.textViewProgess;
        textViewEnrollmentTotal = fragmentFingerEnrolledBinding.textViewTotal;
        textViewSubHeader = fragmentFingerEnrolledBinding.textViewSubHeader;

        return fragmentFingerEnrolledBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to the activity, so their data and LiveData are shared with
        // the other fragments of the flow and outlive this view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.requireActivity());
        setupViewModel = viewModelProvider.get(SetupViewModel.class);

        setupViewModel.getSetupDataLoadResult()
                .observe(getViewLifecycleOwner(), new Observer<SetupData>() {
                    @Override
                    public void onChanged(SetupData setupData) {
                        Log.d(LOG_TAG, "Setup data loaded: " + setupData.toString());
                        FingerEnrolledFragment.this.setupData = setupData;

                    }
                });

        collectionProgressViewModel =
                new ViewModelProvider(
                        this.requireActivity()).get(CollectionProgressViewModel.class);

        // Observers are bound to the view's lifecycle, so they are removed when the view is
        // destroyed and not added twice when it is rebuilt.
        collectionProgressViewModel.getCollectionProgressLoadResult()
                .observe(getViewLifecycleOwner(), collectionProgressObserver);

        collectionProgressViewModel.getIvvOperationResultMutableLiveData()
                .observe(getViewLifecycleOwner(), ivvOperationResultObserver);

        if (ivvDataCopied) {
            // Copied before the screen was made again, so Next goes on at once
            fragmentFingerEnrolledBinding.buttonNext.setText(R.string.ffe_button_next);
            return;
        }

        //Keep the next button disabled until the IVV data copy has finished
        fragmentFingerEnrolledBinding.buttonNext.setEnabled(false);
        // Button state is set only after the observers are registered. A replayed SUCCESS or
        // FAILURE may therefore overwrite it at once.
        fragmentFingerEnrolledBinding.buttonNext.setText(R.string.ffe_copying_data);

        Log.d(LOG_TAG, "Scheduling IVV data copy in " + COPY_DELAY_IN_MILLIS + " millis");

        // The handler runs on the main thread. The fragment learns the outcome only through the
        // result LiveData observed above.
        new Handler(Looper.getMainLooper()).postDelayed(new IvvCopyHelper(), COPY_DELAY_IN_MILLIS);
    }

    @Override
    public void onDestroyView() {

        Log.d(LOG_TAG, "onDestroyView");

        super.onDestroyView();
    }

    private void onNavUpClicked() {
        Log.d(LOG_TAG, "onNavUpClicked");
        displayNavigationNotPermitted();
    }

    private void displayNavigationNotPermitted() {
        // The balloon is anchored to the top of this fragment's root view.
        buildErrorBalloon(R.string.operation_not_permitted)
                .showAlignTop(fragmentFingerEnrolledBinding.getRoot());
    }

    /**
     * Builds a full-width red balloon with an error icon and no arrow. Its text is treated as
     * HTML, and it dismisses itself after 2000 ms.
     */
    private Balloon buildErrorBalloon(int stringResourceId) {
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
                .setText(getString(stringResourceId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .setAutoDismissDuration(2000L)
                .build();
    }

    /**
     * Uses postValue, which may be called from any thread and delivers on the main thread. Posts
     * made before delivery collapse into the last value.
     */
    private class IvvCopyHelper implements Runnable {
        @Override
        public void run() {
            CollectionProgressViewModel.IvvOperation ivvOperation
                    = CollectionProgressViewModel.IvvOperation.COPY;

            collectionProgressViewModel.getIvvOperationMutableLiveData()
                    .postValue(ivvOperation);
        }
    }
}
