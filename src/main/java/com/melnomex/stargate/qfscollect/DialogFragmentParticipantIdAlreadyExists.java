/*
 * Shows a non-cancelable dialog saying that the scanned participant id already has data, and lets
 * the operator replace that data or cancel. The dialog reads two activity-scoped view models:
 * setup data only updates a field, while each collection progress value fills the title and id. It
 * then starts a background thread that looks up the participant's data directories and posts their
 * date and time back to the UI thread. Replace posts a REMOVE_SD operation to the progress view
 * model and moves to the enrollment instructions. Cancel only closes the dialog.
 */
package com.melnomex.stargate.qfscollect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.androidutils.AndroidUtils;
import com.melnomex.stargate.qfscollect.databinding.DialogFragmentPidAlreadyExistsBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Dialog telling the user that the scanned participantId already exists on the SD card in the os and asks the operator
 * whether he wants to replace the existing participant's data with the current one
 */
public class DialogFragmentParticipantIdAlreadyExists extends DialogFragment {
    private static final String LOG_TAG = "QfsCollect/DialogFragmentParticipantIdAlreadyExists";
    /**
     * Fraction of the screen width used for the dialog width in onResume.
     */
    private static final float DIALOG_WIDTH_AS_A_RATIO_OF_SCREEN_WIDTH = 0.9F;


    /**
     * View binding created in onCreateView and read by the progress observer, by the background
     * thread's UI runnable and by the click handler.
     */
    private DialogFragmentPidAlreadyExistsBinding dialogFragmentPidAlreadyExistsBinding;
    private CollectionProgressViewModel collectionProgressViewModel;
    private SetupViewModel setupViewModel;

    /**
     * Latest setup data from setupDataObserver, read by the background thread; it stays null until
     * a value is delivered.
     */
    private SetupData setupData;

    private NavController navController;

    public DialogFragmentParticipantIdAlreadyExists() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(LOG_TAG, "onCreateView");

        // Looked up from the activity's nav host so that Replace can navigate after this dialog is
        // dismissed.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        dialogFragmentPidAlreadyExistsBinding = DialogFragmentPidAlreadyExistsBinding.inflate(inflater, container, false);

        // Both buttons share one listener, which branches on the view id.
        dialogFragmentPidAlreadyExistsBinding.buttonReplace.setOnClickListener(onClickListener);
        dialogFragmentPidAlreadyExistsBinding.buttonCancel.setOnClickListener(onClickListener);
        return dialogFragmentPidAlreadyExistsBinding.getRoot();
    }

    @Override
    public void onResume() {
        Log.d(LOG_TAG, "onResume");
        super.onResume();
        Window window = getDialog().getWindow();
        // Width is 90% of the screen, truncated to int: for example, a 1000 px screen gives 900
        // px. Height wraps the content.
        window.setLayout((int) (AndroidUtils.getScreenWidth( window ) * DIALOG_WIDTH_AS_A_RATIO_OF_SCREEN_WIDTH),
                WindowManager.LayoutParams.WRAP_CONTENT );
        window.setGravity(Gravity.CENTER);
        // Back and outside taps are ignored, so the dialog closes only through one of its two
        // buttons.
        getDialog().setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Get collection progress data
        collectionProgressViewModel = new ViewModelProvider(requireActivity()).get(CollectionProgressViewModel.class);

        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Both observers are bound to the view lifecycle, so they stop receiving values once the
        // dialog's view is destroyed.
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), setupDataObserver);

        collectionProgressViewModel.getCollectionProgressLoadResult().observe(getViewLifecycleOwner(), collectionProgressObserver);
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();
    }


    private Observer<SetupData> setupDataObserver = new Observer<SetupData>(){
        @Override
        public void onChanged(SetupData newSetupData) {
            setupData = newSetupData;
        }
    };

    // Observe the collection progress live data
    private Observer<CollectionProgressData> collectionProgressObserver = new Observer<CollectionProgressData>() {
        @Override
        public void onChanged(CollectionProgressData newCollectionProgressData) {
            Log.d(LOG_TAG, "Collection data changed");

            // The same id goes into the title and into its own text view.
            String currentParticipantId = newCollectionProgressData.getParticipantId();

            String titleStringPrefix = getString(R.string.dfpiae_title_prefix);
            String titleStringSuffix = getString(R.string.dfpiae_title_suffix);
            dialogFragmentPidAlreadyExistsBinding.textViewTitle.setText(titleStringPrefix + currentParticipantId + titleStringSuffix);

            dialogFragmentPidAlreadyExistsBinding.textViewId.setText(currentParticipantId);

            // The directory lookup and the file timestamp read run off the main thread. The thread
            // captures currentParticipantId and reads the setupData field when it runs.
            Thread thread = new Thread(new Runnable(){

                @SuppressLint("SimpleDateFormat")
                @Override
                public void run() {
                    // Get the date of (the first of) the participant's data directories
                    List<File> directories = MainActivity.participantDataDirectories(setupData, currentParticipantId);
                    // When no directory is found, a File with an empty path stands in, so get(0)
                    // is never called on an empty list.
                    File directory = directories.isEmpty() ? new File("") : directories.get(0);
                    long lastModifiedEpochMilliseconds = directory.lastModified();
                    String date = new SimpleDateFormat("dd MMM yyyy").format(lastModifiedEpochMilliseconds);
                    // hh is the 12-hour clock and a appends the AM/PM marker with no space, as in
                    // 03:45PM.
                    String time = new SimpleDateFormat("hh:mma").format(lastModifiedEpochMilliseconds);


                    // Identify the UI thread to set the text views.
                    // We *have* to go through the runOnUiThread because this is on a background thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogFragmentPidAlreadyExistsBinding.textViewDate.setText(date);
                            dialogFragmentPidAlreadyExistsBinding.textViewTime.setText(time);
                        }
                    });

                }});

            // Start the thread
            thread.start();


        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();

            if (viewId == R.id.button_replace) {
                CollectionProgressViewModel.IvvOperation ivvOp = CollectionProgressViewModel.IvvOperation.REMOVE_SD;
                // postValue delivers the operation to observers on the main thread later, not
                // before the dismiss and navigate calls below.
                collectionProgressViewModel.getIvvOperationMutableLiveData().postValue(ivvOp);

                getDialog().dismiss();
                // Leaves the dialog for the enrollment instruction screen.
                navController.navigate(R.id.enrollmentInstructionFragment);
            } else if (viewId == R.id.button_cancel) {
                // Cancel posts no operation and leaves the existing data and collection progress
                // unchanged.
                getDialog().dismiss();
            }
        }
    };
}
