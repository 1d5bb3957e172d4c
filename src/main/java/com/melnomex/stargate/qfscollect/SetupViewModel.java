package com.melnomex.stargate.qfscollect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared by the setup screens through the activity scope. Repository callbacks are republished as
 * LiveData results the screens observe.
 */
public class SetupViewModel extends AndroidViewModel implements SetupRepository.SetupDataRepositoryCallback {
    private static final String LOG_TAG = "QfsCollect/SetupViewModel";

    private SetupRepository setupRepository;
    private MutableLiveData<SetupData> setupDataLoadResult;
    private MutableLiveData<Boolean> setupDataRemovalResult;
    private MutableLiveData<Boolean> setupDataSaveResult;
    private ExecutorService executor;

    public SetupViewModel(@NonNull Application application) {
        super(application);

        // Setup LiveData for various methods in SetupViewModel which can be used by the UI Controllers to
        // load / remove / save a setup
        if (setupDataLoadResult == null)
            setupDataLoadResult = new MutableLiveData<>();

        if (setupDataRemovalResult == null)
            setupDataRemovalResult = new MutableLiveData<>();

        if (setupDataSaveResult == null)
            setupDataSaveResult = new MutableLiveData<>();

        // Setup a one thread pool for SetupRepository
        executor = Executors.newFixedThreadPool(1);

        setupRepository = new SetupRepository(this, executor, application.getApplicationContext());
    }

    /**
     * This method is used to initiate asynchronous load of the selected setup data into memory.
     * The loaded setup data is available via a LiveData object instance - setupDataLoadResult in SetupViewModel.
     * The user interface components can register their observers on this LiveData setupDataLoadResult to be notified
     * when the setup data load completes.
     */
    public void loadSetupData() {
        setupRepository.loadSetupData();
    }

    /**
     * This method is used to initiate asynchronous save of the setup data and notify the outcome of this
     * setup data save method in the LiveData setupDataSaveResult instance of SetupViewModel class.
     */
    public void saveSetupData() {
        setupRepository.saveSetupData();
    }

    public void removeSetupData() {
        setupRepository.removeSetupData();
    }

    /**
     * This method returns the LiveData instance setupDataLoadResult so that observers can be notified when the
     * setup data is loaded
     * @return LiveData instance of setupDataLoadResult
     */
    public LiveData<SetupData> getSetupDataLoadResult() {
        return setupDataLoadResult;
    }

    public LiveData<Boolean> getSetupDataRemovalResult() {
        return setupDataRemovalResult;
    }

    public LiveData<Boolean> getSetupDataSaveResult() {
        return setupDataSaveResult;
    }

    /**
     * This method provides the file path of the file in which the setup data was stored
     * @return String containing the pathname for the file that would be/was used to persist the setup
     * data
     */
    public String getSetupDataFilePath() {
        return setupRepository.getSetupDataFilePath();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Work already queued, a save for one, still runs before the thread ends
        executor.shutdown();
    }

    @Override
    public void onRemoved(boolean setupDataRemoved) {
        // postValue may be called from any thread and delivers on the main thread. If several
        // values are posted before delivery, observers see only the last.
        setupDataRemovalResult.postValue(setupDataRemoved);
    }

    @Override
    public void onSaved(boolean setupDataSaved) {
        setupDataSaveResult.postValue(setupDataSaved);
    }

    @Override
    public void onLoaded(SetupData setupData) {
        // Observers that subscribe later still receive this last loaded value.
        setupDataLoadResult.postValue(setupData);
    }
}
