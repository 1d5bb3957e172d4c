package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass that shows the restore layout.
 */
public class RestoreFragment extends Fragment {
    private static final String LOG_TAG = "QfsCollect/RestoreFragment";

    /**
     * Shows a static layout only. It keeps no state and attaches no listeners, so there is nothing
     * to save or release.
     */
    public RestoreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_restore, container, false);
    }
}
