/*
 * Non-cancelable notice with a single OK button. Pressing OK calls back into the parent fragment
 * through DialogFragmentSetEnforceCallback and then closes.
 */
package com.melnomex.stargate.qfscollect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class DialogFragmentSetEnforce extends DialogFragment {
    private static final String LOG_TAG = "QfsCollect/DialogFragmentSetEnforce";

    /**
     * The fragment that shows this dialog must be its parent fragment and must implement this
     * interface, because OK casts getParentFragment() to it.
     */
    public interface DialogFragmentSetEnforceCallback {
        void onOkPressed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateDialog");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(R.string.dfse_title );
        alertDialogBuilder.setMessage(R.string.dfse_message);
        alertDialogBuilder.setPositiveButton(R.string.dfse_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ((DialogFragmentSetEnforceCallback) getParentFragment()).onOkPressed();
                dialogInterface.dismiss();
            }
        });

        // Set on the fragment, so Back and outside taps do not close the dialog; only OK closes
        // it.
        setCancelable(false);
        return alertDialogBuilder.create();
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();
    }
}
