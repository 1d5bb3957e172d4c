/*
 * Asks the operator to confirm deleting the setup. On Delete it calls removeSetupData on the
 * activity-scoped SetupViewModel and closes. On Cancel it only closes.
 */
package com.melnomex.stargate.qfscollect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public class DialogFragmentRemoveSetup extends DialogFragment {
    private static final String LOG_TAG = "QfsCollect/DialogFragmentRemoveSetup";

    private SetupViewModel setupViewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Get the setup view model whose data is removed on confirmation
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);

        // The dialog is built in onCreateView's place, so this fragment supplies no layout of its
        // own.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle("Delete Setup?");
        alertDialogBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Log.d(LOG_TAG, "Delete confirmed");
                // The setup view model was fetched from the activity scope above, so the removal
                // affects every screen that shares it.
                setupViewModel.removeSetupData();

                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Log.d(LOG_TAG, "Delete cancelled");
                // Nothing is changed on cancel.
                dialogInterface.dismiss();
            }
        });

        return alertDialogBuilder.create();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
