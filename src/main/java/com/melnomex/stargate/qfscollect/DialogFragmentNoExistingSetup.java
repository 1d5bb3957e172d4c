/*
 * Shows a dialog that cannot be dismissed, saying that no setup exists yet. Its only button
 * navigates to the setup destination through the NavController of the activity's nav host, then
 * closes. The controller is looked up when the dialog is built, so the activity must contain the
 * nav_host_fragment view at that time.
 */
package com.melnomex.stargate.qfscollect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class DialogFragmentNoExistingSetup extends DialogFragment {
    private static final String LOG_TAG = "QfsCollect/DialogFragmentNoExistingSetup";

    private NavController navController;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateDialog");

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.dfnse_title);
        alertDialogBuilder.setMessage(R.string.dfnse_message);
        alertDialogBuilder.setPositiveButton(R.string.dfnse_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Navigation runs before dismiss, while the dialog and its fragment are still
                // attached.
                navController.navigate(R.id.setupFragments);
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        // Set on the fragment so back presses and outside touches are ignored; OK is the only way
        // out.
        this.setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();
    }
}
