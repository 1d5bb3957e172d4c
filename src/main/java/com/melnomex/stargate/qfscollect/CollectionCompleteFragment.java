package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.qfscollect.databinding.FragmentCollectionCompleteBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

/**
 * Shows the match statistics passed in as navigation arguments. It keeps Done disabled until the
 * IVV copy reports SUCCESS, and it blocks both back and toolbar up while shown.
 */
public class CollectionCompleteFragment extends Fragment {

    private static final String LOG_TAG = "QfsCollect/" +
            CollectionCompleteFragment.class.getSimpleName();

    /**
     * Wait between the view being created and the COPY request being posted.
     */
    private static final long COPY_DELAY_IN_MILLIS = 1500;

    private FragmentCollectionCompleteBinding fragmentCollectionCompleteBinding;
    private CollectionProgressData collectionProgressData;
    private CollectionProgressViewModel collectionProgressViewModel;
    private NavController navController;
    private Toolbar activityToolbar;
    /**
     * Set once the last section's data is copied. It is kept across the screen's recreation, so
     * that the copy, and the advance past the last section, isn't made twice.
     */
    private boolean ivvDataCopied;

    /**
     * Only SUCCESS and FAILURE act; NONE and any other value are ignored. On FAILURE, Done offers
     * the copy again.
     */
    private Observer<CollectionProgressViewModel.IvvOperationResult> ivvOperationResultObserver =
            new Observer<CollectionProgressViewModel.IvvOperationResult>() {
        @Override
        public void onChanged(CollectionProgressViewModel.IvvOperationResult ivvOperationResult) {
            switch (ivvOperationResult) {
                case SUCCESS:
                    Log.d(LOG_TAG, "ivvOperationResult: Copy IVV Data Success");

                    // reset the value to none, so that next time we observe an IvvOperationResult
                    // which is not SUCCESS, we know that the next result is arrived
                    collectionProgressViewModel.setIvvOperationResultMutableLiveData(
                            CollectionProgressViewModel.IvvOperationResult.NONE);

                    // Advance to next collection section to mark current section complete
                    ivvDataCopied = true;
                    collectionProgressData.advanceToNextCollectionSection();

                    // attempt to save collection progress
                    collectionProgressViewModel.saveCollectionProgress();

                    // make done button enabled and set label
                    fragmentCollectionCompleteBinding.buttonDone.setEnabled(true);
                    fragmentCollectionCompleteBinding.buttonDone.setText(R.string.fcc_done);
                    break;

                case FAILURE:
                    Log.d(LOG_TAG, "ivvOperationResult: Copy IVV Data Failure");
                    // Done offers the copy again
                    fragmentCollectionCompleteBinding.buttonDone.setEnabled(true);
                    fragmentCollectionCompleteBinding.buttonDone.setText(R.string.fcc_retry_copy);
                    break;
            }
        }
    };

    /**
     * Caches the latest progress so the SUCCESS branch can advance and save it.
     */
    private Observer<CollectionProgressData> collectionProgressObserver =
            new Observer<CollectionProgressData>() {
        @Override
        public void onChanged(CollectionProgressData progressData) {
            Log.d(LOG_TAG, "Collection progress changed");
            collectionProgressData = progressData;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // After a failed copy Done tries the copy again
            if (!ivvDataCopied) {
                v.setEnabled(false);
                fragmentCollectionCompleteBinding.buttonDone.setText(R.string.fcc_copying_data);
                new IvvCopyHelper().run();
                return;
            }

            // Return back to the home/landing page of enrollment
            navController.navigate(R.id.action_collectionCompleteFragment_to_homeFragment);
        }
    };

    /**
     * Requests the copy through the shared ViewModel; the IvvOperation value is its only input.
     */
    private class IvvCopyHelper implements Runnable {
        @Override
        public void run() {
            collectionProgressViewModel.getIvvOperationMutableLiveData().postValue(
                    CollectionProgressViewModel.IvvOperation.COPY);
        }
    }

    /**
     * Enabled from creation and never disabled here, so system back never leaves this screen; it
     * only shows the error balloon.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Log.d(LOG_TAG, "handleOnBackPressed");
            displayNavigationNotPermitted();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        // Registered with this fragment as owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, onBackPressedCallback);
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
        // Replaces the activity toolbar's up handler so up behaves like back. Needs an activity
        // layout with R.id.toolbar.
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        activityToolbar.setNavigationOnClickListener(v -> {
            onNavUpClicked();
        });

        navController = Navigation.findNavController(getActivity(),
                R.id.nav_host_fragment);

        fragmentCollectionCompleteBinding = FragmentCollectionCompleteBinding.inflate(inflater,
                container, false);
        fragmentCollectionCompleteBinding.buttonDone.setOnClickListener(onClickListener);

        // Both counts fall back to 0 when absent from the arguments.
        int matchCount = CollectionCompleteFragmentArgs.fromBundle(
                getArguments()).getMatchCount();
        int noMatchCount = CollectionCompleteFragmentArgs.fromBundle(
                getArguments()).getNoMatchCount();

        // Total attempts is the sum, e.g. 7 matches and 3 no-matches show 10.
        fragmentCollectionCompleteBinding.matchStatistics.textViewAllAttempts.setText(
                Integer.toString(matchCount + noMatchCount));

        fragmentCollectionCompleteBinding.matchStatistics.textViewMatchCount.setText(
                Integer.toString(matchCount));

        fragmentCollectionCompleteBinding.matchStatistics.textViewNoMatchCount.setText(
                Integer.toString(noMatchCount));

        return fragmentCollectionCompleteBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so progress and IVV results are shared with the other fragments
        // of that activity.
        collectionProgressViewModel =
                new ViewModelProvider(requireActivity()).get(CollectionProgressViewModel.class);

        // Observed with the view lifecycle so both observers detach in onDestroyView. The load
        // result is registered before the IVV result.
        collectionProgressViewModel.getCollectionProgressLoadResult()
                .observe(getViewLifecycleOwner(), collectionProgressObserver);

        collectionProgressViewModel.getIvvOperationResultMutableLiveData()
                .observe(getViewLifecycleOwner(), ivvOperationResultObserver);

        if (ivvDataCopied) {
            // Copied before the screen was made again, so Done goes on at once
            fragmentCollectionCompleteBinding.buttonDone.setText(R.string.fcc_done);
            return;
        }

        // disable done button until the IVV data is copied
        fragmentCollectionCompleteBinding.buttonDone.setEnabled(false);
        fragmentCollectionCompleteBinding.buttonDone.setText(R.string.fcc_copying_data);

        // initiate copy of IVV data to destination in 1500 millis
        Log.d(LOG_TAG, "Scheduling IVV data copy in " +
                COPY_DELAY_IN_MILLIS + " millis");
        // Runs once on the main thread after the delay. Each onViewCreated before the copy has
        // succeeded schedules its own copy request.
        new Handler(Looper.getMainLooper())
                .postDelayed(new IvvCopyHelper(), COPY_DELAY_IN_MILLIS);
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

    /**
     * Anchors to the binding root, so it needs the view to exist.
     */
    private void displayNavigationNotPermitted() {
        buildErrorBalloon(R.string.operation_not_permitted).
                showAlignTop(fragmentCollectionCompleteBinding.getRoot());
    }

    /**
     * Full width, with no arrow. Text is parsed as HTML and the balloon fades away after 2000 ms.
     */
    private Balloon buildErrorBalloon(int resId) {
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
                .setText(getString(resId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .setAutoDismissDuration(2000L)
                .build();
    }
}
