/*
 * Appends one match statistics row to a CSV file under a configured root directory. The single
 * shared instance comes from getInstance; setQfsCollectRoot and addRecord must be called first,
 * then run, on whichever thread the caller picks, derives the total and FRR and writes the row.
 * Only the last addRecord values are kept, so each run writes the latest record.
 */
package com.melnomex.stargate.qfscollect;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public class SimpleStatsWriter implements Runnable {
    private final static String LOG_TAG = "QfsCollect/SimpleStatsWriter";
    private static SimpleStatsWriter simpleStatsWriter = null;


    private final static String STATS_DIR = "stats";
    private final static String STATS_FILE_PREFIX = "stats";
    private final static String STATS_FILE_EXT = ".csv";
    private final static String []CSV_HEADER = {
            "Timestamp",
            "Participant Id",
            "Finger Code",
            "Failed Attempts",
            "Successful Attempts",
            "Total Attempts",
            "FRR"
    };
    private String qfsCollectRoot;

    private String participantId;
    private String fingerCode;
    private int failedAttempts;
    private int successfulAttempts;

    private SimpleStatsWriter() {
    }

    public static SimpleStatsWriter getInstance() {
        if (simpleStatsWriter == null)
            simpleStatsWriter = new SimpleStatsWriter();

        return simpleStatsWriter;
    }

    public void setQfsCollectRoot(String qfsCollectRoot) {
        this.qfsCollectRoot = qfsCollectRoot;
    }

    /**
     * Only stores the values; nothing is written until run, and a second call before run replaces
     * the first.
     */
    public void addRecord(String participantId, String fingerCode, int failedAttempts, int successfulAttempts) {
        this.participantId = participantId;
        this.fingerCode = fingerCode;
        this.failedAttempts = failedAttempts;
        this.successfulAttempts = successfulAttempts;
    }


    @Override
    public void run() {
        long timeStamp = System.currentTimeMillis();
        int totalAttempts = failedAttempts + successfulAttempts;
        double frr = 0;

        // FRR is the failed share in percent: 1 failed and 2 successful give 100 / 3 = 33.33...
        // With no attempts it stays 0.
        if (totalAttempts != 0)
            frr = (failedAttempts * 100.0) / totalAttempts;

        String absoluteStatsDir = qfsCollectRoot + File.separator + STATS_DIR;
        File fStatsDir = new File(absoluteStatsDir);
        // mkdirs also creates any missing parents of the stats directory.
        if (!fStatsDir.exists())
            fStatsDir.mkdirs();

        // Every record goes to the same stats.csv file inside the stats directory, appended across
        // runs.
        String statsFilePath = absoluteStatsDir + File.separator + STATS_FILE_PREFIX + STATS_FILE_EXT;
        File fStatsFile = new File(statsFilePath);
        // The header is only written when the stats file is created
        CSVFormat csvFormat = CSVFormat.DEFAULT.withHeader(CSV_HEADER).withSkipHeaderRecord(fStatsFile.exists());

        // The writer opens in append mode, and try-with-resources closes both printer and writer
        // even when printing throws.
        try (FileWriter fileWriter = new FileWriter(statsFilePath, true);
             CSVPrinter csvPrinter = new CSVPrinter(fileWriter, csvFormat)) {
            ArrayList<String> values = new ArrayList<>();
            values.add(Long.toString(timeStamp));
            values.add(participantId);
            values.add(fingerCode);
            values.add(Integer.toString(failedAttempts));
            values.add(Integer.toString(successfulAttempts));
            values.add(Integer.toString(totalAttempts));
            // Double.toString writes the unrounded value, so 1 failed of 3 gives
            // 33.333333333333336.
            values.add(Double.toString(frr));
            csvPrinter.printRecord(values);
            csvPrinter.flush();
        } catch (IOException e) {
            // Write failures are only logged; run returns normally either way.
            e.printStackTrace();
            Log.w(LOG_TAG, "Exception while writing match statistics");
        }
    }
}
