/*
 * Shows the end of the setup flow: displays the setup data file path held by the activity-scoped
 * SetupViewModel, and goes to the home destination when the start-collection layout is tapped.
 * onCreateView inflates the binding, finds the nav controller and wires the click listener.
 * onViewCreated runs afterwards, so the binding already exists when the path text is set.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.qfscollect.databinding.FragmentSetupCompletionBinding;

public class SetupCompletionFragment extends Fragment {
    private static final String LOG_TAG = "QfsCollect/SetupCompletionFragment";
    private NavController navController;
    private FragmentSetupCompletionBinding fragmentSetupCompletionBinding;
    private SetupViewModel setupViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");
        fragmentSetupCompletionBinding = FragmentSetupCompletionBinding.inflate(inflater, container, false);
        // Looks up the controller through the activity's nav host view, so this fragment must live
        // in an activity whose layout holds nav_host_fragment.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        fragmentSetupCompletionBinding.constraintLayoutStartCollection.setOnClickListener(onClickListener);
        return fragmentSetupCompletionBinding.getRoot();
    }

    /**
     * Assigned when the fragment is constructed, so it already exists when onCreateView registers
     * it; the id check means only the start-collection layout triggers navigation.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.constraintLayout_startCollection) {
                navController.navigate(R.id.homeFragment);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);
        // Reads the path from the view model shared with the rest of the activity.
        fragmentSetupCompletionBinding.textViewSetupFilePath.setText(setupViewModel.getSetupDataFilePath());
    }
}
