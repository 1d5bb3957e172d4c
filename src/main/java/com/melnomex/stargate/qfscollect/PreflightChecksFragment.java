package com.melnomex.stargate.qfscollect;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.qfscollect.databinding.FragmentPreflightChecksBinding;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A simple {@link Fragment} subclass that runs the pre-flight checks.
 */
public class PreflightChecksFragment extends Fragment {
    private static final String LOG_TAG = "QfsCollect/PreflightChecksFragment";

    private FragmentPreflightChecksBinding fragmentPreflightChecksBinding;
    /**
     * A single worker thread, so checks queued by clicks and by path changes run one at a time, in
     * order.
     */
    private ExecutorService executorService;
    /**
     * One checker instance is reused. Each run reads the last path the observer stored, so the
     * Check button re-tests the current path.
     */
    private SeLinuxStatusChecker seLinuxStatusChecker;
    private QFingerprintServiceViewModel qFingerprintServiceViewModel;
    private NavController navController;

    public PreflightChecksFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // Initialize the executor services
        executorService = Executors.newFixedThreadPool(1);

        // Instantiate the SElinux status checker object
        seLinuxStatusChecker = new SeLinuxStatusChecker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Inflate the layout for this fragment
        fragmentPreflightChecksBinding = FragmentPreflightChecksBinding.inflate(inflater, container, false);

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        fragmentPreflightChecksBinding.buttonCheck.setOnClickListener(onClickListener);
        fragmentPreflightChecksBinding.buttonStartCollection.setOnClickListener(onClickListener);

        // User has to explicitly initiate the pre-flight checks.
        fragmentPreflightChecksBinding.buttonStartCollection.setEnabled(false);
        // Check also starts disabled. Only a finished check re-enables it, and the first check
        // needs an IVV source path from the view model.
        fragmentPreflightChecksBinding.buttonCheck.setEnabled(false);

        return fragmentPreflightChecksBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Activity-scoped, so it is the same instance other fragments use to publish the source
        // path.
        qFingerprintServiceViewModel = new ViewModelProvider(requireActivity()).get(QFingerprintServiceViewModel.class);
        // LiveData hands the current path to a new observer once the view starts, so the check
        // runs on its own as soon as a path exists.
        qFingerprintServiceViewModel.getIvvSourcePath().observe(getViewLifecycleOwner(), ivvSourcePathObserver);
    }

    @Override
    public void onDestroyView() {
        Log.d(LOG_TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        executorService.shutdown();
        super.onDestroy();
    }

    // Click listener for the UI buttons
    private View.OnClickListener onClickListener = (View v) -> {
        switch (v.getId()) {
            case R.id.button_check:
                // Perform SELinux pre-flight checks
                executorService.execute(seLinuxStatusChecker);
                break;

            case R.id.button_startCollection:

                // When the skipEnrollment flag is set, go directly to the matching phase.
                // Otherwise the enrollment phase is shown first.
                boolean skipEnrollment = PreflightChecksFragmentArgs.fromBundle(getArguments()).getSkipEnrollment();
                Log.d(LOG_TAG, "skipEnrollment: " + skipEnrollment);

                // The argument is false when it was never passed, so the enrollment screen is the
                // default.
                if (skipEnrollment) {
                    navController.navigate(R.id.matchInstructionFragment);
                } else {
                    navController.navigate(R.id.enrollmentInstructionFragment);
                }

                break;
        }
    };

    // Inner class to implement SELinux status checking operation
    private class SeLinuxStatusChecker implements Runnable {
        private String ivvSourcePath;

        // Set the ivvSourcePath property
        private void setIvvSourcePath(String ivvSourcePath) {
            this.ivvSourcePath = ivvSourcePath;
        }

        // This method is called when the thread runs
        public void run() {
            // The folder tested is the parent of the path, not the file itself. For a/b/c.dat, a/b
            // is tested.
            File ivvSourcePathBase = new File(ivvSourcePath).getParentFile();
            // A screen left while the check ran has no activity to show the result in.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // When SELinux is in enforcing mode, this folder is not accessible and isDirectory will return false.
            if (!ivvSourcePathBase.isDirectory()) {
                Log.w(LOG_TAG, "SELinux is in enforcing mode");
                // The check runs on the worker thread, but views may only be changed on the UI
                // thread. Both branches re-enable Check so the user can retry.
                activity.runOnUiThread(() -> {
                    fragmentPreflightChecksBinding.buttonCheck.setEnabled(true);
                    // Start stays disabled until a check succeeds.
                    fragmentPreflightChecksBinding.buttonStartCollection.setEnabled(false);
                    fragmentPreflightChecksBinding.textViewSelinuxStatus.setText(R.string.fpc_check_fail);
                    fragmentPreflightChecksBinding.textViewSelinuxHelp.setVisibility(View.VISIBLE);
                });
            } else {
                Log.d(LOG_TAG, "SELinux is in permissive mode");
                activity.runOnUiThread(() -> {
                    fragmentPreflightChecksBinding.buttonCheck.setEnabled(true);
                    fragmentPreflightChecksBinding.buttonStartCollection.setEnabled(true);
                    fragmentPreflightChecksBinding.textViewSelinuxStatus.setText(R.string.fpc_check_passed);
                    fragmentPreflightChecksBinding.textViewSelinuxHelp.setVisibility(View.GONE);
                });
            }
        }
    }

    // Listen for changes to the ivvSourcePath and re-run the SELinux check
    private final Observer<String> ivvSourcePathObserver = (ivvSourcePath) -> {
        Log.d(LOG_TAG, "ivvSourcePath: " + ivvSourcePath);
        // Each new path is stored first and then checked, so the run sees the new value.
        seLinuxStatusChecker.setIvvSourcePath(ivvSourcePath);
        executorService.execute(seLinuxStatusChecker);
    };
}
