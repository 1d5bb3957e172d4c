/*
 * Connects the UI to the progress repository: load, save and remove requests go to the repository,
 * and this class, as the repository's callback, posts each result to a LiveData the UI observes.
 * Results arrive on the executor thread, so every result is delivered with postValue, which hands
 * it to the main thread. Stats records are written on the same single-thread executor, so file
 * work and stats writing run one after another in the order they were submitted. It also holds a
 * few session flags in memory and passes IVV operation requests and results between screens.
 */
package com.melnomex.stargate.qfscollect;

import android.app.Application;
import android.os.Environment;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CollectionProgressViewModel extends AndroidViewModel implements
        CollectionProgressRepository.CollectionProgressRepositoryCallback {
    private static final String LOG_TAG = "QfsCollect/CollectionProgressViewModel";
    /**
     * With one thread, a save queued before a load finishes before that load reads the file.
     */
    private static final int NUM_OF_REPOSITORY_THREADS = 1;
    private CollectionProgressRepository collectionProgressRepository;
    /**
     * Carries the loaded data, or default data when the file was missing, empty or unreadable.
     */
    private MutableLiveData<CollectionProgressData> collectionProgressLoadResult;
    private MutableLiveData<Boolean> collectionProgressRemovalResult;
    private MutableLiveData<Boolean> collectionProgressSaveResult;

    private SimpleStatsWriter simpleStatsWriter;
    private ExecutorService executorService;

    // For IVV
    private MutableLiveData<IvvOperation> ivvOperationMutableLiveData;
    private MutableLiveData<IvvOperationResult> ivvOperationResultMutableLiveData;

    /**
     * An IVV request posted through setIvvOperationMutableLiveData for an observer to carry out.
     */
    public enum IvvOperation
    {
        COPY,
        REMOVE,
        REMOVE_SD,
        IS_SE_LINUX_PERMISSIVE
    }

    /**
     * Reported back through setIvvOperationResultMutableLiveData once a requested IVV operation
     * has been handled.
     */
    public enum IvvOperationResult
    {
        SUCCESS,
        FAILURE,
        SELINUX_ENFORCING,
        SELINUX_PERMISSIVE,
        NONE
    }

    /**
     * These session flags live only in memory and are lost when the ViewModel is cleared.
     */
    private Boolean destPathSameAsSrc = false;

    private Boolean resumeCollectionSession = false;

    public Boolean getDestPathSameAsSrc() {
        return destPathSameAsSrc;
    }

    public void setDestPathSameAsSrc(Boolean destPathSameAsSrc) {
        this.destPathSameAsSrc = destPathSameAsSrc;
    }

    private Boolean livePreviewState = false;

    public Boolean getResumeCollectionSession() {
        return resumeCollectionSession;
    }

    public void setResumeCollectionSession(Boolean resumeCollectionSession) {
        this.resumeCollectionSession = resumeCollectionSession;
    }

    public Boolean getLivePreviewState() {
        return livePreviewState;
    }

    public void setLivePreviewState(Boolean livePreviewState) {
        this.livePreviewState = livePreviewState;
    }

    public CollectionProgressViewModel(Application application) {
        super(application);

        if (collectionProgressLoadResult == null) {
            collectionProgressLoadResult = new MutableLiveData<>();
        }
        if (collectionProgressRemovalResult == null) {
            collectionProgressRemovalResult = new MutableLiveData<>();
        }
        if (collectionProgressSaveResult == null) {
            collectionProgressSaveResult = new MutableLiveData<>();
        }

        // For IVV
        if (ivvOperationMutableLiveData == null) {
            ivvOperationMutableLiveData = new MutableLiveData<>();
        }

        if (ivvOperationResultMutableLiveData == null) {
            ivvOperationResultMutableLiveData = new MutableLiveData<>();
        }

        // The executor is created here and shut down in onCleared, so its lifetime matches the
        // ViewModel's.
        executorService = Executors.newFixedThreadPool(NUM_OF_REPOSITORY_THREADS);
        // Application context is used so the repository holds no reference to an activity.
        collectionProgressRepository = new CollectionProgressRepository(this, executorService, application.getApplicationContext());

        // Stats go under a qfsCollect folder at the root of external storage.
        String qfsCollectRoot = Environment.getExternalStorageDirectory() + File.separator + "qfsCollect";
        // create a stats writer object.
        simpleStatsWriter = SimpleStatsWriter.getInstance();
        simpleStatsWriter.setQfsCollectRoot(qfsCollectRoot);
    }

    /**
     * After shutdown, any further load, save, remove or stats request sent to the executor is
     * rejected with RejectedExecutionException.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // Work already queued, a save for one, still runs before the thread ends
        executorService.shutdown();
    }

    public void loadCollectionProgress() {
        collectionProgressRepository.loadCollectionProgress();
    }

    public void saveCollectionProgress() {
        collectionProgressRepository.saveCollectionProgress();
    }

    public void removeCollectionProgress() {
        collectionProgressRepository.removeCollectionProgress();
    }

    /**
     * Exposed as read-only LiveData so observers cannot post results themselves.
     */
    public LiveData<CollectionProgressData> getCollectionProgressLoadResult() {
        return collectionProgressLoadResult;
    }

    public LiveData<Boolean> getCollectionProgressRemovalResult() {
        return collectionProgressRemovalResult;
    }

    public LiveData<Boolean> getCollectionProgressSaveResult() {
        return collectionProgressSaveResult;
    }

    // For IVV
    public MutableLiveData<IvvOperation> getIvvOperationMutableLiveData() {
        return ivvOperationMutableLiveData;
    }

    public void setIvvOperationMutableLiveData(IvvOperation ivvOperationMutableLiveData) {
        // postValue can be called from any thread; if two values are posted before the main thread
        // delivers them, observers see only the last one.
        this.ivvOperationMutableLiveData.postValue(ivvOperationMutableLiveData);
    }

    public MutableLiveData<IvvOperationResult> getIvvOperationResultMutableLiveData() {
        return ivvOperationResultMutableLiveData;
    }

    public void setIvvOperationResultMutableLiveData(IvvOperationResult ivvOperationResultMutableLiveData) {
        this.ivvOperationResultMutableLiveData.postValue(ivvOperationResultMutableLiveData);
    }

    @Override
    public void onRemoved(boolean result) {
        // True only when the file existed and was deleted; the in-memory data is reset either way.
        collectionProgressRemovalResult.postValue(result);
    }

    @Override
    public void onSaved(boolean result) {
        collectionProgressSaveResult.postValue(result);
    }

    @Override
    public void onLoaded(CollectionProgressData collectionProgressData) {
        // Observers get the shared in-memory object itself, so changes they make to it are what
        // the next save writes.
        collectionProgressLoadResult.postValue(collectionProgressData);
    }

    // SimpleStats
    public void writeStatsRecord(String participantId, String fingerCode, int failedAttempts, int successfulAttempts) {
        // enqueue a record with stats.
        simpleStatsWriter.addRecord(participantId, fingerCode, failedAttempts, successfulAttempts);
        // run the simpleStats writer instance in another thread.
        executorService.execute(simpleStatsWriter);
    }
}
