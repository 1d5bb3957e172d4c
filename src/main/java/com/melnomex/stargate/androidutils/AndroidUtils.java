package com.melnomex.stargate.androidutils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * Small helpers shared by the activity and the dialogs.
 */
public final class AndroidUtils {

    private AndroidUtils() {
        // Intentionally left blank.
    }

    /**
     * Hides the soft keyboard shown for the window that holds the given view.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Width in pixels of the display that shows the given window.
     */
    public static int getScreenWidth(Window window) {
        DisplayMetrics displayMetrics = window.getContext().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
}
