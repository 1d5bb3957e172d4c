/*
 * A fixed-size dialog for choosing the maximum number of enrollments, stepped between 1 and 10
 * with two image buttons. The text view holds the working value. The observer fills it whenever
 * the activity-scoped SetupViewModel delivers SetupData. OK parses the text, writes it into the
 * delivered SetupData, saves, reloads and closes. Cancel closes without writing anything.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melnomex.stargate.androidutils.AndroidUtils;
import com.melnomex.stargate.qfscollect.databinding.DialogFragmentEditMaxEnrollmentsBinding;

public class DialogFragmentEditMaxEnrollments extends DialogFragment {
    private static final String LOG_TAG = "QfsCollect/DialogFragmentEditMaxEnrollments";
    /**
     * Example: on a screen 1080 px wide, the dialog is set to (int) (1080 × 0.90) = 972 px.
     */
    private static final float DIALOG_WIDTH_AS_A_RATIO_OF_SCREEN_WIDTH = 0.90f;

    private DialogFragmentEditMaxEnrollmentsBinding dialogFragmentEditMaxEnrollmentsBinding;
    private SetupViewModel setupViewModel;
    /**
     * Set only by the observer. OK writes into this object, so it relies on at least one delivery
     * having arrived first.
     */
    private SetupData setupData;
    /**
     * Each delivery replaces the shown count, including any value the user had stepped to but not
     * confirmed.
     */
    private Observer<SetupData> setupDataObserver = new Observer<SetupData>() {
        @Override
        public void onChanged(SetupData newSetupData) {
            setupData = newSetupData;
            dialogFragmentEditMaxEnrollmentsBinding.textViewMaxEnrollments.setText(Integer.toString(setupData.getMaxEnrollments()));
        }
    };

    /**
     * One listener serves all four controls and chooses the action by view ID.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_cancel:
                    getDialog().dismiss();
                    break;

                case R.id.button_ok:
                    // The text always holds digits, because it is set only from an int by the
                    // observer or by the steppers.
                    int textViewMaxEnrollmentsValue = Integer.parseInt(dialogFragmentEditMaxEnrollmentsBinding.textViewMaxEnrollments.getText().toString());
                    setupData.setMaxEnrollments(textViewMaxEnrollmentsValue);
                    // The save runs before the reload, so the load is requested only after the new
                    // count has been written into setupData and saved.
                    setupViewModel.saveSetupData();
                    setupViewModel.loadSetupData();
                    getDialog().dismiss();
                    break;

                case R.id.imageView_reduceMaxEnrollments:
                    int textViewMaxEnrollmentsValueOnDecrementToMin = Integer.parseInt(dialogFragmentEditMaxEnrollmentsBinding.textViewMaxEnrollments.getText().toString());
                    // Floor of 1: at 1 the value stays 1, and the text is rewritten unchanged.
                    if (textViewMaxEnrollmentsValueOnDecrementToMin > 1) {
                        textViewMaxEnrollmentsValueOnDecrementToMin--;
                    }
                    dialogFragmentEditMaxEnrollmentsBinding.textViewMaxEnrollments.setText(Integer.toString(textViewMaxEnrollmentsValueOnDecrementToMin));
                    break;

                case R.id.imageView_increaseMaxEnrollments:
                    int textViewMaxEnrollmentsValueOnIncrementToMax = Integer.parseInt(dialogFragmentEditMaxEnrollmentsBinding.textViewMaxEnrollments.getText().toString());
                    // Cap of 10: 9 becomes 10, and 10 stays 10.
                    if (textViewMaxEnrollmentsValueOnIncrementToMax < 10) {
                        textViewMaxEnrollmentsValueOnIncrementToMax++;
                    }
                    dialogFragmentEditMaxEnrollmentsBinding.textViewMaxEnrollments.setText(Integer.toString(textViewMaxEnrollmentsValueOnIncrementToMax));
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view is not attached to a parent here; it becomes the dialog's content when
        // the view is returned.
        dialogFragmentEditMaxEnrollmentsBinding = DialogFragmentEditMaxEnrollmentsBinding.inflate(layoutInflater, container, false);
        dialogFragmentEditMaxEnrollmentsBinding.buttonCancel.setOnClickListener(onClickListener);
        dialogFragmentEditMaxEnrollmentsBinding.buttonOk.setOnClickListener(onClickListener);
        dialogFragmentEditMaxEnrollmentsBinding.imageViewIncreaseMaxEnrollments.setOnClickListener(onClickListener);
        dialogFragmentEditMaxEnrollmentsBinding.imageViewReduceMaxEnrollments.setOnClickListener(onClickListener);
        return dialogFragmentEditMaxEnrollmentsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this dialog observes and saves the same SetupData instance as
        // the activity's other fragments.
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Tied to the view lifecycle, so the observer stops when the dialog's view is destroyed.
        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), setupDataObserver);
    }

    @Override
    public void onResume() {
        Log.d(LOG_TAG, "onResume");

        super.onResume();
        // Width and gravity are applied to the dialog's window each time the fragment resumes.
        Window window = getDialog().getWindow();
        window.setLayout((int) (AndroidUtils.getScreenWidth(window) * DIALOG_WIDTH_AS_A_RATIO_OF_SCREEN_WIDTH), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Back presses and outside touches do not close the dialog; only Cancel and OK do.
        getDialog().setCancelable(false);
    }
}
