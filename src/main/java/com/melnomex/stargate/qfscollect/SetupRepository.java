/*
 * Loads, caches, saves and deletes the single SetupData kept as JSON in the app's private files
 * directory. File work runs on the supplied Executor, and each outcome is reported through the
 * callback. loadSetupData returns the cached instance at once if there is one; otherwise it reads
 * the JSON. If that file is missing, empty or unparsable, it writes the spoof-type text file to
 * external storage when that file is absent, then builds a default SetupData from app resources
 * and that file. Callers receive the cached object itself, so their edits are what saveSetupData
 * later writes; removeSetupData deletes the file and replaces the cache with fresh defaults.
 */
package com.melnomex.stargate.qfscollect;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class  SetupRepository {

    private static final String LOG_TAG = "QfsCollect/SetupRepository";

    private static final int DEFAULT_MAX_ENROLLMENTS = 5;
    private static final int DEFAULT_MATCH_ATTEMPTS = 30;
    /**
     * Name of a text file in the external storage root; editing it changes the spoof list used
     * whenever defaults are built.
     */
    private static final String SD_CARD_QFSCOLLECT_SPOOF_TYPES_TXT = "qfscollect_spoof_types.txt";

    private static String SETUP_DATA_FILE_NAME = "setup.json";

    /**
     * The executor thread calls all three methods, except onLoaded for cached data, which runs on
     * the thread that called loadSetupData.
     */
    public interface SetupDataRepositoryCallback {
        void onLoaded(SetupData setupData);
        void onSaved(boolean isSuccessful);
        void onRemoved(boolean isSuccessful);
    }

    private Context context;
    private SetupDataRepositoryCallback setupDataRepositoryCallback;
    private Executor executor;
    private String setupDataFilePath;
    /**
     * Cache shared by the load, save and remove tasks; it is null until the first load finishes.
     */
    private SetupData setupData;

    private File spoofTypesTxtFile;

    private Gson gson;

    public SetupRepository(SetupDataRepositoryCallback setupDataRepositoryCallback, Executor executor, Context context) {
        this.setupDataRepositoryCallback = setupDataRepositoryCallback;
        this.executor = executor;
        this.context = context;
        this.gson = new Gson();

        // Resolved once here, and every load, save and remove uses this same path.
        setupDataFilePath = context.getFilesDir() + File.separator + SETUP_DATA_FILE_NAME;

        spoofTypesTxtFile = new File(Environment.getExternalStorageDirectory(), SD_CARD_QFSCOLLECT_SPOOF_TYPES_TXT);
    }

    public void loadSetupData() {
        // In the cached case the callback runs synchronously on the caller's thread, with no file
        // access.
        if (setupData != null) {
            Log.d(LOG_TAG, "Setup data is already loaded, returning cached version");
            setupDataRepositoryCallback.onLoaded(setupData);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.d(LOG_TAG, "Attempting to load setup data from " + setupDataFilePath);
                        try (FileReader fileReader = new FileReader(setupDataFilePath)) {
                            setupData = gson.fromJson(fileReader, SetupData.class);
                        }
                        // An empty file holds no setup, as a missing one doesn't.
                        if (setupData == null) {
                            // Raising an IOException here sends an empty file down the same
                            // default-building catch path as a missing or unparsable one.
                            throw new EOFException(setupDataFilePath);
                        }
                    } catch (IOException | JsonParseException e) {
                        Log.d(LOG_TAG, "Setup data does not exist, initializing an empty one");
                        // Writes the spoof text file first, if it is absent, so the defaults built
                        // next read it back; on a first run the file therefore matches
                        // R.array.spoof_types.
                        generateSpoofTypesList();
                        setupData = getSetupDataWithDefaultValues();
                    } finally {
                        // Runs on every path, so the callback gets either the parsed instance or
                        // the default one.
                        setupDataRepositoryCallback.onLoaded(setupData);
                    }
                }
            });
        }
    }

    /**
     * Serializes whatever setupData holds when the task runs. If no load has finished, Gson writes
     * the null cache as JSON null, and the next load treats that like an empty file.
     */
    public void saveSetupData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    // FileWriter truncates the file, so each save replaces the whole previous
                    // JSON.
                    try (FileWriter fileWriter = new FileWriter(setupDataFilePath)) {
                        gson.toJson(setupData, fileWriter);
                    }
                    result = true;
                    Log.d(LOG_TAG, "Persisted setup data to disk");
                } catch (IOException | JsonIOException e) {
                    e.printStackTrace();
                    result = false;
                } finally {
                    setupDataRepositoryCallback.onSaved(result);
                }
            }
        });
    }

    public void removeSetupData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File setupDataFile = new File(setupDataFilePath);
                // File.delete returns false when there is no file, so a second remove reports
                // failure even though the cache is still reset below.
                boolean isSuccessful = setupDataFile.delete();
                // Fresh defaults are built without regenerating the spoof text file; the spoof
                // list is read from that file again if it exists.
                setupData = getSetupDataWithDefaultValues();
                setupDataRepositoryCallback.onRemoved(isSuccessful);
            }
        });
    }

    /**
     * Looks up the platform's per-user fingerprint template limit by resource name in the system
     * package and keeps it only if it lies from 1 to 10. Example: a value of 5 is kept, while 0 or
     * 20 becomes DEFAULT_MAX_ENROLLMENTS, which is 5.
     */
    private int getMaxEnrollments() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("config_fingerprintMaxTemplatesPerUser", "integer", "android");
        int maxEnrollments = this.context.getResources().getInteger(id);
        Log.d(LOG_TAG, "Max allowed enrollments allowed retrieved from the system is: " + maxEnrollments);

        if (maxEnrollments < 1 || maxEnrollments > 10) {
            maxEnrollments = DEFAULT_MAX_ENROLLMENTS;
            Log.d(LOG_TAG, "Settings max allowed enrollments to default value: " + maxEnrollments);
        }

        return maxEnrollments;
    }

    /**
     * Builds a new SetupData from fixed defaults, resource arrays and the spoof text file; it does
     * not touch the cache, so each caller assigns the result itself.
     */
    private SetupData getSetupDataWithDefaultValues() {
        SetupData setupData = new SetupData();
        setupData.setDeviceType("MTP");
        setupData.setFilmApplied(false);
        setupData.setFilmType("None Applied");
        setupData.setEnrollOperationSelected(true);
        setupData.setMatchOperationSelected(true);
        setupData.setExecutionOrder(SetupData.ExecutionOrder.CONTINUOUS);
        setupData.setMaxEnrollments(getMaxEnrollments());
        setupData.setSelectedFingers(new ArrayList<Finger>());
        setupData.setDefaultMatchAttempts(DEFAULT_MATCH_ATTEMPTS);
        setupData.setLiveFingerTypeChosen(true, false);
        setupData.setSpoofFingerTypeChosen(false);

        String[] conditions = context.getResources().getStringArray(R.array.collection_conditions);
        ArrayList<CollectionCondition> collectionConditions = new ArrayList<>();
        // One condition per entry in R.array.collection_conditions, each given its own newly
        // created temperature objects.
        for(int i = 0; i < conditions.length; i++) {
            CollectionCondition collectionCondition = new CollectionCondition();
            CollectionTemperature collectionTemperature;
            String[] temperatureCodes = context.getResources().getStringArray(R.array.temperature_codes);
            String[] temperatureNames = context.getResources().getStringArray(R.array.temperature_names);
            String[] temperatureValuesInCelsius = context.getResources().getStringArray(R.array.default_temperature_values_in_celsius);
            ArrayList<CollectionTemperature> collectionTemperatures = new ArrayList<>();
            // Index j runs over temperature_codes, so temperature_names and
            // default_temperature_values_in_celsius must be at least as long, and each value must
            // be a plain integer or Integer.parseInt throws.
            for (int j = 0; j < temperatureCodes.length; j++) {
                collectionTemperature = new CollectionTemperature();
                collectionTemperature.setCode(temperatureCodes[j]);
                collectionTemperature.setName(temperatureNames[j]);
                collectionTemperature.setTemperatureInCelsius(Integer.parseInt(temperatureValuesInCelsius[j]));
                collectionTemperatures.add(collectionTemperature);
            }
            collectionCondition.setCollectionTemperatures(collectionTemperatures);
            collectionCondition.setName(conditions[i]);
            collectionCondition.setMatchAttempts(DEFAULT_MATCH_ATTEMPTS);
            collectionConditions.add(collectionCondition);
        }
        setupData.setCollectionConditions(collectionConditions);

        String[] spoofTypes = context.getResources().getStringArray(R.array.spoof_types);
        ArrayList<String> arrayList = getSpoofTypesList();
        // The text file replaces the built-in list only when it yields at least one non-comment
        // line; an unreadable or missing file gives an empty list, and the resource array stays in
        // use.
        if (arrayList != null && !arrayList.isEmpty()) {
            Log.d(LOG_TAG, "Using spoof types from the text file");
            spoofTypes = arrayList.toArray(new String[arrayList.size()]);
        }

        ArrayList<SpoofType> selectedSpoofTypes = new ArrayList<>();
        // The list is attached before it is filled, so getSpoofTypeWithName below sees types added
        // by earlier lines of this same loop.
        setupData.setSpoofTypes(selectedSpoofTypes);

        for(int i = 0; i < spoofTypes.length; i++) {
            // Each line is Type:Material or Type:Material:Mold. Example: "A:B" followed by "A:B:C"
            // yields one type A whose main category B holds sub category C, and repeating a line
            // adds nothing.
            String[] spoofComponents = spoofTypes[i].split(":");

            // A line with no colon, including a blank line, splits into one component and is
            // skipped.
            if (spoofComponents.length > 1) {
                String spoofTypeName = spoofComponents[0];
                if (setupData.getSpoofTypeWithName(spoofTypeName) == null) {
                    SpoofType spoofType = new SpoofType();
                    spoofType.setName(spoofTypeName);
                    spoofType.setSpoofMainCategories(new ArrayList<SpoofMainCategory>());
                    selectedSpoofTypes.add(spoofType);
                }

                SpoofType spoofType = setupData.getSpoofTypeWithName(spoofTypeName);
                String spoofMainCategoryName = spoofComponents[1];
                if (spoofType.getSpoofMainCategoryWithName(spoofMainCategoryName) == null) {
                    SpoofMainCategory spoofMainCategory = new SpoofMainCategory();
                    spoofMainCategory.setName(spoofMainCategoryName);
                    spoofMainCategory.setSpoofSubCategories(new ArrayList<SpoofSubCategory>());
                    spoofType.getSpoofMainCategories().add(spoofMainCategory);
                }

                // A sub category is added only when there are exactly three parts; a line with
                // four or more still creates its type and main category, but no sub category.
                if (spoofComponents.length == 3) {
                    SpoofMainCategory spoofMainCategory = spoofType.getSpoofMainCategoryWithName(spoofMainCategoryName);
                    String spoofSubCategoryName = spoofComponents[2];
                    if (spoofMainCategory.getSpoofSubCategoryWithName(spoofSubCategoryName) == null) {
                        SpoofSubCategory spoofSubCategory = new SpoofSubCategory();
                        spoofSubCategory.setName(spoofSubCategoryName);
                        spoofMainCategory.getSpoofSubCategories().add(spoofSubCategory);
                    }
                }
            }
        }

        return setupData;
    }

    public String getSetupDataFilePath() {
        return setupDataFilePath;
    }

    /**
     * Acts only if the text file is absent, writing a commented header and then each resource
     * entry on its own line. Any error is printed and ignored, and the defaults then come from
     * resources.
     */
    private void generateSpoofTypesList() {
        if (!spoofTypesTxtFile.exists()) {
            Log.d(LOG_TAG, "Generating list of spoof types to " + spoofTypesTxtFile.toString() + " using app defaults");
            String[] spoofTypes = context.getResources().getStringArray(R.array.spoof_types);
            // Opens in append mode, which creates the file here because it was just found absent.
            try (FileOutputStream fileOutputStream = new FileOutputStream(spoofTypesTxtFile, true)) {
                fileOutputStream.write(("# List of Spoof Types that can be selected on the QfsCollect app\n" +
                        "# To add new spoofs on the list, please follow the format below and also use the existing spoof types as a guide\n" +
                        "# Required Information:\n" +
                        "#      Spoof Type       = 2D Spoof, 2.5D Spoof, or 3D Spoof\n" +
                        "#      Spoof Material   = The material for fabricating the spoof\n" +
                        "#      Molding Material = The material for the fingerprint mold\n" +
                        "# Format (the information are separated by a colon):\n" +
                        "#      Spoof Type:Spoof Material\n" +
                        "#      Spoof Type:Spoof Material:Molding Material\n" +
                        "#\n" +
                        "# Add new spoofs after this line\n").getBytes());
                for (String spoofType: spoofTypes) {
                    fileOutputStream.write(spoofType.getBytes());
                    fileOutputStream.write('\n');
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns every line whose trimmed form doesn't start with "#". Blank lines are kept here and
     * dropped later by the split check. If the file can't be opened, it returns an empty list; a
     * read error partway returns the lines gathered so far.
     */
    private ArrayList<String> getSpoofTypesList() {
        Log.d(LOG_TAG, "Reading spoof types from " + spoofTypesTxtFile.toString());
        ArrayList<String> spoofTypes = new ArrayList<>();
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(spoofTypesTxtFile))) {
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                if (!line.trim().startsWith("#")) spoofTypes.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return spoofTypes;
    }

}
