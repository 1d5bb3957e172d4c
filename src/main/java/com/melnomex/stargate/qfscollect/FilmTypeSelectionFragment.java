/*
 * Lists the film type strings from a resource array in a RecyclerView, and marks the one that
 * matches the film type in the shared setup data. onCreateView builds the list and the adapter,
 * which the setup observer registered in onViewCreated then uses. When the operator picks a row,
 * the adapter calls onFilmTypeSelected, which writes the chosen string into the setup data object
 * last delivered.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.FragmentFilmTypeSelectionBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class FilmTypeSelectionFragment extends Fragment
        implements FilmTypesDataAdapter.FilmTypeSelectionListener {

    private static final String LOG_TAG = "QfsCollect/FilmTypeSelectionFragment";

    private RecyclerView.LayoutManager layoutManager;
    private FilmTypesDataAdapter filmTypesDataAdapter;

    private FragmentFilmTypeSelectionBinding fragmentFilmTypeSelectionBinding;

    private SetupViewModel setupViewModel;

    private SetupData setupData;

    /**
     * Kept so that list positions from the adapter map back to film type strings.
     */
    private ArrayList<String> filmTypes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Setup the databinding
        fragmentFilmTypeSelectionBinding = FragmentFilmTypeSelectionBinding.inflate(inflater, container, false);

        layoutManager = new LinearLayoutManager(getContext());
        fragmentFilmTypeSelectionBinding.recyclerView.setLayoutManager(layoutManager);

        // Get the text resources for the film type codes
        filmTypes = new ArrayList<String>( Arrays.asList(getResources().getStringArray(R.array.film_types)));

        // This fragment is passed in as the selection listener, so taps reach onFilmTypeSelected.
        filmTypesDataAdapter = new FilmTypesDataAdapter(filmTypes, this);
        fragmentFilmTypeSelectionBinding.recyclerView.setAdapter(filmTypesDataAdapter);

        return fragmentFilmTypeSelectionBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        setupViewModel = new ViewModelProvider(requireActivity()).get(SetupViewModel.class);

        // Observe the LiveData for setup data

        setupViewModel.getSetupDataLoadResult().observe(getViewLifecycleOwner(), new Observer<SetupData>() {
            @Override
            public void onChanged(SetupData newSetupData) {
                Log.d(LOG_TAG, "Setup data loaded: " + newSetupData.toString());
                // Update the duplicated copy of SetupData
                setupData = newSetupData;
                // Compares strings exactly. If nothing matches, the adapter's selection is left as
                // it was. If the array holds duplicates, indexOf returns the first position each
                // time.
                for (String filmType : filmTypes) {
                    if (filmType.equals(newSetupData.getFilmType()))  {
                        filmTypesDataAdapter.setCurrentSelection(filmTypes.indexOf(filmType));
                        filmTypesDataAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /* FilmTypesDataAdapter.FilmTypeSelectionListener implementation */
    @Override
    public void onFilmTypeSelected(int currentSelection) {
        Log.d(LOG_TAG, "selected film type: " + currentSelection);

        // Maps the adapter position to its string, for example position 0 gives the array's first
        // film type. No new LiveData value is posted, so other observers are not notified of this
        // change.
        this.setupData.setFilmType(filmTypes.get(currentSelection));
        Log.d(LOG_TAG, this.setupData.toString());

    }
}
