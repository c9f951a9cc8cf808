package com.nordevo.mkjainclasses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.support.Details;

import java.time.Duration;

/** Helpers for screens that log in and show server lists (MediaJobsTest, FeedJobsTest). */
public abstract class ScreenTestBase extends JobTestBase {

    /** Writes the prefs as LoginActivity does after a first-slot login. */
    void loginAs(int id, int role) {
        Details d = new Details();
        d.setUserID(id);
        d.setRole_id(role);
        d.setStudentName("User " + id);
        String json = new Gson().toJson(d);
        prefs().edit().putBoolean("ISLOGGED", true).putInt("role_id", role).putString("student_data", json)
                .putInt("user_id", id).putInt("user_id_first", id).putString("student_data_first", json)
                .putString("user_count", "1").apply();
    }

    /** Screens pass the status bar's background view to their transitions; a device window has one. */
    <T extends Activity> T withStatusBar(T a) {
        if (a.findViewById(android.R.id.statusBarBackground) == null) {
            View bar = new View(a);
            bar.setId(android.R.id.statusBarBackground);
            ((android.view.ViewGroup) a.getWindow().getDecorView()).addView(bar);
        }
        return a;
    }

    RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** Waits until the list shows n rows and lays them out. */
    RecyclerView waitForRows(Activity a, View root, int id, int n) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // lets the list lay out and page on
            return list(root, id).getAdapter() != null && list(root, id).getAdapter().getItemCount() == n;
        });
        RecyclerView rv = list(root, id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** Waits until the list holds n rows, without laying it out tall (that asks for the next page). */
    void waitForCount(View root, int id, int n) throws Exception {
        waitFor(() -> list(root, id).getAdapter() != null && list(root, id).getAdapter().getItemCount() == n);
    }

    /** Runs the main looper for a second, for an answer that leaves nothing new to wait for. */
    void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays the list out a screen high and scrolls it to its end, as a finger would. */
    void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.scrollBy(0, 100000);
    }

    View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a list row (for lists that read taps with a touch listener). */
    void tap(RecyclerView rv, int position) {
        View child = row(rv, position);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

}
