/*
 * Tests what a pushed message turns into: the posted notification, the screen its link opens and
 * the account that screen uses. It also covers screens opened while logged out, the token upload
 * on refresh, the intro pager, the music player's controls and teardown, and two sign-in pieces of
 * the Play services library. The push helper turns alternating key and value strings into one
 * message, delivers it to a single service object kept for the whole test, and reads back what the
 * notification manager holds. Tests share state through that object and the app prefs: the badge
 * count in prefs grows across pushes within a test, so the order of its steps matters.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.zzaa;
import com.google.android.gms.auth.api.signin.internal.zzx;
import com.google.android.gms.auth.api.signin.internal.zzy;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.nordevo.mkjainclasses.activity.AcademicCalendarActivity;
import com.nordevo.mkjainclasses.activity.AchievementListActivity;
import com.nordevo.mkjainclasses.activity.AttendanceActivity;
import com.nordevo.mkjainclasses.activity.ClassTestActivity;
import com.nordevo.mkjainclasses.activity.DirectorsMessageActivity;
import com.nordevo.mkjainclasses.activity.EventDetailActivity;
import com.nordevo.mkjainclasses.activity.FeeActivity;
import com.nordevo.mkjainclasses.activity.LeaveApproveActivity;
import com.nordevo.mkjainclasses.activity.LoginSelectionActivity;
import com.nordevo.mkjainclasses.activity.MkJainClassTestActivity;
import com.nordevo.mkjainclasses.activity.MusicPlayerActivity;
import com.nordevo.mkjainclasses.activity.NewsDetailActivity;
import com.nordevo.mkjainclasses.activity.NotificationActivity;
import com.nordevo.mkjainclasses.activity.RemarksActivity;
import com.nordevo.mkjainclasses.activity.StartActivity;
import com.nordevo.mkjainclasses.activity.SubjectwiseSyllabusActivity;
import com.nordevo.mkjainclasses.activity.ThumbnailActivity;
import com.nordevo.mkjainclasses.activity.ViewAssignmentActivity;
import com.nordevo.mkjainclasses.activity.ViewPagerTimeTableActivity;
import com.nordevo.mkjainclasses.activity.WorkReportActivity;
import com.nordevo.mkjainclasses.activity.YouTubePlayerActivity;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.service.FCMNotificationsService;
import com.nordevo.mkjainclasses.service.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** J44 (push notifications and their links), J45 (token refresh), J47 (intro, music player), Play services sign-in internals. */
public class PushJobsTest extends JobTestBase {

    /**
     * Created on the first push of a test and reused after that, so later pushes in the same test
     * reach the same service object; JUnit builds a new test instance for each test, so every test
     * starts with none.
     */
    private FCMNotificationsService service;

    /** Delivers a push with the given data pairs to one running service; returns the one notification it posted, or null. */
    private Notification push(String... data) {
        // Clearing first leaves only this push's notification in the manager; the at-most-one
        // check below depends on that.
        NotificationManager manager = context().getSystemService(NotificationManager.class);
        manager.cancelAll();
        RemoteMessage.Builder message = new RemoteMessage.Builder("mkjain@fcm");
        // Reads the arguments two at a time as key then value, so ("message", "A", "link", "L")
        // adds two entries; an odd count fails on data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        if (service == null) {
            service = Robolectric.buildService(FCMNotificationsService.class).create().get();
        }
        service.onMessageReceived(message.build());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // More than one notification would mean a single push was posted twice.
        assertTrue(posted.size() <= 1);
        // Null stands for a push the service chose not to post, such as one with no link.
        return posted.isEmpty() ? null : posted.get(0);
    }

    @Test
    public void pushShowsChildsMessageAndOpensLinkedScreenForThatChild() throws Exception {
        // Two student logins leave two accounts stored, so the notification id has to choose
        // between them.
        logIn("Student", "S1001", "student101");
        logIn("Student", "S1002", "student102");
        // Id 101 belongs to the first stored account, not to the one logged in last.
        Notification note = push("message", "Attendance updated", "link", "mkjain://attendance", "notification_id", "101");
        // The matched account's name goes in parentheses ahead of the message.
        assertEquals("(Aarav Sharma) Attendance updated", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The badge count in prefs starts from nothing, so 1 here means this push added exactly
        // one.
        assertEquals(1, prefs().getInt("notification_data", 0));
        // The saved intent is the one wrapped in the notification's content PendingIntent.
        Intent open = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(AttendanceActivity.class.getName(), open.getComponent().getClassName());
        // Opening the linked screen with that intent has to make the pushed child's account the
        // current one, as the user_id check shows.
        start(AttendanceActivity.class, open);
        assertEquals(101, prefs().getInt("user_id", 0));

        // An id of no stored account shows the bare message; each posted push raises the badge count.
        note = push("message", "School closed", "link", "mkjain://", "notification_id", "500");
        assertEquals("School closed", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, prefs().getInt("notification_data", 0));
        // Nothing is posted without a link, or for a link no screen answers.
        assertNull(push("message", "No link", "notification_id", "101"));
        assertNull(push("message", "Unknown", "link", "mkjain://weather", "notification_id", "101"));
        assertEquals(2, prefs().getInt("notification_data", 0));
        // A push without notification_id names no child, and takes no id from an earlier push.
        note = push("message", "Holiday", "link", "mkjain://attendance");
        assertEquals("Holiday", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(shadowOf(note.contentIntent).getSavedIntent().getStringExtra("notification_id"));
    }

    @Test
    public void linkTypesOpenTheirScreensWithTheLinksIds() {
        // link, screen, user id passed on
        Object[][] table = {
                {"eduapp://event?id=12", EventDetailActivity.class, true},
                {"eduapp://news?id=5", NewsDetailActivity.class, false},
                {"classesapp://gallery?id=3", ThumbnailActivity.class, false},
                {"mkjain://Assignment?id=7&student_id=101&class_id=1&section_id=1", ViewAssignmentActivity.class, true},
                {"mkjain://classtest", ClassTestActivity.class, true},
                {"mkjain://Leaves?id=4", LeaveApproveActivity.class, true},
                {"mkjain://remarks", RemarksActivity.class, true},
                {"mkjain://attendance", AttendanceActivity.class, true},
                {"tutorapp://directormessage", DirectorsMessageActivity.class, false},
                {"tutorapp://principleMsg", DirectorsMessageActivity.class, false},
                {"mkjain://timetable?id=2&class_id=1&section_id=1", ViewPagerTimeTableActivity.class, true},
                {"sampleclasses://fees?id=101", FeeActivity.class, true},
                {"mkjain://", NotificationActivity.class, true},
                {"tutorapp://Syllabus?class_id=1&section_id=1", SubjectwiseSyllabusActivity.class, true},
                {"mkjain://academy_calender", AcademicCalendarActivity.class, false},
                {"mkjain://video", YouTubePlayerActivity.class, false},
                {"tutorapp://achivement?id=9", AchievementListActivity.class, false},
        };
        for (Object[] row : table) {
            String link = (String) row[0];
            // The user id arrives as a string and is checked further down as the int extra 101.
            Intent intent = NavigationManager.buildIntentFromUri(context(), link, "101");
            // The link is given as the assertion message so that a failure names its row.
            assertEquals(link, ((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            // The whole link travels as the intent's data, so each screen can read its own query
            // ids from it.
            assertEquals(link, intent.getData().toString());
            assertEquals(link, row[2], intent.hasExtra("user_id"));
            if ((Boolean) row[2]) {
                assertEquals(link, 101, intent.getIntExtra("user_id", 0));
            }
        }
        // Both director and principal links open the same screen; only the id extra tells the two
        // apart.
        assertEquals("director", NavigationManager.buildIntentFromUri(context(), "tutorapp://directormessage", "").getStringExtra("id"));
        assertEquals("principal", NavigationManager.buildIntentFromUri(context(), "tutorapp://principleMsg", "").getStringExtra("id"));
        // Without a user id (Splash, role picker) no account is named.
        assertFalse(NavigationManager.buildIntentFromUri(context(), "mkjain://attendance", "").hasExtra("user_id"));
        // Hosts are matched with their case, so "Attendance" opens nothing while "attendance"
        // above does.
        assertNull(NavigationManager.buildIntentFromUri(context(), "mkjain://Attendance", "101"));
    }

    /** A screen opened while logged out, with no account stored, sends the user to the role picker. */
    @Test
    public void screensOpenedLoggedOutGoToRolePicker() {
        // Every listed screen needs a stored account, and none is stored here.
        List<Class<? extends Activity>> screens = Arrays.asList(AttendanceActivity.class, ClassTestActivity.class,
                LeaveApproveActivity.class, MkJainClassTestActivity.class, NotificationActivity.class,
                RemarksActivity.class, SubjectwiseSyllabusActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // The first activity each screen starts has to be the role picker.
            assertEquals(screen.getName(), LoginSelectionActivity.class.getName(),
                    shadowOf(start(screen)).getNextStartedActivity().getComponent().getClassName());
        }
        // The work report form has no login step; it opens with no account stored.
        start(WorkReportActivity.class);
    }

    @Test
    public void rolePickerFollowsPushedLink() throws Exception {
        // The link extra stands for a push that reached the picker before anyone logged in.
        LoginSelectionActivity picker = start(LoginSelectionActivity.class,
                new Intent(context(), LoginSelectionActivity.class).putExtra("link", "eduapp://news?id=5"));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("eduapp://news?id=5", next.getData().toString());
        // The picker finishes, so going back does not return to it.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void tokenRefreshSendsTokenWithUserId() throws Exception {
        // Seeds a logged-in state for user 102 without going through the login screen.
        prefs().edit().putBoolean("ISLOGGED", true).putInt("user_id", 102).apply();
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        // The token read here is the one the refresh handler sent, so the stored row has to match
        // it.
        String token = FirebaseInstanceId.getInstance().getToken();
        // The upload finishes later, so the test polls until the server store has a row for user
        // 102.
        waitFor(() -> !server.store().where("device_tokens", "registration_id", 102).isEmpty());
        JsonObject row = server.store().where("device_tokens", "registration_id", 102).get(0);
        assertEquals(token, row.get("device_token").getAsString());
    }

    @Test
    public void introShowsItsThreePagesAndSwipingPastThemCloses() {
        StartActivity intro = start(StartActivity.class);
        // Reaches the pager as the first child of the content view, which assumes the screen's
        // content is the pager itself.
        ViewPager pager = (ViewPager) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        // Four pages for three coloured ones: the fourth exists so that swiping onto it closes the
        // intro.
        assertEquals(4, pager.getAdapter().getCount());
        int[] colors = {R.color.welcome_bg_one, R.color.color_others, R.color.color_holiday};
        for (int i = 0; i < colors.length; i++) {
            // Each page is built into a throwaway container to read its background colour.
            View page = (View) pager.getAdapter().instantiateItem(new FrameLayout(intro), i);
            assertEquals(ContextCompat.getColor(intro, colors[i]), ((ColorDrawable) page.getBackground()).getColor());
        }
        // Moving to the last coloured page must leave the screen open.
        pager.setCurrentItem(2, false);
        assertFalse(intro.isFinishing());
        pager.setCurrentItem(3, false);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void musicPlayerPlaysPausesAndSeeks() throws Exception {
        String url = "https://media.example/despacito.mp3";
        // Registers the stream for the shadow player with a 215000 ms duration and no preparation
        // delay, so preparing the URL can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(215000, 0));
        ActivityController<MusicPlayerActivity> screen = Robolectric.buildActivity(MusicPlayerActivity.class, new Intent(context(), MusicPlayerActivity.class)
                .putExtra("id", url).putExtra("song", "Despacito").putExtra("title", "Now playing")).setup();
        MusicPlayerActivity player = screen.get();
        assertEquals("Despacito", text(player.getWindow().getDecorView(), R.id.txt_song_name));
        // Reads the private player by its field name, so renaming that field breaks this test.
        MediaPlayer media = ReflectionHelpers.getField(player, "mediaPlayer");
        // Playback starts only after preparation finishes off the main thread, hence the wait that
        // follows.
        click(player, R.id.play);
        waitFor(media::isPlaying);
        assertEquals(DataSource.toDataSource(url), shadowOf(media).getDataSource());
        // The same button toggles between playing and paused; the separate pause button only
        // pauses.
        click(player, R.id.play);
        assertFalse(media.isPlaying());
        click(player, R.id.play);
        assertTrue(media.isPlaying());
        click(player, R.id.pause);
        assertFalse(media.isPlaying());

        SeekBar seekBar = player.findViewById(R.id.seekbar);
        // Progress 40 on the bar has to land at 40% of the 215000 ms track, which is the 86000 ms
        // checked below.
        seekBar.setProgress(40);
        long now = SystemClock.uptimeMillis();
        // A touch-down on the bar is what makes the screen seek, and idling the main looper lets
        // that seek run.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(86000, media.getCurrentPosition());
        // Destroying the screen has to release the player, which leaves the shadow in its END
        // state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(media).getState()); // released with its screen
    }

    @Test
    public void musicPlayerPlaysAfterAnEarlySeekAndAFailedPreparation() throws Exception {
        String url = "https://media.example/despacito.mp3";
        // No media info is registered for this URL yet, so preparing it will fail.
        MusicPlayerActivity player = start(MusicPlayerActivity.class, new Intent(context(), MusicPlayerActivity.class).putExtra("id", url));
        MediaPlayer media = ReflectionHelpers.getField(player, "mediaPlayer");
        shadowOf(media).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // calls out of turn fail as on a device
        long now = SystemClock.uptimeMillis();
        // A seek before anything is prepared must not reach the player, so it stays IDLE and does
        // not fail.
        player.findViewById(R.id.seekbar).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(media).getState());
        click(player, R.id.play); // the stream is not known yet, so preparing it fails
        // The loading dialog closing marks the end of the failed preparation.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the failure the player is back in IDLE, ready for a new data source.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(media).getState());
        // From here on the stream is known, so the next preparation can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(215000, 0));
        click(player, R.id.play); // the button still shows pause
        // The first click only flipped the button back to play; this second click starts playback.
        click(player, R.id.play);
        waitFor(media::isPlaying);
    }

    @Test
    public void musicPlayerClosedWhileLoadingStaysSilent() throws Exception {
        String url = "https://media.example/despacito.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(215000, 0));
        ActivityController<MusicPlayerActivity> screen = Robolectric.buildActivity(MusicPlayerActivity.class,
                new Intent(context(), MusicPlayerActivity.class).putExtra("id", url)).setup();
        MediaPlayer media = ReflectionHelpers.getField(screen.get(), "mediaPlayer");
        // Starts loading the stream, then closes the screen before the load can finish.
        screen.get().findViewById(R.id.play).performClick();
        screen.pause().stop().destroy();
        // The background load is read by field name so the test can wait for it to finish after
        // the screen is gone.
        AsyncTask<?, ?, ?> task = ReflectionHelpers.getField(screen.get(), "playerTask");
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        // The late result must not start sound on a destroyed screen.
        assertFalse(media.isPlaying());
    }

    @Test
    public void revocationServiceServesOnlyPlayServices() {
        // Seeds a stored sign-in account so the test can see whether it is still there afterwards.
        context().getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("defaultGoogleSignInAccount", "parent@example.org").commit();
        zzx service = new zzx(context());
        // 4321 is just a UID that no package claims yet.
        ShadowBinder.setCallingUid(4321);
        try {
            service.b();
            fail();
        } catch (SecurityException expected) {
            assertEquals("Calling UID 4321 is not Google Play services.", expected.getMessage());
        }
        // The refused call has to leave the stored account in place.
        assertNotNull(zzaa.a(context()).a());
        // From here the calling UID maps to the Play services package, so the same calls are
        // expected to be accepted and the stored account to be gone afterwards.
        shadowOf(context().getPackageManager()).setPackagesForUid(4321, "com.google.android.gms");
        service.a();
        service.b();
        assertNull(zzaa.a(context()).a());
    }

    /**
     * Writes a field header with the id in the low 16 bits and all high bits set, then a 0
     * placeholder for the length; the returned position is where the payload starts.
     */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Fills in the placeholder written by beginField, which sits 4 bytes before start, with the
     * payload size end - start, then returns to the end so writing can go on.
     */
    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void signInConfigurationKeepsFieldsTwoAndFive() {
        Parcel parcel = Parcel.obtain();
        // The outer object uses the same header and length form as the fields and is closed last,
        // so its length covers every field.
        int object = beginField(parcel, 0x4F45);
        int field = beginField(parcel, 2);
        parcel.writeString("com.nordevo.mkjainclasses");
        endField(parcel, field);
        // A short header that packs payload size 4 into the upper half and field id 3 into the
        // lower half, followed by that single 4-byte int.
        parcel.writeInt((4 << 16) | 3);
        parcel.writeInt(99);
        field = beginField(parcel, 5);
        GoogleSignInOptions.f.writeToParcel(parcel, 0);
        endField(parcel, field);
        // Field 6 is written with a length so the reader can step over it.
        field = beginField(parcel, 6);
        parcel.writeString("ignored");
        endField(parcel, field);
        endField(parcel, object);
        // Rewinds to the start so the reader sees the parcel as it was written.
        parcel.setDataPosition(0);
        // Only fields 2 and 5 appear in the expected configuration; fields 3 and 6 must be read
        // past and dropped.
        assertEquals(new SignInConfiguration("com.nordevo.mkjainclasses", GoogleSignInOptions.f), new zzy().createFromParcel(parcel));
        // The reader has to consume the whole parcel, skipped fields included.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
