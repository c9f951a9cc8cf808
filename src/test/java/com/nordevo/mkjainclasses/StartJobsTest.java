/*
 * Tests where the splash screen goes next for a logged-out user, a logged-in user, a pushed link
 * and a deep link, and which screen each tile of the role picker opens. The helper starts the
 * splash with a given launch intent, runs the main looper 3 seconds ahead so its delayed hand-off
 * fires, and returns the next intent it started.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.nordevo.mkjainclasses.activity.AttendanceActivity;
import com.nordevo.mkjainclasses.activity.EventDetailActivity;
import com.nordevo.mkjainclasses.activity.GuestHomeActivity;
import com.nordevo.mkjainclasses.activity.LoginActivity;
import com.nordevo.mkjainclasses.activity.LoginSelectionActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/** J1 (splash routing) and J2 (the role picker's tiles). */
public class StartJobsTest extends JobTestBase {

    /**
     * The splash moves on only after its delay, which is why the looper is run ahead before
     * looking for the next activity.
     */
    private Intent splashNext(Intent launch) throws Exception {
        SplashActivity splash = start(SplashActivity.class, launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return waitForNextActivity(splash);
    }

    @Test
    public void splashOpensRolePickerWhenLoggedOut() throws Exception {
        Intent next = splashNext(new Intent(context(), SplashActivity.class));
        assertEquals(LoginSelectionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensHomeWhenLoggedIn() throws Exception {
        // The logged-in flag alone is enough to send the splash to home.
        prefs().edit().putBoolean("ISLOGGED", true).apply();
        Intent next = splashNext(new Intent(context(), SplashActivity.class));
        assertEquals(MkJainHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashFollowsPushedLink() throws Exception {
        Intent launch = new Intent(context(), SplashActivity.class).putExtra("link", "mkjain://attendance?id=101");
        Intent next = splashNext(launch);
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashFollowsInvitationDeepLink() throws Exception {
        // A deep link comes in as the intent's data rather than as a "link" extra, and its query
        // id must reach the opened screen.
        Intent launch = new Intent(context(), SplashActivity.class).setData(Uri.parse("eduapp://event?id=1"));
        Intent next = splashNext(launch);
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getData().getQueryParameter("id"));
        EventDetailActivity event = startIntent(next);
        // The event screen loads its details from the server, so the test polls until the location
        // text appears.
        waitFor(() -> "School auditorium".equals(text(event.getWindow().getDecorView(), R.id.locationView)));
    }

    @Test
    public void rolePickerTilesOpenTheirScreens() throws Exception {
        // The three arrays line up by index; Student and Teacher both open the login screen and
        // differ only in their id extra.
        int[] tiles = {R.id.rlStudent, R.id.rlTeacher, R.id.rlprinciple};
        String[] ids = {"Student", "Teacher", "Guest"};
        Class<?>[] screens = {LoginActivity.class, LoginActivity.class, GuestHomeActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // A new picker is started for each tile, so one tile's click cannot affect the next.
            LoginSelectionActivity picker = start(LoginSelectionActivity.class);
            click(picker, tiles[i]);
            Intent next = shadowOf(picker).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(ids[i], next.getStringExtra("id"));
        }
    }
}
