package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.FragmentSpoofCategoriesBinding;

/**
 * Shows the main categories of one spoof type, picked by the index in the navigation arguments.
 * Back and nav-up first collapse any open sub-category list, and leave the screen only when none
 * is open.
 */
public class SpoofCategoriesFragment extends Fragment {

    private static final String LOG_TAG = "QfsCollect/SpoofCategoriesFragment";

    private FragmentSpoofCategoriesBinding fragmentSpoofCategoriesBinding;

    private SetupViewModel setupViewModel;

    private NavController navController;
    private Toolbar activityToolbar;

    private SpoofType spoofType;

    private RecyclerView.LayoutManager layoutManagerSpoofCategories;

    private SpoofMainCategoriesDataAdapter spoofMainCategoriesDataAdapter;

    private Observer<SetupData> setupDataChangedObserver = new Observer<SetupData>() {
        @Override
        public void onChanged(SetupData setupData) {
            // If the argument is absent the index is 0. It must be a valid position in
            // getSpoofTypes().
            int spoofTypeIndex = SpoofCategoriesFragmentArgs.fromBundle(getArguments()).getSpoofTypeIndex();
            Log.d(LOG_TAG, "Setup data loaded: " + setupData.toString());

            spoofType = setupData.getSpoofTypes().get(spoofTypeIndex);
            fragmentSpoofCategoriesBinding.textViewTitle.setText(spoofType.getName() + " " + getString(R.string.fsc_categories));
            ((TextView) activityToolbar.findViewById(R.id.toolbar_title)).setText(spoofType.getName());
            // A new adapter is built on every emission. The back handler uses the adapter and
            // spoof type stored here.
            spoofMainCategoriesDataAdapter = new SpoofMainCategoriesDataAdapter(spoofType, getContext());
            fragmentSpoofCategoriesBinding.recyclerViewSpoofMainCategories.setAdapter(spoofMainCategoriesDataAdapter);
        }
    };

    // onCreate callback method, override this method when an action is needed to be performed
    // when the associated component is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");

        // Nav up click callbacks
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // Registered with this fragment as lifecycle owner, so the dispatcher calls it only while
        // the fragment is at least started.
        onBackPressedCallback.setEnabled(true);

        super.onCreate(savedInstanceState);

        activityToolbar = getActivity().findViewById(R.id.toolbar);
    }

    // onCreateView callback method, override this method to inflate the user interface associated
    // with the component
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the activity. Setting this listener replaces whatever nav-up
        // listener was set on it before.
        activityToolbar.setNavigationOnClickListener(view -> onNavUpClicked());

        fragmentSpoofCategoriesBinding = FragmentSpoofCategoriesBinding.inflate(layoutInflater, viewGroup, false);

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        layoutManagerSpoofCategories = new LinearLayoutManager(getContext());
        fragmentSpoofCategoriesBinding.recyclerViewSpoofMainCategories.setLayoutManager(layoutManagerSpoofCategories);

        return fragmentSpoofCategoriesBinding.getRoot();
    }

    // onViewCreated callback method, override this method to perform any tasks immediately after
    // onCreateView callback method
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed. A recreated view receives the latest value again.
        setupViewModel.getSetupDataLoadResult().
                observe(getViewLifecycleOwner(), setupDataChangedObserver);

    }

    // onPause callback method, override this method to perform any tasks which needs to be paused
    // when the component loses focus
    @Override
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
        super.onPause();
    }

    private OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Log.d(LOG_TAG, "handleOnBackPressed");
            backOrNavUpPressHelper();
        }
    };

    private void onNavUpClicked() {
        Log.d(LOG_TAG, "onNavUpClicked");
        backOrNavUpPressHelper();
    }

    /**
     * Shared by system back and toolbar nav-up. Expects spoofType and the adapter to have been set
     * by the setup data observer.
     */
    private void backOrNavUpPressHelper() {
        if (spoofType.isSubCategoriesOfAnyMainCategoryShown()) {
            spoofType.hideSubCategoriesOfAllMainCategories();
            spoofMainCategoriesDataAdapter.notifyDataSetChanged();
        } else {
            // Returns to the previous destination, normally the spoof info screen.
            navController.popBackStack();
        }
    }
}
