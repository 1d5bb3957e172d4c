package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.melnomex.stargate.qfscollect.databinding.FragmentSectionCompleteBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

/**
 * A simple {@link Fragment} subclass shown when a match section is complete.
 */
public class SectionCompleteFragment extends Fragment {
    private static final String LOG_TAG = "QfsCollect/SectionCompleteFragment";

    private static final long COPY_DELAY_IN_MILLIS = 1500;

    private FragmentSectionCompleteBinding fragmentSectionCompleteBinding;
    private NavController navController;
    private CollectionProgressData collectionProgressData;
    private CollectionProgressViewModel collectionProgressViewModel;
    private Toolbar activityToolbar;
    /**
     * Set once this section's data is copied. It is kept across the screen's recreation, so that
     * the copy, and the advance to the next section, isn't made twice.
     */
    private boolean ivvDataCopied;

    public SectionCompleteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");

        // This callback will only be called when this fragment is at least Started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Enable the back button callback
        onBackPressedCallback.setEnabled(true);

        ivvDataCopied = savedInstanceState != null && savedInstanceState.getBoolean("ivvDataCopied");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("ivvDataCopied", ivvDataCopied);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        // Up on the shared activity toolbar is routed to the same blocked-navigation balloon as
        // back.
        activityToolbar.setNavigationOnClickListener((View v) -> onNavUpClicked());

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // Inflate the layout for this fragment
        fragmentSectionCompleteBinding = FragmentSectionCompleteBinding.inflate(inflater, container, false);
        fragmentSectionCompleteBinding.buttonNext.setOnClickListener(onClickListener);

        int matchCount = SectionCompleteFragmentArgs.fromBundle(getArguments()).getMatchCount();
        int noMatchCount = SectionCompleteFragmentArgs.fromBundle(getArguments()).getNoMatchCount();

        // Total attempts is match plus no-match. For example, 8 matches and 2 no-matches show 10.
        fragmentSectionCompleteBinding.matchStatistics.textViewAllAttempts.setText(Integer.toString(matchCount + noMatchCount));
        fragmentSectionCompleteBinding.matchStatistics.textViewMatchCount.setText(Integer.toString(matchCount));
        fragmentSectionCompleteBinding.matchStatistics.textViewNoMatchCount.setText(Integer.toString(noMatchCount));

        return fragmentSectionCompleteBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped, so the progress data and the IVV results are shared with the fragments
        // that produce them.
        collectionProgressViewModel = new ViewModelProvider(requireActivity()).get(CollectionProgressViewModel.class);
        collectionProgressViewModel.getCollectionProgressLoadResult().observe(getViewLifecycleOwner(), collectionProgressObserver);
        collectionProgressViewModel.getIvvOperationResultMutableLiveData().observe(getViewLifecycleOwner(), ivvOperationResultObserver);

        if (ivvDataCopied) {
            // Copied before the screen was made again, so Next goes on at once
            fragmentSectionCompleteBinding.buttonNext.setText(R.string.fsc_next);
            return;
        }

        // Disable the next button, since we can only proceed after the IVV data copy operation
        fragmentSectionCompleteBinding.buttonNext.setEnabled(false);
        // Next stays disabled with the copying label until the copy's result arrives.
        fragmentSectionCompleteBinding.buttonNext.setText(R.string.fsc_copying_data);

        Log.d(LOG_TAG, "Scheduling IVV data copy in " + COPY_DELAY_IN_MILLIS + " millis");

        // Request the IVV data copy after a fixed delay
        new Handler(Looper.getMainLooper()).postDelayed(new IvvCopyHelper(), COPY_DELAY_IN_MILLIS);

    }

    @Override
    public void onDestroyView() {
        Log.d(LOG_TAG, "onCreateView");
        super.onDestroyView();
    }

    // Click listener for the UI buttons
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After a failed copy the button tries the copy again
            if (!ivvDataCopied) {
                v.setEnabled(false);
                fragmentSectionCompleteBinding.buttonNext.setText(R.string.fsc_copying_data);
                new IvvCopyHelper().run();
                return;
            }

            // Navigate to the instructions of the section that is now current
            if (collectionProgressData.getCurrentCollectionSection().getOperation() == Operation.ENROLL) {
                navController.navigate(R.id.enrollmentInstructionFragment);
            } else {
                navController.navigate(R.id.matchInstructionFragment);
            }
        }
    };

    // Simple runnable class that posts an IVV data copy request to the collection progress view model
    private class IvvCopyHelper implements Runnable {
        @Override
        public void run() {
            // Posting COPY is the only trigger for the copy; the result comes back through
            // ivvOperationResultObserver.
            collectionProgressViewModel.getIvvOperationMutableLiveData().postValue(CollectionProgressViewModel.IvvOperation.COPY);
        }
    }

    private Observer<CollectionProgressViewModel.IvvOperationResult> ivvOperationResultObserver = new Observer<CollectionProgressViewModel.IvvOperationResult>() {
        @Override
        public void onChanged(@Nullable CollectionProgressViewModel.IvvOperationResult ivvOperationResult) {

            switch (ivvOperationResult) {
                case SUCCESS:
                    Log.d(LOG_TAG, "ivvOperationResult: Copy IVV Data Success");

                    // Reset the result
                    collectionProgressViewModel.setIvvOperationResultMutableLiveData(CollectionProgressViewModel.IvvOperationResult.NONE);

                    // Update the collection progress to point to next section
                    ivvDataCopied = true;
                    collectionProgressData.advanceToNextCollectionSection();

                    // Save the collection progress after advancing section to next section
                    collectionProgressViewModel.saveCollectionProgress();

                    // Re-enable the next button and change its text
                    fragmentSectionCompleteBinding.buttonNext.setEnabled(true);
                    fragmentSectionCompleteBinding.buttonNext.setText(R.string.fsc_next);
                    break;
                // On FAILURE the button offers the copy again.
                case FAILURE:
                    Log.d(LOG_TAG, "ivvOperationResult: Copy IVV Data Failure");
                    fragmentSectionCompleteBinding.buttonNext.setEnabled(true);
                    fragmentSectionCompleteBinding.buttonNext.setText(R.string.fsc_retry_copy);
                    break;
                case NONE:
                default:
            }
        }
    };

    private final Observer<CollectionProgressData> collectionProgressObserver = new Observer<CollectionProgressData>() {
        @Override
        public void onChanged(final CollectionProgressData collectionProgressData) {
            Log.d(LOG_TAG, "Collection progress changed");

            // Copy a reference to the collection progress data
            SectionCompleteFragment.this.collectionProgressData = collectionProgressData;

            // Update the section progress labels on the UI
            int sectionCompleted = collectionProgressData.getCollectionSectionIndex() - collectionProgressData.getEnrollmentSectionsCount();
            fragmentSectionCompleteBinding.textViewSectionProgress.setText(Integer.toString(sectionCompleted + 1));
            fragmentSectionCompleteBinding.textViewSectionTotal.setText(Integer.toString(collectionProgressData.getMatchSectionsCount()));

        }
    };

    // Helper method that handles toolbar navigation-up clicks
    private void onNavUpClicked() {
        Log.d(LOG_TAG, "onNavUpClicked");
        displayNavigationNotPermitted();
    }

    // Callback for the back button
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            Log.d(LOG_TAG, "handleOnBackPressed");
            // Back is consumed here, so the user cannot leave this screen by going back.
            displayNavigationNotPermitted();
        }
    };

    // Helper method to display a balloon informing user that unpermitted navigation was requested
    private void displayNavigationNotPermitted() {
        buildErrorBalloon(R.string.operation_not_permitted).showAlignTop(fragmentSectionCompleteBinding.getRoot());
    }

    // Helper method that builds the error balloon
    private Balloon buildErrorBalloon(int resId) {
        Balloon balloon = new Balloon.Builder(getContext())
                .setIsVisibleArrow(false)
                .setWidthRatio(1.00f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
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
                .setAutoDismissDuration(2000L)
                .build();

        return balloon;
    }
}
