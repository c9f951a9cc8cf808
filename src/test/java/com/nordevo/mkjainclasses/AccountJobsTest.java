/*
 * Drives the login, account-switching, password-reset, logout, update-prompt and profile flows
 * through real activities under Robolectric, using helpers inherited from JobTestBase to start
 * screens, type, click and wait. Each check reads the app's shared preferences or the test
 * server's store, and some tests also edit the store. In preferences, a login fills numbered slots
 * (user_id_first, _second, _third with matching student_data_ records) and points user_id, role_id
 * and student_data at the active account. Server replies arrive later than the click, so their
 * results are polled with waitFor. Screens that read the active account need a login first.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.activity.*;
import com.nordevo.mkjainclasses.support.Details;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import schoolapi.Store;

/** J3 log in, J4 quick-login, J5 forgot password, J7 log out, J8 update prompt, J9 profile, and the home grids. */
public class AccountJobsTest extends JobTestBase {

    /**
     * The "id" extra names the role the login screen works for; the tests pass "Student" or
     * "Teacher", the same word the password-reset flow hands back.
     */
    private LoginActivity loginScreen(String role) {
        return start(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("id", role));
    }

    /**
     * Reads the device_token column of a registrations row; it holds the Firebase token after a
     * login and is empty after a logout.
     */
    private String serverToken(int id) {
        return Store.str(server.store().byId("registrations", id), "device_token");
    }

    /**
     * The active account's Details record, parsed with Gson from the JSON that login stored under
     * student_data.
     */
    private Details active() {
        return new Gson().fromJson(prefs().getString("student_data", ""), Details.class);
    }

    @Test
    public void studentAndTeacherLogInToFreeSlotsAndSendDeviceToken() throws Exception {
        // The token is read before logging in so the waits below can compare it with what each
        // login sends to the server.
        String token = FirebaseInstanceId.getInstance().getToken();
        Intent next = logIn(loginScreen("Student"), "S1001", "student101");
        assertEquals(MkJainHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs().getBoolean("ISLOGGED", false));
        // A first login on a blank device fills slot first; role 3 is the student role, as the
        // home-grid test below also shows.
        assertEquals(101, prefs().getInt("user_id_first", 0));
        assertEquals(3, prefs().getInt("role_id", 0));
        assertEquals("Aarav Sharma", active().getStudentName());
        // The token upload completes after the home screen has been chosen, so it is polled for
        // rather than asserted.
        waitFor(() -> token.equals(serverToken(101)));

        // The teacher's login takes the next free slot, second, leaving slot first alone while
        // user_id moves to the newest account.
        next = logIn(loginScreen("Teacher"), "T2001", "teacher201");
        assertEquals(MkJainHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, prefs().getInt("user_id_second", 0));
        assertEquals(201, prefs().getInt("user_id", 0));
        assertEquals(2, active().getRole_id());
        assertEquals(2, prefs().getInt("role_id", 0));
        // A teacher login also stores the teacher's classes under class_data, checked here only
        // for the MasterClasses text.
        assertTrue(prefs().getString("class_data", "").contains("MasterClasses"));
        waitFor(() -> token.equals(serverToken(201)));

        // With first and second taken, a hand-made account fills third so all three slots are
        // full; the next login then replaces slot third and becomes the active account.
        storeSlot("third", 103, "Kid third");
        logIn(loginScreen("Student"), "S1002", "student102");
        assertEquals(102, prefs().getInt("user_id", 0));
        assertEquals(102, prefs().getInt("user_id_third", 0));
    }

    @Test
    public void loginChecksFieldsAndWrongPassword() throws Exception {
        LoginActivity login = loginScreen("Student");
        // Validation runs in order: an empty enrollment number is reported before an empty
        // password.
        click(login, R.id.buttonLogin);
        assertEquals("Enter Enrollment no.", waitForToast());
        type(login, R.id.editTextEnrollment, "S1001");
        click(login, R.id.buttonLogin);
        assertEquals("Enter Password", waitForToast());
        type(login, R.id.editTextPassword, "nope");
        click(login, R.id.buttonLogin);
        // The wrong-password message comes from the server's reply, so it is awaited; a refused
        // login must leave ISLOGGED false and start no screen.
        waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().getBoolean("ISLOGGED", false));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Writes the same pair of keys a login writes for a slot, user_id_<slot> and
     * student_data_<slot>, as a role 3 student named "Kid <slot>", so the login screen sees a
     * stored account without a server round trip.
     */
    private void storeSlot(String slot, int id, String name) {
        Details d = new Details();
        d.setUserID(id);
        d.setStudentName(name);
        d.setRole_id(3);
        prefs().edit().putInt("user_id_" + slot, id).putString("student_data_" + slot, new Gson().toJson(d)).apply();
    }

    @Test
    public void quickLoginButtonsOpenTheAccountsTheyName() throws Exception {
        // Each inner array lists the filled slots in order, and they get ids 101, 102 in turn; the
        // layouts cover a gap at the end, a gap in front, slots out of order, and a lone last
        // slot.
        String[][] layouts = {{"first", "second"}, {"second", "third"}, {"third", "first"}, {"third"}};
        for (String[] slots : layouts) {
            // Clearing at the start of each layout keeps one layout's slots from leaking into the
            // next.
            prefs().edit().clear().apply();
            for (int i = 0; i < slots.length; i++) {
                storeSlot(slots[i], 101 + i, "Kid " + slots[i]);
            }
            // Only the second and third quick-login buttons are tried; a button the login screen
            // left hidden has no account behind it and is skipped.
            for (int button : new int[]{R.id.btnLoginSecond, R.id.btnLoginThird}) {
                // A fresh login screen for each button, since a click starts the home screen and
                // changes the active account.
                LoginActivity login = loginScreen("Student");
                Button b = login.findViewById(button);
                if (b.getVisibility() != View.VISIBLE) {
                    continue;
                }
                click(login, button);
                assertEquals(MkJainHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
                // The label is "Login as @" plus the stored name, so stripping the prefix gives
                // the name and substring(4) drops "Kid "; "Login as @Kid third" becomes "Kid
                // third", then "third", and user_id must equal user_id_third.
                String name = b.getText().toString().replace("Login as @", "");
                assertEquals(name, active().getStudentName());
                assertEquals(prefs().getInt("user_id_" + name.substring(4), -1), prefs().getInt("user_id", 0));
            }
            // the profile's account list skips empty slots; the last one listed is shown selected
            prefs().edit().putInt("user_id", prefs().getInt("user_id_third", prefs().getInt("user_id_second", 0))).apply();
            Spinner accounts = start(StudentProfileActivity.class).findViewById(R.id.spinnerAccount);
            // The selected index is the slot count minus one: layout {"second","third"} lists two
            // accounts and selects 1, layout {"third"} selects 0.
            assertEquals(slots.length - 1, accounts.getSelectedItemPosition());
        }
    }

    @Test
    public void forgotPasswordOtpChangesPasswordThatThenLogsIn() throws Exception {
        LoginActivity login = loginScreen("Student");
        // The link starts OtpActivity; as everywhere in these tests, the intent it sent is caught
        // and the activity started by hand.
        click(login, R.id.textViewForgotPassword);
        OtpActivity otp = start(OtpActivity.class, waitForNextActivity(login));
        // With nothing typed, the mobile number is asked for first.
        click(otp, R.id.submitButton);
        assertEquals("Enter Mobile No.", waitForToast());
        // A mobile and scholar number matching registration 101 are accepted, and the next screen
        // receives that id as the string "101".
        type(otp, R.id.mobileInput, "9876500001");
        type(otp, R.id.scholarInput, "SCH1001");
        click(otp, R.id.submitButton);
        Intent change = waitForNextActivity(otp);
        assertEquals("101", change.getStringExtra("id"));
        ChangePasswordActivity screen = start(ChangePasswordActivity.class, change);
        // A made-up OTP is refused with "Wrong OTP" and the screen stays; the real code is then
        // read from the server's row for 101.
        type(screen, R.id.otpInput, "0000");
        type(screen, R.id.passwordInput, "fresh55");
        type(screen, R.id.confirmPasswordInput, "fresh55");
        click(screen, R.id.submitButton);
        assertEquals("Wrong OTP", waitForToast());
        type(screen, R.id.otpInput, Store.str(server.store().byId("registrations", 101), "otp"));
        click(screen, R.id.submitButton);
        // After a successful change the app goes back to the student login screen, where the new
        // password must log in.
        Intent again = waitForNextActivity(screen);
        assertEquals("Student", again.getStringExtra("id"));
        Intent next = logIn(start(LoginActivity.class, again), "S1001", "fresh55");
        assertEquals(MkJainHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Shared by every logout path: the role picker opens, ISLOGGED and slot first are cleared, and
     * the server's token for the account is blanked, which is awaited because that request
     * completes later.
     */
    private void assertLoggedOut(Activity screen, int id) throws Exception {
        assertEquals(LoginSelectionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolean("ISLOGGED", false));
        assertEquals(0, prefs().getInt("user_id_first", 0));
        waitFor(() -> serverToken(id).isEmpty());
    }

    @Test
    public void logoutFromHomeLeavesRolePickerAndClearsToken() throws Exception {
        MkJainHomeActivity home = logInHome("Student", "S1001", "student101");
        // Waiting for a non-empty token first means the later empty check proves the logout
        // cleared it, not that it was never sent.
        waitFor(() -> !serverToken(101).isEmpty());
        click(home, R.id.imgLogout);
        assertLoggedOut(home, 101);
        SplashActivity splash = start(SplashActivity.class);
        // idleFor moves the main looper's clock three seconds ahead so the splash's delayed step
        // runs; after a logout it must lead to the role picker, not home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginSelectionActivity.class.getName(), waitForNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void otherLogoutPathsAlsoLogOut() throws Exception {
        logInHome("Student", "S1001", "student101");
        waitFor(() -> !serverToken(101).isEmpty());
        // NewHomeActivity's drawer footer (its onResume belongs to the home-feed job)
        NewHomeActivity newHome = Robolectric.buildActivity(NewHomeActivity.class).create().get();
        // The footer handler is called directly on an activity that was only created, not resumed.
        newHome.onFooterClicked();
        assertLoggedOut(newHome, 101);

        // Each path starts from a fresh login because the previous logout cleared the slots and
        // the token.
        logInHome("Student", "S1001", "student101");
        waitFor(() -> !serverToken(101).isEmpty());
        HomeActivity drawerHome = start(HomeActivity.class);
        NavigationView nav = drawerHome.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the drawer's logout item as a tap on it would.
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        assertLoggedOut(drawerHome, 101);

        logInHome("Student", "S1001", "student101");
        waitFor(() -> !serverToken(101).isEmpty());
        // Counting the account's device_tokens rows before the profile opens lets the wait below
        // notice the profile's own token post.
        int posts = server.store().where("device_tokens", "registration_id", 101).size();
        StudentProfileActivity profile = start(StudentProfileActivity.class);
        // the profile registers the token again; let that land before logging out
        waitFor(() -> server.store().where("device_tokens", "registration_id", 101).size() > posts);
        // The profile's logout is an options-menu item.
        shadowOf(profile).clickMenuItem(R.id.action_logout);
        assertLoggedOut(profile, 101);
    }

    @Test
    public void updatePromptOpensMarketOrCloses() throws Exception {
        logInHome("Student", "S1001", "student101");
        // About a second of looper idling with short sleeps lets the version check's reply arrive
        // and be handled before the test checks that no prompt was shown.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("same version asks nothing", ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // Raising the server's version to "2" makes the check find a different version, so the
        // home screens opened next show the prompt.
        server.store().rows("app_versions").get(0).addProperty("version", "2");
        for (boolean update : new boolean[]{true, false}) {
            MkJainHomeActivity screen = start(MkJainHomeActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            // The positive button must open the store listing for the app's package through an
            // ACTION_VIEW market URI; the negative button must finish the screen.
            dialog.getActionButton(update ? DialogAction.POSITIVE : DialogAction.NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (update) {
                Intent market = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, market.getAction());
                assertEquals(Uri.parse("market://details?id=com.nordevo.mkjainclasses"), market.getData());
            } else {
                assertTrue(screen.isFinishing());
            }
            // Resetting drops the answered dialog, so the next pass waits for a new prompt instead
            // of seeing the old one.
            ShadowDialog.reset();
        }
        start(NewHomeActivity.class); // the other home screen compares the versions as well
        // Only the appearance of that screen's prompt is checked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void profileShowsRecordUploadsPhotoAndSwitchesAccount() throws Exception {
        // Spinner selections notify on layout, as on a device (not at once, Robolectric's default)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The property is cleared in finally so a failure here cannot change spinner behaviour for
        // tests that run after it.
        try {
            profileJob();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private void profileJob() throws Exception {
        // Logging in two students, 101 then 102, gives the profile's account list two entries with
        // 102 active.
        logIn(loginScreen("Student"), "S1001", "student101");
        MkJainHomeActivity home = logInHome("Student", "S1002", "student102");
        click(home, R.id.llinfo);
        StudentProfileActivity profile = start(StudentProfileActivity.class, waitForNextActivity(home));
        // The profile fills its fields from a server request, so the name is awaited before the
        // other fields are read.
        waitFor(() -> text(profile.getWindow().getDecorView(), R.id.txtStudentName).equals("Diya Patel"));
        assertEquals("Manish Patel", text(profile.getWindow().getDecorView(), R.id.textViewfatherName));
        assertEquals("9876500021", text(profile.getWindow().getDecorView(), R.id.textViewFatherNo));

        File photo = new File(context().getCacheDir(), "me.png");
        // Arbitrary bytes are enough: the test only checks that the upload reaches the server byte
        // for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        
        // Request code 1012 hands the profile a picked image URI, as the image picker's result
        // would.
        profile.onActivityResult(1012, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A finished upload ends the profile with result code 100 and the stored picture's url as
        // the "url" extra, which must match the registration's profile_pic and the file the server
        // kept.
        waitFor(() -> shadowOf(profile).getResultCode() == 100);
        assertEquals(100, shadowOf(profile).getResultCode());
        String url = shadowOf(profile).getResultIntent().getStringExtra("url");
        assertEquals(Store.str(server.store().byId("registrations", 102), "profile_pic"), url);
        assertTrue(Arrays.equals(bytes, server.store().file(url).bytes));

        StudentProfileActivity again = start(StudentProfileActivity.class);
        Spinner accounts = again.findViewById(R.id.spinnerAccount);
        // Index 0 is account 101; selecting it makes 101 the active user_id and starts a new
        // StudentProfileActivity.
        accounts.setSelection(0);
        // With real spinner selection the listener fires only after layout, so the looper runs for
        // 100 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StudentProfileActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(101, prefs().getInt("user_id", 0));
        // Index 2 comes after the two stored accounts and opens the student login screen to add
        // another.
        StudentProfileActivity third = start(StudentProfileActivity.class);
        ((Spinner) third.findViewById(R.id.spinnerAccount)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent add = shadowOf(third).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Student", add.getStringExtra("id"));
    }

    /**
     * cards and screens are parallel arrays: clicking cards[i] must start screens[i];
     * getNextStartedActivity consumes each intent, so every click is checked on its own.
     */
    private void assertCardsOpen(MkJainHomeActivity home, int[] cards, Class<?>[] screens) {
        for (int i = 0; i < cards.length; i++) {
            click(home, cards[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeShowsStudentGridForRole3AndTeacherGridForRole2() throws Exception {
        MkJainHomeActivity home = logInHome("Student", "S1001", "student101");
        // Role 3 shows the student grid and hides the teacher's, and each of its cards opens its
        // own screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.svstudent).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.svTeacher).getVisibility());
        assertCardsOpen(home, new int[]{R.id.rlDirectorMsg, R.id.rlAcademics, R.id.rlSyllabus, R.id.rlHomework,
                        R.id.rlAttendance, R.id.rlClassTest, R.id.rlTimeTable, R.id.rlGallery, R.id.rlNewsnEvents,
                        R.id.rlComplain, R.id.rlAchievement, R.id.rlFee, R.id.llinfo, R.id.imgNotification},
                new Class<?>[]{DirectorsMessageActivity.class, AcademicCalendarActivity.class, SubjectwiseSyllabusActivity.class,
                        ViewPagerHomeworkActivity.class, AttendanceActivity.class, ClassTestActivity.class,
                        ViewPagerTimeTableActivity.class, MediaActivity.class, LeaveActivity.class, QueryActivity.class,
                        ViewPagerAchievementActivity.class, FeeActivity.class, StudentProfileActivity.class,
                        NotificationActivity.class});

        home = logInHome("Teacher", "T2001", "teacher201");
        // Role 2 swaps the grids; the teacher's name shown comes from the studentName field of the
        // same stored record.
        assertEquals(View.GONE, home.findViewById(R.id.svstudent).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.svTeacher).getVisibility());
        assertEquals(active().getStudentName(), text(home.getWindow().getDecorView(), R.id.txtTeacherName));
        assertCardsOpen(home, new int[]{R.id.rlDirectorMsgTeacher, R.id.rlPrincipalMsgTeacher, R.id.rlSyllabusTeacher,
                        R.id.rlHomeworkTeacher, R.id.rlClassTestTeacher, R.id.rlAttendanceTeacher, R.id.rlGalleryTeacher,
                        R.id.rlNewsnEventsTeacher, R.id.rlComplainTeacher, R.id.llinfoTeacher, R.id.rlDirectoryTeacher,
                        R.id.rlTimeTableTeacher, R.id.rlAchievementTeacher},
                new Class<?>[]{DirectorsMessageActivity.class, AcademicCalendarActivity.class, SubjectwiseSyllabusActivity.class,
                        ViewAssignmentActivity.class, MkJainClassTestActivity.class, TakeAttandenceActivity.class,
                        MediaActivity.class, LeaveActivity.class, QueryActivity.class, StudentProfileActivity.class,
                        DirectoryActivity.class, ViewPagerTimeTableActivity.class, ViewPagerAchievementActivity.class});
    }
}
