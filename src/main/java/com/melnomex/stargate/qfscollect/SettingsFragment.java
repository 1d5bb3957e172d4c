/*
 * Shows the settings screen from an XML preference resource and limits three count preferences to
 * numeric input. On each resume it enables three switches whenever the matching status from the
 * OEM instance or the activity-scoped collection-progress view model is true. The view model is
 * fetched in onCreatePreferences, and onResume relies on that having run, so it skips the switch
 * work while the field is still null.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

public class SettingsFragment extends PreferenceFragmentCompat {
    private static final String LOG_TAG = "QfsCollect/SettingsFragment";
    private CollectionProgressViewModel collectionProgressViewModel;
    /**
     * One listener is shared by the three count preferences; TYPE_CLASS_NUMBER without sign or
     * decimal flags allows only plain digits.
     */
    private EditTextPreference.OnBindEditTextListener onBindEditTextListener = editText -> {
        // Don't allow any non-number input
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The resource must be loaded first, because the findPreference lookups below return null
        // without it, and the listener calls would then throw.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        Log.d(LOG_TAG, "onCreatePreferences");

        // Scoped to the activity, so this is the same instance other fragments of that activity
        // get from the same provider.
        collectionProgressViewModel = new ViewModelProvider(requireActivity()).get(CollectionProgressViewModel.class);

        // These three preferences are expected in the XML; unlike in onResume, a missing one is
        // not checked for null.
        EditTextPreference displayTipEnrollGuidanceAtEnrollCountEditTextPreference = findPreference(getString(R.string.pref_key_displayTipEnrollGuidanceAtEnrollCount));
        displayTipEnrollGuidanceAtEnrollCountEditTextPreference.setOnBindEditTextListener(onBindEditTextListener);

        EditTextPreference displayLeftEdgeEnrollGuidanceAtEnrollCountEditTextPreference = findPreference(getString(R.string.pref_key_displayLeftEdgeEnrollGuidanceAtEnrollCount));
        displayLeftEdgeEnrollGuidanceAtEnrollCountEditTextPreference.setOnBindEditTextListener(onBindEditTextListener);

        EditTextPreference displayRightEdgeEnrollGuidanceAtEnrollCountEditTextPreference = findPreference(getString(R.string.pref_key_displayRightEdgeEnrollGuidanceAtEnrollCount));
        displayRightEdgeEnrollGuidanceAtEnrollCountEditTextPreference.setOnBindEditTextListener(onBindEditTextListener);
    }

    @Override
    public void onResume() {
        Log.d(LOG_TAG, "onResume");
        super.onResume();
        if(collectionProgressViewModel != null) {
            SwitchPreference displayFinalImageDuringEnrollAndMatchSwitchPreference = findPreference(getString(R.string.pref_key_displayFinalImageDuringEnrollAndMatch));
            if (displayFinalImageDuringEnrollAndMatchSwitchPreference != null) {
                // Either source being true is enough; the switch is only ever enabled here and
                // never disabled, so when both are false it keeps its current enabled state.
                if (OemFactory.getOemFactoryInstance().getOemInstance().getLivePreviewStatus() || collectionProgressViewModel.getLivePreviewState())
                    displayFinalImageDuringEnrollAndMatchSwitchPreference.setEnabled(true);
            }
            SwitchPreference resumeCollectionSessionEvenWithFingersEnrolledSwitchPreference = findPreference(getString(R.string.pref_key_resumeCollectionSessionEvenWithFingersEnrolled));
            if (resumeCollectionSessionEvenWithFingersEnrolledSwitchPreference != null) {
                if (OemFactory.getOemFactoryInstance().getOemInstance().getResumeCollectionSessionStatus() || collectionProgressViewModel.getResumeCollectionSession())
                    resumeCollectionSessionEvenWithFingersEnrolledSwitchPreference.setEnabled(true);
            }
            SwitchPreference appendSourceDataPathAtDestSwitchPreference = findPreference(getString(R.string.pref_key_appendSourceDataPathAtDest));
            if (appendSourceDataPathAtDestSwitchPreference != null) {
                if (OemFactory.getOemFactoryInstance().getOemInstance().getFullSrcPathForDest() || collectionProgressViewModel.getDestPathSameAsSrc())
                    appendSourceDataPathAtDestSwitchPreference.setEnabled(true);
            }
        }
        else
            Log.d(LOG_TAG, "collectionProgressViewModel is null");
    }

    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();
    }
}
