package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordevo.mkjainclasses.activity.GalleryActivity;
import com.nordevo.mkjainclasses.activity.MediaActivity;
import com.nordevo.mkjainclasses.activity.ThumbnailActivity;
import com.nordevo.mkjainclasses.fragment.SlideshowDialogFragment;
import com.nordevo.mkjainclasses.support.Details;

import org.junit.Test;

import java.time.Duration;

/** J25 gallery, J26 videos, J30 news, J31 events, J20 my calendar, J46 sharing. */
public class MediaJobsTest extends JobTestBase {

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

    JsonObject album(int id, String date) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("title", "Album " + id);
        g.addProperty("media_date", date);
        g.addProperty("image_url", "/files/gallery/1/cover.png");
        return g;
    }

    @Test
    public void galleryListsAlbumsPageByPageAndOpensPhotos() throws Exception {
        for (int i = 3; i <= 12; i++) {
            server.store().insert("galleries", album(i, "2025-01-" + (10 + i)));
        }
        MediaActivity media = start(MediaActivity.class);
        View tab = media.findViewById(R.id.viewpager);
        waitForRows(media, tab, R.id.recycler_view, 10).scrollToPosition(9); // the next page loads on scrolling
        RecyclerView albums = waitForRows(media, tab, R.id.recycler_view, 12);
        assertEquals("Sports day", text(row(albums, 0), R.id.galleryTitle));
        assertEquals("Annual function 2026", text(row(albums, 1), R.id.galleryTitle));
        assertEquals("3", text(row(albums, 1), R.id.galleryTotal));
        row(albums, 1).findViewById(R.id.galleryImage).performClick();
        Intent open = waitForNextActivity(media);
        assertEquals(ThumbnailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));

        ThumbnailActivity thumbs = start(ThumbnailActivity.class, open);
        RecyclerView photos = waitForRows(thumbs, thumbs.getWindow().getDecorView(), R.id.thumbnail_list, 3);
        tap(photos, 2);
        SlideshowDialogFragment show = (SlideshowDialogFragment) thumbs.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertNotNull(show);
        assertEquals("3 of 3", text(show.getView(), R.id.lbl_count));

        // GalleryActivity lists the same albums; an album opened from a link loads its photos by id
        GalleryActivity gallery = start(GalleryActivity.class);
        waitForRows(gallery, gallery.getWindow().getDecorView(), R.id.recyclerView, 10).scrollToPosition(9);
        RecyclerView grid = waitForRows(gallery, gallery.getWindow().getDecorView(), R.id.recyclerView, 12);
        row(grid, 0).findViewById(R.id.galleryImage).performClick();
        assertEquals("2", shadowOf(gallery).getNextStartedActivity().getStringExtra("id"));
        ThumbnailActivity linked = start(ThumbnailActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("classesapp://gallery?id=2")));
        waitForRows(linked, linked.getWindow().getDecorView(), R.id.thumbnail_list, 2);
    }
}
