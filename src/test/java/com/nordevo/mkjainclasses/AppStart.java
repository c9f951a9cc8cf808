package com.nordevo.mkjainclasses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.nordevo.mkjainclasses.activity.LoginActivity;
import com.nordevo.mkjainclasses.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The app's start under Robolectric (not part of the test run; README: mvn test -Dtest=AppStart).
 * Starts the school API stand-in, launches SplashActivity and prints the screen it reached. With
 * -Dstart.user=S1001 -Dstart.password=student101 [-Dstart.role=Student|Teacher] it first logs in
 * through LoginActivity, so the launcher then reaches the home screen.
 */
public class AppStart extends JobTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("School API stand-in on " + server.baseUrl());
        String user = System.getProperty("start.user");
        if (user != null) {
            Intent login = new Intent(context(), LoginActivity.class)
                    .putExtra("id", System.getProperty("start.role", "Student"));
            Activity screen = start(LoginActivity.class, login);
            type(screen, R.id.editTextEnrollment, user);
            type(screen, R.id.editTextPassword, System.getProperty("start.password", ""));
            click(screen, R.id.buttonLogin);
            Intent next = waitForNextActivity(screen);
            System.out.println("Logged in as " + user + ", login opened " + next.getComponent().getShortClassName());
        }
        Activity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = waitForNextActivity(splash);
        Activity reached = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Reached screen: " + reached.getClass().getSimpleName());
    }
}
