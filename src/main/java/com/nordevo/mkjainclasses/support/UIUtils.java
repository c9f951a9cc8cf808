package com.nordevo.mkjainclasses.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nordevo.mkjainclasses.utility.TSTypeface;

/**
 * Static helpers for fonts, the soft keyboard and snackbars shared by the screens.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /**
     * Maps the app's three weights onto the platform sans-serif family.
     */
    public static Typeface getTypeface(Context context, TSTypeface typeface) {
        switch (typeface) {
            case BOLD:
                return Typeface.create("sans-serif", Typeface.BOLD);
            case MEDIUM:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case LIGHT:
            default:
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the message in a snackbar whose action, labelled with actionLabel, dismisses it. When
     * the screen has no such container the activity's content view holds the snackbar.
     */
    public static void showSnackBar(Activity activity, View container, int message, int actionLabel) {
        View parent = container != null ? container : activity.findViewById(android.R.id.content);
        final Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionLabel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }
}
