/*
 * Turns a sensor rectangle given as comma-separated screen coordinates, left,top,right,bottom,
 * into a top-left position relative to a parent view plus a width and height. All the work happens
 * in the constructor; the getters only return its results. When parsing fails or an input is null,
 * it logs a warning and falls back to the parent's origin with a 200 by 200 size.
 */
package com.melnomex.stargate.qfscollect;

import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class SensorLocation {
    private static final String LOG_TAG = "QfsCollect" + File.separator + "SensorLocation";
    private StringTokenizer stringTokenizer;
    private int topLeftXRelativeToScreen, topLeftYRelativeToScreen, botRightXRelativeToScreen, botRightYRelativeToScreen;
    private int parentViewTopLeftXRelativeToScreen, parentViewTopLeftYRelativeToScreen;
    private int topLeftXRelativeToParent, topLeftYRelativeToParent;
    private int width, height;

    public SensorLocation(String sensorLocation, View parentView) {
        try {
            // nextToken(",") makes the comma the only delimiter, so spaces stay inside tokens and
            // make parseInt fail; for "100,200,300,450" with the parent at screen (0,50) the
            // result is (100,150), width 200, height 250.
            stringTokenizer = new StringTokenizer(sensorLocation);
            // Fewer than four tokens throw NoSuchElementException; any tokens after the fourth are
            // ignored.
            topLeftXRelativeToScreen = Integer.parseInt(stringTokenizer.nextToken(","));
            topLeftYRelativeToScreen = Integer.parseInt(stringTokenizer.nextToken(","));
            botRightXRelativeToScreen = Integer.parseInt(stringTokenizer.nextToken(","));
            botRightYRelativeToScreen = Integer.parseInt(stringTokenizer.nextToken(","));

            int[] parentViewTopLeftXYRelativeToScreen = new int[2];
            // Fills the array with the parent's on-screen x and y, which are subtracted below to
            // move from screen coordinates to parent coordinates.
            parentView.getLocationOnScreen(parentViewTopLeftXYRelativeToScreen);
            parentViewTopLeftXRelativeToScreen = parentViewTopLeftXYRelativeToScreen[0];
            parentViewTopLeftYRelativeToScreen = parentViewTopLeftXYRelativeToScreen[1];

            topLeftXRelativeToParent = topLeftXRelativeToScreen - parentViewTopLeftXRelativeToScreen;
            topLeftYRelativeToParent = topLeftYRelativeToScreen - parentViewTopLeftYRelativeToScreen;
            // Width and height are not validated, so a right edge left of the left edge gives a
            // negative width.
            width = botRightXRelativeToScreen - topLeftXRelativeToScreen;
            height = botRightYRelativeToScreen - topLeftYRelativeToScreen;
        } catch (NoSuchElementException | NullPointerException | NumberFormatException e) {
            Log.w(LOG_TAG, e.toString());
            topLeftXRelativeToParent = 0;
            topLeftYRelativeToParent = 0;
            width = 200; // Default size when the location can't be parsed
            height = 200;
        }
    }

    public int getTopLeftXRelativeToParent() {
        return topLeftXRelativeToParent;
    }

    public int getTopLeftYRelativeToParent() {
        return topLeftYRelativeToParent;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "SensorLocation{" +
                "topLeftRelativeToScreen=(" + topLeftXRelativeToScreen + ", " + topLeftYRelativeToScreen + ")" +
                ", botRightRelativeToScreen=(" + botRightXRelativeToScreen + ", " + botRightYRelativeToScreen + ")" +
                ", parentViewTopLeftRelativeToScreen=(" + parentViewTopLeftXRelativeToScreen + ", " + parentViewTopLeftYRelativeToScreen + ")" +
                ", topLeftRelativeToParent=(" + topLeftXRelativeToParent + ", " + topLeftYRelativeToParent + ")" +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
