/*
 * Static helpers for Android screens: a two-button dialog, hiding the soft keyboard, an offline
 * toast, readers for values kept in the private "PREFS" shared preferences, and a fade-in reveal
 * for views. No instance is needed. Each call takes the Context or Activity it works on. The only
 * shared state is three static fields: two are set through their setters, and one interpolator is
 * reused by every animation.
 */
package com.nordevo.mkjainclasses.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.activity.InternetStatus;

public class Utils {

    /**
     * Keeps whichever activity was last passed to setBaseActivity, replacing any earlier one.
     */
    private static BaseActivity baseActivity;
    /**
     * Created once and shared by every showWithAnimation call.
     */
    private static final Interpolator animationInterpolator = new FastOutSlowInInterpolator();
    private static String savedValue;



    /**
     * The left caption becomes the negative button and the right caption the positive one. Back
     * presses and outside taps can't dismiss the dialog, so closing depends on buttonCallback.
     */
    public static MaterialDialog showDialog(Activity activity, String leftBtnCaption, String rightBtnCaption,
                                            String dialogTitle,
                                            String msg, MaterialDialog.ButtonCallback buttonCallback) {
        MaterialDialog dialog = null;
        // A finishing activity gets no dialog, and the method then returns null, so callers must
        // handle a null result.
        if (!activity.isFinishing()) {
            dialog = new MaterialDialog.Builder(activity)
                    .title(dialogTitle)
                    .content(msg)
                    .positiveText(rightBtnCaption)
                    .negativeText(leftBtnCaption)
                    .cancelable(false)
                    .positiveColor(activity.getResources().getColor(R.color.__picker_setting_color))
                    .callback(buttonCallback)
                    .build();
            dialog.show();
        }
        return dialog;
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setBaseActivity(BaseActivity activity) {
        baseActivity = activity;
    }

    /**
     * Tells the user with a toast when the device is offline; does nothing when online.
     */
    public static void checkConnection(Context context) {
        // Asks InternetStatus afresh on each call, so the answer reflects the current state.
        if (!InternetStatus.getInstance(context).isOnline()) {
            Toast.makeText(context, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    public static void setSavedValue(String value) {
        savedValue = value;
    }


    /**
     * Every getter below reads the same private "PREFS" file and returns a default when its key
     * was never written: false for the login flag, 0 for ints and "" for strings.
     */
    public static boolean isLoggedIn(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getBoolean("ISLOGGED", false);
    }

    public static int getUserId(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("user_id", 0);
    }

    public static int getRoleId(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("role_id", 0);
    }

    public static int getUserIdFirst(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("user_id_first", 0);
    }

    public static int getUserIdSecond(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("user_id_second", 0);
    }

    public static int getUserIdThird(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("user_id_third", 0);
    }

    /**
     * Stored as a string rather than an int, so an unset count comes back as "" and not 0.
     */
    public static String getUserCount(Context context){
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("user_count", "");
    }

    public static String getStudentDataFirst(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("student_data_first", "");
    }

    public static String getStudentDataSecond(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("student_data_second", "");
    }
    public static String getStudentDataThird(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("student_data_third", "");
    }


    public static int getNotificationData(Context context){
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getInt("notification_data", 0);
    }

    /**
     * Hands out the same "PREFS" file, so callers can write the keys that the getters above read.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
    }

    public static void showWithAnimation(View v){
        // The view must be made visible first, or the animation would play on a hidden view.
        v.setVisibility(View.VISIBLE);

        Animation a = AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in_and_slide);
        // This one-second duration replaces any duration set in the loaded animation resource.
        a.setDuration(1000);
        a.setInterpolator(animationInterpolator);
        v.startAnimation(a);
    }

}
