/*
 * Shows a dialog asking the user to set a device security PIN. Its positive button opens the
 * system security settings screen with Settings.ACTION_SECURITY_SETTINGS, and its negative button
 * only closes it. The dialog keeps the default cancelable behaviour, so back presses and outside
 * touches also close it.
 */
package com.melnomex.stargate.qfscollect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class DialogFragmentNoSecurityPin extends DialogFragment {
    private static final String LOG_TAG = "QfsCollect/DialogFragmentNoExistingSetup";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateDialog");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.dfnsp_title);
        alertDialogBuilder.setMessage(R.string.dfnsp_message);
        alertDialogBuilder.setPositiveButton(R.string.dfnsp_open_android_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Launched from this fragment with request code 0, and the dialog closes right
                // after the settings screen is started.
                startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 0);
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.dfnsp_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Log.d(LOG_TAG, "Delete cancelled");
                // Closes the dialog without opening any settings screen.
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        return dialog;
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();
    }

}
