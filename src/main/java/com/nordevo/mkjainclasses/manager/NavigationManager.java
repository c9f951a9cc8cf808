/*
 * Turns URI strings into Intents for the matching screen, and starts screens in a new task.
 * buildIntentFromUri parses the string by hand. It takes the scheme from before the first ':' and
 * the authority from between the last '/' and the last '?', then rebuilds a Uri from just those
 * two parts. It checks that authority against a chain of fixed, case-sensitive names. The matching
 * branch picks the target activity, may add a user_id extra, and copies its own query values onto
 * the rebuilt Uri by substring search. That Uri becomes the Intent's data, where the target screen
 * can read the values.
 */
package com.nordevo.mkjainclasses.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nordevo.mkjainclasses.activity.AcademicCalendarActivity;
import com.nordevo.mkjainclasses.activity.AchievementListActivity;
import com.nordevo.mkjainclasses.activity.AttendanceActivity;
import com.nordevo.mkjainclasses.activity.ClassTestActivity;
import com.nordevo.mkjainclasses.activity.DirectorsMessageActivity;
import com.nordevo.mkjainclasses.activity.EventDetailActivity;
import com.nordevo.mkjainclasses.activity.FeeActivity;
import com.nordevo.mkjainclasses.activity.LeaveApproveActivity;
import com.nordevo.mkjainclasses.activity.NewsDetailActivity;
import com.nordevo.mkjainclasses.activity.NotificationActivity;
import com.nordevo.mkjainclasses.activity.RemarksActivity;
import com.nordevo.mkjainclasses.activity.SubjectwiseSyllabusActivity;
import com.nordevo.mkjainclasses.activity.ThumbnailActivity;
import com.nordevo.mkjainclasses.activity.ViewAssignmentActivity;
import com.nordevo.mkjainclasses.activity.ViewPagerTimeTableActivity;
import com.nordevo.mkjainclasses.activity.YouTubePlayerActivity;
import com.nordevo.mkjainclasses.utility.Utils;

public class NavigationManager {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the call also works from a Context that is not an Activity,
     * such as the application context; Android rejects startActivity from such a context without
     * that flag. The target gets no extras or data.
     */
    public static void startActivityInNewTask(Context context, Class targetActivityCls) {
        Intent intent = new Intent(context, targetActivityCls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns null when uriString is null or empty, or when its authority matches none of the
     * names below. A string with no ':' makes substring(0, -1) throw instead of returning null.
     */
    @Nullable
    public static Intent buildIntentFromUri(Context context, String uriString, String userId) {
        if (uriString != null && !uriString.isEmpty()) {
            // The raw string goes to Utils.setSavedValue before any parsing, so it is passed on
            // even when no branch matches or a later substring throws.
            Utils.setSavedValue(uriString);
            // Stays null unless a branch below assigns it, and that null is what an unknown
            // authority returns.
            Intent notificationIntent = null;
            // The authority is the text between the last '/' and the query string
            Uri uri = new Uri.Builder()
                    .authority(uriString.substring(uriString.lastIndexOf("/") + 1, uriString.lastIndexOf("?") != -1 ? uriString.lastIndexOf("?") : uriString.length()))
                    .scheme(uriString.substring(0, uriString.indexOf(":")))
                    .build();
            if (uri.getAuthority().equals("event")) {
                notificationIntent = new Intent(context, EventDetailActivity.class);
                notificationIntent.putExtra("user_id", userId);
                // The id runs from after the last "id=" to the last '&', or to the end when there
                // is no '&'. Both "?id=5" and "?id=5&t=x" give 5, so id must be the first
                // parameter with at most one after it.
                int index = uriString.lastIndexOf("&");
                index = index == -1 ? uriString.length() : index;
                uri = uri.buildUpon().appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("id=") + 3, index)).build();
            }
            // Same id parsing as the event branch, but with no user_id extra.
            if (uri.getAuthority().equals("news")) {
                notificationIntent = new Intent(context, NewsDetailActivity.class);
                int index = uriString.lastIndexOf("&");
                index = index == -1 ? uriString.length() : index;
                uri = uri.buildUpon().appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("id=") + 3, index)).build();
            }
            // Same id parsing as the event branch, again without user_id.
            if (uri.getAuthority().equals("gallery")) {
                notificationIntent = new Intent(context, ThumbnailActivity.class);
                int index = uriString.lastIndexOf("&");
                index = index == -1 ? uriString.length() : index;
                uri = uri.buildUpon().appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("id=") + 3, index)).build();
            }
            if (uri.getAuthority().equals("Assignment")) {
                notificationIntent = new Intent(context, ViewAssignmentActivity.class);
                notificationIntent.putExtra("user_id", userId);
                // Expects the exact order ?id=, &student_id=, &class_id=, &section_id=, with
                // section_id last. For "?id=7&student_id=3&class_id=2&section_id=1" this gives id
                // 7, student_id 3, class_id 2, section_id 1. A missing key gives index -1 and
                // substring throws.
                int end = uriString.length();
                uri = uri.buildUpon()
                        .appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("?id=") + 4, uriString.lastIndexOf("&student_id=")))
                        .appendQueryParameter("student_id", uriString.substring(uriString.lastIndexOf("student_id=") + 11, uriString.lastIndexOf("&class_id=")))
                        .appendQueryParameter("class_id", uriString.substring(uriString.lastIndexOf("class_id=") + 9, uriString.lastIndexOf("&section_id=")))
                        .appendQueryParameter("section_id", uriString.substring(uriString.lastIndexOf("section_id=") + 11, end))
                        .build();
            }
            // Like remarks and attendance below, this opens its screen with only the user_id extra
            // and copies no query values onto the Uri.
            if (uri.getAuthority().equals("classtest")) {
                notificationIntent = new Intent(context, ClassTestActivity.class);
                notificationIntent.putExtra("user_id", userId);
            }
            if (uri.getAuthority().equals("Leaves")) {
                notificationIntent = new Intent(context, LeaveApproveActivity.class);
                notificationIntent.putExtra("user_id", userId);
                int index = uriString.length();
                uri = uri.buildUpon().appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("?id=") + 4, index)).build();
            }
            if (uri.getAuthority().equals("remarks")) {
                notificationIntent = new Intent(context, RemarksActivity.class);
                notificationIntent.putExtra("user_id", userId);
            }
            if (uri.getAuthority().equals("attendance")) {
                notificationIntent = new Intent(context, AttendanceActivity.class);
                notificationIntent.putExtra("user_id", userId);
            }

            // Director and principal messages both open DirectorsMessageActivity and differ only
            // in the "id" extra. Neither branch adds user_id, so the int conversion below skips
            // them.
            if (uri.getAuthority().equals("directormessage")) {
                notificationIntent = new Intent(context, DirectorsMessageActivity.class);
                notificationIntent.putExtra("id", "director");
            }
            if (uri.getAuthority().equals("principleMsg")) {
                notificationIntent = new Intent(context, DirectorsMessageActivity.class);
                notificationIntent.putExtra("id", "principal");
            }
            if (uri.getAuthority().equals("timetable")) {
                notificationIntent = new Intent(context, ViewPagerTimeTableActivity.class);
                notificationIntent.putExtra("user_id", userId);
                // Same fixed-order parsing as Assignment, without student_id: ?id=, &class_id=,
                // &section_id=.
                int end = uriString.length();
                uri = uri.buildUpon()
                        .appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("?id=") + 4, uriString.lastIndexOf("&class_id=")))
                        .appendQueryParameter("class_id", uriString.substring(uriString.lastIndexOf("class_id=") + 9, uriString.lastIndexOf("&section_id=")))
                        .appendQueryParameter("section_id", uriString.substring(uriString.lastIndexOf("section_id=") + 11, end))
                        .build();
            }
            if (uri.getAuthority().equals("fees")) {
                notificationIntent = new Intent(context, FeeActivity.class);
                notificationIntent.putExtra("user_id", userId);
                int index = uriString.length();
                uri = uri.buildUpon().appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("?id=") + 4, index)).build();
            }
            if (uri.getAuthority().equals("")) {
                notificationIntent = new Intent(context, NotificationActivity.class);
                notificationIntent.putExtra("user_id", userId);
            }
            // Fixed order ?class_id= then &section_id=, with section_id last:
            // "?class_id=4&section_id=2" gives class_id 4 and section_id 2. A missing
            // "&section_id=" gives -1 as the end, and substring throws.
            if (uri.getAuthority().equals("Syllabus")) {
                notificationIntent = new Intent(context, SubjectwiseSyllabusActivity.class);
                notificationIntent.putExtra("user_id", userId);
                int end = uriString.length();
                uri = uri.buildUpon()
                        .appendQueryParameter("class_id", uriString.substring(uriString.lastIndexOf("?class_id=") + 10, uriString.lastIndexOf("&section_id=")))
                        .appendQueryParameter("section_id", uriString.substring(uriString.lastIndexOf("section_id=") + 11, end))
                        .build();
            }
            // The calendar and video screens get no extras and no query values, so their data is
            // just scheme and authority.
            if (uri.getAuthority().equals("academy_calender")) {
                notificationIntent = new Intent(context, AcademicCalendarActivity.class);
            }
            if (uri.getAuthority().equals("video")) {
                notificationIntent = new Intent(context, YouTubePlayerActivity.class);
            }
            // Same id parsing as the event branch, with no user_id extra.
            if (uri.getAuthority().equals("achivement")) {
                notificationIntent = new Intent(context, AchievementListActivity.class);
                int index = uriString.lastIndexOf("&");
                index = index == -1 ? uriString.length() : index;
                uri = uri.buildUpon().appendQueryParameter("id", uriString.substring(uriString.lastIndexOf("id=") + 3, index)).build();
            }
            // Runs only when a branch matched. The data set here is the rebuilt Uri, holding the
            // scheme, the authority and only the query values a branch appended.
            if (notificationIntent != null) {
                notificationIntent.setData(uri);
                // The screens read "user_id" with getInt, so the id goes on as an int; an empty id
                // (Splash, role picker) names no account.
                if (notificationIntent.hasExtra("user_id")) {
                    notificationIntent.removeExtra("user_id");
                    // A non-numeric userId leaves the Intent with no user_id at all. A digit-only
                    // id too large for an int makes parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId))
                        notificationIntent.putExtra("user_id", Integer.parseInt(userId));
                }
            }
            return notificationIntent;
        }
        return null;
    }
}
