/*
 * Builds an alert dialog whose title, message and positive-button label travel in the fragment
 * arguments, so the dialog can be rebuilt after recreation. If the positive label matches the
 * delete string (ignoring case), a cancel button is added. Pressing the positive button then
 * reports a confirmed delete to the parent fragment through DeleteEnrollmentConfirmationCallback.
 * With any other label the dialog has a single button that only closes it.
 */
package com.melnomex.stargate.qfscollect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class DialogFragmentGeneric extends DialogFragment {
    private static final String LOG_TAG = "QfsCollect/DialogFragmentGeneric";

    private String title;
    private String message;
    private String positiveButtonMessage;

    /**
     * The framework recreates the dialog, after a rotation for one, through this constructor; the
     * texts come back from the arguments.
     */
    public DialogFragmentGeneric() {
    }

    /**
     * The texts go into the arguments instead of fields, so they survive recreation through the
     * empty constructor.
     */
    public DialogFragmentGeneric(String title, String message, String positiveButtonMessage) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        arguments.putString("positiveButtonMessage", positiveButtonMessage);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateDialog");
        // requireArguments throws if no arguments were set, so showing a dialog made with the
        // empty constructor, before any arguments exist, fails here.
        title = requireArguments().getString("title");
        message = requireArguments().getString("message");
        positiveButtonMessage = requireArguments().getString("positiveButtonMessage");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(positiveButtonMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (positiveButtonMessage.equalsIgnoreCase(getString(R.string.dfg_delete))) {
                    // Precondition for a delete dialog: the parent fragment must implement the
                    // callback, so the dialog has to be shown from that fragment's child fragment
                    // manager.
                    DeleteEnrollmentConfirmationCallback deleteEnrollmentConfirmationCallback = (DeleteEnrollmentConfirmationCallback) getParentFragment();
                    deleteEnrollmentConfirmationCallback.onDeleteEnrollments(true);
                }
                dialogInterface.dismiss();
            }
        });
        // The same label test decides whether a Cancel button exists, so only a delete dialog
        // offers two choices.
        if (positiveButtonMessage.equalsIgnoreCase(getString(R.string.dfg_delete))) {
            alertDialogBuilder.setNegativeButton(R.string.dfg_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        }
        AlertDialog dialog = alertDialogBuilder.create();
        return dialog;
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();
    }

    public interface DeleteEnrollmentConfirmationCallback {
        /**
         * The positive button in this class always passes true.
         */
        void onDeleteEnrollments(boolean deleteAll);
    }
}
