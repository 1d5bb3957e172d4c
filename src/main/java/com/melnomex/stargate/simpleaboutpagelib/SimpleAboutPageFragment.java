package com.melnomex.stargate.simpleaboutpagelib;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnomex.stargate.simpleaboutpagelib.databinding.FragmentSimpleAboutPageBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A simple about page for an application.
 *
 * Activities which use this fragment should implement
 * {@link SimpleAboutPageFragmentCallbacks}.
 */
public class SimpleAboutPageFragment extends Fragment {
    /**
     * Tag for every log line written by this fragment and its license task.
     */
    private static final String LOG_TAG = SimpleAboutPageFragment.class.getSimpleName();

    /**
     * Set anew on every onCreateView. Each license task writes into the TextView of the binding
     * that was current when that task was created.
     */
    private FragmentSimpleAboutPageBinding fragmentSimpleAboutPageBinding;

    /**
     * Taken from the host context in onAttach. onCreateView reads the name, version and license id
     * from it.
     */
    private SimpleAboutPageFragmentCallbacks simpleAboutPageFragmentCallbacks;

    /**
     * Activities that contain this fragment must implement this interface
     * in order to receive event callbacks.
     */
    public interface SimpleAboutPageFragmentCallbacks {
        /**
         * @return application name that is used in the about page.
         */
        String onRequestAppName();

        /**
         * @return application version that is used in the about page.
         */
        String onRequestAppVersion();

        /**
         * @return license resource id in the raw directory which is used in the about page.
         */
        int onRequestLicenseFileResourceId();
    }

    /**
     * An {@link AsyncTask} which loads license resource into a TextView.
     */
    private class LoadLicenseTask extends AsyncTask<Void, Void, Void> {

        /**
         * StringBuilder to append the license file content.
         */
        private StringBuilder stringBuilder;

        /**
         * Id of License File Resource in Raw folder.
         */
        private int licenseResourceId;

        /**
         * Textview to load the license file onto.
         */
        private TextView textViewLicenseText;

        /**
         * Loads the given raw resource off the main thread and shows its text in the given view
         * once done.
         */
        public LoadLicenseTask(int licenseResourceId, TextView textViewLicenseText) {
            super();
            this.licenseResourceId = licenseResourceId;
            this.textViewLicenseText = textViewLicenseText;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(LOG_TAG, "Loading license");
            // Any failure while reading, even part way through, drops what was read. Only the
            // failure message is left for the view.
            stringBuilder = new StringBuilder();
            // The resources come through the view, which keeps its context after the page is left.
            Resources res = textViewLicenseText.getResources();
            try {
                InputStream inputStream = res.openRawResource(licenseResourceId);
                try (BufferedReader bufferedReader = new BufferedReader(
                        new InputStreamReader(inputStream))) {
                    String line;
                    // Each line gets a newline, so the text always ends with one. A file holding
                    // "a\nb" shows as "a\nb\n".
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append('\n');
                    }
                }
            } catch (Exception e) {

                // Log could not read file to info for user
                String message = res.getString(R.string.unable_to_read_license_file);
                Log.w(LOG_TAG, message);

                // Append unable to read message to string builder
                stringBuilder.setLength(0);
                stringBuilder.append(message);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, which is why the view is only touched here and never in
            // doInBackground.
            textViewLicenseText.setText(stringBuilder.toString());
        }
    }

    @Override
    public void onAttach(Context context) {
        Log.d(LOG_TAG, "onAttach");
        super.onAttach(context);

        // Casting here makes a host without the callbacks fail as soon as it is attached, before
        // onCreateView calls into it.
        try {
            simpleAboutPageFragmentCallbacks = (SimpleAboutPageFragmentCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + SimpleAboutPageFragmentCallbacks.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Inflate the layout for this fragment
        fragmentSimpleAboutPageBinding = FragmentSimpleAboutPageBinding
                .inflate(inflater, container, false);

        // Name and version are set directly. Only the license is read in the background, as it
        // comes from a file.
        fragmentSimpleAboutPageBinding.textViewAppName
                .setText(simpleAboutPageFragmentCallbacks.onRequestAppName());
        fragmentSimpleAboutPageBinding.textViewAppVersion
                .setText(simpleAboutPageFragmentCallbacks.onRequestAppVersion());

        int licenseResourceId = simpleAboutPageFragmentCallbacks
                .onRequestLicenseFileResourceId();

        // Load the license content based on licenseResourceId
        LoadLicenseTask loadLicenseTask = new LoadLicenseTask(licenseResourceId,
                fragmentSimpleAboutPageBinding.textViewLicenseText);
        // Not awaited: the view is returned with empty license text, which onPostExecute fills in
        // later.
        loadLicenseTask.execute();

        return fragmentSimpleAboutPageBinding.getRoot();
    }
}
