/*
 * Static helper that dismisses the soft keyboard given only an activity, by asking the input
 * method service to hide it.
 */
package com.beldeno.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtil {

    /**
     * Hides the soft keyboard from the activity's window.
     */
    public static void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing is focused yet, the decor view still carries the window token that the hide
        // call needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
