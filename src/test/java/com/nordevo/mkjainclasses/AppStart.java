package com.nordevo.mkjainclasses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.nordevo.mkjainclasses.activity.SplashActivity;

import org.junit.Test;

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
            Intent next = logIn(System.getProperty("start.role", "Student"), user, System.getProperty("start.password", ""));
            System.out.println("Logged in as " + user + ", login opened " + next.getComponent().getShortClassName());
        }
        Activity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity reached = startNext(splash);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Reached screen: " + reached.getClass().getSimpleName());
    }
}
