package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.activity.LoginActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.adapter.SlideAdapter;
import com.nordevo.mkjainclasses.rest.RestClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import schoolapi.SchoolApiServer;

/** Starts the school API stand-in on loopback for each test and points the app's REST client at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected SchoolApiServer server;

    @Before
    public void startServer() throws Exception {
        // the seed's dates are UTC; the screens turn them into days in the device's zone
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        server = SchoolApiServer.start();
        RestClient.baseUrl = server.baseUrl();
        RestClient.shortLinkUrl = server.baseUrl() + "/" + SchoolApiServer.SHORT_LINK_PATH;
        SlideAdapter.imageHost = server.baseUrl();
        RestClient.service = null;
    }

    @After
    public void stopServer() {
        server.stop();
        RestClient.service = null;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected SharedPreferences prefs() {
        return context().getSharedPreferences("PREFS", 0);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    /** Starts the screen an intent names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startIntent(Intent next) throws Exception {
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** Starts the screen the given one opened last. */
    protected <T extends Activity> T startNext(Activity from) throws Exception {
        return startIntent(waitForNextActivity(from));
    }

    /** Fills in and submits the login form; returns the intent of the screen it opened. */
    protected Intent logIn(LoginActivity login, String user, String password) throws Exception {
        type(login, R.id.editTextEnrollment, user);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonLogin);
        return waitForNextActivity(login);
    }

    /** Logs in through LoginActivity as the app does (id "Student" or "Teacher"). */
    protected Intent logIn(String role, String user, String password) throws Exception {
        return logIn(start(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("id", role)), user, password);
    }

    /** Logs in and starts the home screen the login opened. */
    protected MkJainHomeActivity logInHome(String role, String user, String password) throws Exception {
        return startIntent(logIn(role, user, password));
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    protected Intent waitForNextActivity(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected String waitForToast() throws Exception {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view; toasts shown before the click are forgotten, so waitForToast sees the click's own. */
    protected void click(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Waits until the image view shows a picture that Picasso loaded (its batches wait on the clock). */
    protected void waitForPicture(View root, int id) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Drawable d = ((ImageView) root.findViewById(id)).getDrawable();
            return d != null && d.getClass().getSimpleName().equals("PicassoDrawable");
        });
    }

    /** Taps a download control and checks that the served file lands, byte for byte, in the download folder. */
    protected void assertDownloads(Activity activity, int control, String servedPath) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "download/" + new File(servedPath).getName());
        file.getParentFile().mkdirs();
        byte[] served = server.store().file(servedPath).bytes;
        click(activity, control);
        waitFor(() -> file.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
