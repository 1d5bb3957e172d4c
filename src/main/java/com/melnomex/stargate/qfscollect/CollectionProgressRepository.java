/*
 * Keeps one JSON file of collection progress in the app's private files directory, and reports
 * each load, save or removal through the callback once the work on the given executor is done. The
 * last loaded or reset data lives in one field that all three operations share. Load returns that
 * field from memory once it is set. Save writes the field as it stands, so a load or remove must
 * have filled it first. Remove deletes the file and resets the field. Every callback runs on the
 * executor's thread, except a cached load, which calls back at once on the caller's thread.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.io.EOFException;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Executor;

public class CollectionProgressRepository {
    private static final String LOG_TAG = "QfsCollect/CollectionProgressRepository";
    /**
     * Only a file name; the constructor puts it under the app's private files directory.
     */
    private static String COLLECTION_PROGRESS_FILE_NAME = "CollectionProgressData.json";

    private Executor executor;
    private CollectionProgressRepositoryCallback collectionProgressRepositoryCallback;

    private String collectionProgressFilePath;
    private Gson gson;

    private CollectionProgressData collectionProgressData;

    public CollectionProgressRepository(CollectionProgressRepositoryCallback collectionProgressRepositoryCallback,
                                        Executor executor, Context context) {
        this.collectionProgressRepositoryCallback = collectionProgressRepositoryCallback;
        this.executor = executor;
        gson = new Gson();
        // The path is fixed at construction, so every operation touches the same single file.
        collectionProgressFilePath = context.getFilesDir() + File.separator + COLLECTION_PROGRESS_FILE_NAME;
    }


    /**
     * Each request yields exactly one matching call; onSaved and onRemoved get false when the disk
     * step failed.
     */
    public interface CollectionProgressRepositoryCallback {
        void onLoaded(CollectionProgressData collectionProgressData);

        void onSaved(boolean result);

        void onRemoved(boolean result);
    }


    public void loadCollectionProgress() {
        // Once data is in memory the disk is not read again, and onLoaded runs before this method
        // returns.
        if (collectionProgressData != null) {
            Log.d(LOG_TAG, "Collection progress has already been read from the disk, returning cached version");
            collectionProgressRepositoryCallback.onLoaded(collectionProgressData);
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(LOG_TAG, "Attempting to load collection progress from " + collectionProgressFilePath);
                    // A missing, empty or unreadable file falls through to default values.
                    try (FileReader fileReader = new FileReader(collectionProgressFilePath)) {
                        // Gson returns null rather than throwing when the reader holds no JSON,
                        // for example an empty file.
                        collectionProgressData = gson.fromJson(fileReader, CollectionProgressData.class);
                    }
                    if (collectionProgressData == null) {
                        // Turning null into an IOException sends the empty-file case through the
                        // same default-value branch as a missing file.
                        throw new EOFException(collectionProgressFilePath);
                    }
                }
                // Init with default values
                catch (IOException | JsonParseException exception) {
                    Log.d(LOG_TAG, "Collection progress does not exist, initializing an empty one");
                    collectionProgressData = getCollectionProgressDataWithDefaultValues();
                } finally {
                    // The finally block makes sure the caller hears back whether the data came
                    // from disk or from defaults.
                    collectionProgressRepositoryCallback.onLoaded(collectionProgressData);
                }
            }
        });
    }

    public void saveCollectionProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Stays false unless both the write and the closing of the writer finish without
                // an exception.
                boolean result = false;
                try {
                    try (FileWriter fileWriter = new FileWriter(collectionProgressFilePath)) {
                        // FileWriter truncates any existing file, so a write that fails partway
                        // can leave an incomplete file, which the next load then replaces with
                        // defaults.
                        gson.toJson(collectionProgressData, fileWriter);
                    }
                    result = true;
                    Log.d(LOG_TAG, "Persisted collection progress to disk");
                } catch (IOException | JsonIOException exception) {
                    exception.printStackTrace();
                } finally {
                    collectionProgressRepositoryCallback.onSaved(result);
                }
            }
        });
    }

    public void removeCollectionProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File collectionProgressFile = new File(collectionProgressFilePath);
                // delete returns false when there was no file to remove, so clearing progress that
                // was never saved reports false.
                boolean result = collectionProgressFile.delete();
                // The field is reset even if the delete failed, so a later load returns these
                // defaults from memory instead of reading the file.
                collectionProgressData = getCollectionProgressDataWithDefaultValues();
                collectionProgressRepositoryCallback.onRemoved(result);
            }
        });

    }

    private CollectionProgressData getCollectionProgressDataWithDefaultValues() {
        CollectionProgressData collectionProgressData = new CollectionProgressData();
        return collectionProgressData;
    }
}
