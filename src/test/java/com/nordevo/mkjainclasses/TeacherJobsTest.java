/*
 * Drives a teacher's screens under Robolectric and checks what they send by reading rows back from
 * the test server's store. Each test logs in as teacher T2001 and reaches a screen either through
 * a home tile (fromHome) or by starting it directly (teacherScreen). It then fills views and
 * either idles the main looper or waits on a condition, so that queued work and server replies
 * have landed before it asserts. Several tests then log in as a student on the same device and
 * open that student's screen to see the teacher's change. The row helpers lay a RecyclerView out
 * by hand, because a row's views exist only once its holder is bound.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordevo.mkjainclasses.activity.AttendanceActivity;
import com.nordevo.mkjainclasses.activity.ClassMarksActivity;
import com.nordevo.mkjainclasses.activity.ClassTestTeacherActivity;
import com.nordevo.mkjainclasses.activity.MkJainClassTestActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.activity.TakeAttandenceActivity;
import com.nordevo.mkjainclasses.activity.UpdateMarksActivity;
import com.nordevo.mkjainclasses.activity.WorkReportActivity;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import schoolapi.Store;

/** J38, J40-J43: a teacher's attendance, class-test marks, question papers and work report. */
public class TeacherJobsTest extends JobTestBase {

    /** Opens the screen a home tile starts. */
    private Activity fromHome(Intent home, int tile) throws Exception {
        // The intent returned by logIn is handed to the home screen, so the home opens in the
        // logged-in state.
        MkJainHomeActivity activity = start(MkJainHomeActivity.class, home);
        click(activity, tile);
        // Robolectric records a started activity instead of launching it, so the recorded intent
        // is taken back here and started by hand; the tile must start exactly one activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return startIntent(next);
    }

    /** Lays the list out so its rows exist, and returns row i. */
    private View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        layout(list);
        // findViewHolderForAdapterPosition gives null for a position that has not been laid out,
        // so layout must run first and i must fall inside the rows that fit.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private void layout(RecyclerView list) {
        // An exact 1000 by 4000 pixel measure and layout makes the adapter bind every row that
        // fits in that height, without waiting for a frame to be drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    private void pickDate(Calendar day) {
        // The latest dialog must be the date picker opened by the click just before this call; any
        // other dialog fails the cast.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is the same base that updateDate expects, so the
        // month passes through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the OK button queued, so the screen has taken the date before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String today() {
        // Gives the yyyy-MM-dd form in which the store holds attendance_date and test_taken;
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** A second login (student slot) makes that student the active account, as on a shared device. */
    private Activity studentScreen(int tile) throws Exception {
        return fromHome(logIn("Student", "S1001", "student101"), tile);
    }

    private void clickRow(Activity activity, int listId, int i, int id) {
        // The click goes to a view inside the row, such as a radio button, not to the row itself.
        row(activity, listId, i).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherTakesAttendanceAndStudentSeesIt() throws Exception {
        TakeAttandenceActivity screen = (TakeAttandenceActivity) fromHome(logIn("Teacher", "T2001", "teacher201"), R.id.rlAttendanceTeacher);
        click(screen, R.id.date);
        pickDate(Calendar.getInstance());
        // The list gets its adapter only after the students arrive, so the row reads wait for
        // that.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.student_list)).getAdapter() != null);
        assertEquals("Aarav Sharma", text(row(screen, R.id.student_list, 0), R.id.tvName));
        clickRow(screen, R.id.student_list, 0, R.id.rb_absent);
        clickRow(screen, R.id.student_list, 1, R.id.rb_leave);
        click(screen, R.id.submit);
        assertEquals("Attendance Submitted", waitForToast());
        assertTrue(screen.isFinishing());
        // Row 0 is student 101, marked absent, which is stored as "2"; row 1 is student 103, given
        // leave, which is stored as "3".
        assertEquals("2", mark("attendances", "registration_id", "101", "attendance_mark"));
        assertEquals("3", mark("attendances", "registration_id", "103", "attendance_mark"));

        Activity attendance = studentScreen(R.id.rlAttendance);
        assertTrue(attendance instanceof AttendanceActivity);
        // the seed has one absence of student 101 this month (the 15th); today's is the second
        waitFor(() -> text(attendance.getWindow().getDecorView(), R.id.txt_absent_count).startsWith("2 out of"));
    }

    /** The field of today's row (attendance) or of the row matching key=value. */
    private String mark(String table, String key, String value, String field) {
        // For attendances only today's row counts, so an older seeded row of the same student is
        // skipped; for any other table the first row matching key=value is taken, and null means
        // no row matched.
        for (JsonObject row : server.store().where(table, key, value)) {
            if (!table.equals("attendances") || Store.str(row, "attendance_date").equals(today())) {
                return Store.str(row, field);
            }
        }
        return null;
    }

    @Test
    public void attendanceNeedsAClass() throws Exception {
        // Deleting every class before logging in leaves nothing to choose, so picking a date must
        // give the class warning instead of loading students.
        for (JsonObject c : server.store().rows("master_classes")) {
            server.store().delete("master_classes", c);
        }
        TakeAttandenceActivity screen = (TakeAttandenceActivity) fromHome(logIn("Teacher", "T2001", "teacher201"), R.id.rlAttendanceTeacher);
        click(screen, R.id.date);
        pickDate(Calendar.getInstance());
        // The toast is read right after the pick, with no wait, so this warning is expected to
        // show during the date callback.
        assertEquals("Please select class", ShadowToast.getTextOfLatestToast());
    }

    private <T extends Activity> T teacherScreen(Class<T> type) throws Exception {
        // The intent from logIn is not used here: the screen is started directly, not through a
        // home tile.
        logIn("Teacher", "T2001", "teacher201");
        return start(type);
    }

    /** Opens ClassMarks' student dialog, types each student's marks and presses the given button (0: back key). */
    private void enterMarks(ClassMarksActivity screen, int button, String... marks) {
        click(screen, R.id.student_select);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.studentsRecycler);
        layout(list);
        // Marks go to the rows in order; rows beyond the given values keep what they had, and with
        // no values nothing is typed.
        for (int i = 0; i < marks.length; i++) {
            ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.marks_input)).setText(marks[i]);
        }
        // Button 0 stands for the back key and not a dialog button, so the test can check that
        // leaving that way also drops the typed marks.
        if (button == 0) dialog.onBackPressed(); else dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherEntersClassTestMarks() throws Exception {
        ClassMarksActivity screen = teacherScreen(ClassMarksActivity.class);
        type(screen, R.id.topicinput, "Algebra");
        click(screen, R.id.datePickerButton);
        pickDate(Calendar.getInstance());
        type(screen, R.id.maxmarksinput, "25");
        enterMarks(screen, DialogInterface.BUTTON_POSITIVE, "20", "17");
        click(screen, R.id.submit_button);
        assertEquals("Thank you... Marks Assigned Successfully", waitForToast());
        // The topic is stored as term_name, and that is how the new exam row is found.
        JsonObject exam = server.store().where("exam_types", "term_name", "Algebra").get(0);
        assertEquals(today(), Store.str(exam, "test_taken"));
        assertEquals("1", Store.str(exam, "master_subject_id"));
        List<JsonObject> marks = server.store().where("exam_marks", "exam_type_id", Store.str(exam, "id"));
        // A single joined string checks both the order of the rows and their values: student 101
        // got 20 and student 103 got 17.
        assertEquals("101=20 103=17", Store.str(marks.get(0), "student_id") + "=" + Store.str(marks.get(0), "marks")
                + " " + Store.str(marks.get(1), "student_id") + "=" + Store.str(marks.get(1), "marks"));
        // After a successful submit, the marks typed before do not carry over to the next test.
        type(screen, R.id.topicinput, "Geometry"); // a second test needs its own marks
        click(screen, R.id.datePickerButton);
        pickDate(Calendar.getInstance());
        type(screen, R.id.maxmarksinput, "25");
        click(screen, R.id.submit_button);
        assertEquals("Please enter student marks", ShadowToast.getTextOfLatestToast());
        enterMarks(screen, DialogInterface.BUTTON_NEGATIVE, "28", "19"); // Cancel drops them
        // Both warnings read the same, so the toasts are reset to make sure the next check sees a
        // toast from this click and not the earlier one.
        ShadowToast.reset();
        click(screen, R.id.submit_button);
        assertEquals("Please enter student marks", ShadowToast.getTextOfLatestToast());
        enterMarks(screen, 0, "28", "19"); // so does the back key
        click(screen, R.id.submit_button);
        assertEquals("Please enter student marks", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classMarksChecksInOrderAndServerRefusal() throws Exception {
        ClassMarksActivity screen = teacherScreen(ClassMarksActivity.class);
        // Each step fills the field whose warning the submit at the same index has just shown, so
        // the screen is expected to check topic, date, maximum and marks in that order.
        Runnable[] fill = {
                () -> type(screen, R.id.topicinput, "Algebra"),
                () -> pickDate(Calendar.getInstance()),
                () -> type(screen, R.id.maxmarksinput, "25"),
                () -> enterMarks(screen, DialogInterface.BUTTON_POSITIVE, "30", "17")};
        String[] messages = {"Enter Topic..", "Enter Date ", "Enter Maximum Marks", "Please enter student marks"};
        for (int i = 0; i < fill.length; i++) {
            click(screen, R.id.submit_button);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // Only the date step needs its picker opened first, because pickDate works on a dialog
            // that is already showing.
            if (i == 1) {
                click(screen, R.id.datePickerButton);
            }
            fill[i].run();
        }
        ShadowToast.reset();
        click(screen, R.id.submit_button);
        // Every field is now filled, but 30 is above the maximum of 25, so the server refusal must
        // leave no exam row behind.
        assertEquals("Please Try Again", waitForToast()); // 30 is above the maximum of 25
        assertTrue(server.store().where("exam_types", "term_name", "Algebra").isEmpty());
        ((Spinner) screen.findViewById(R.id.sections_spinner)).setSelection(1); // section B has no students
        // Idling lets the spinner's selection change run before the marks dialog opens for the new
        // section.
        shadowOf(Looper.getMainLooper()).idle();
        // With no values the dialog is only opened and confirmed; the marks typed earlier for
        // section A must not count for section B.
        enterMarks(screen, DialogInterface.BUTTON_POSITIVE);
        click(screen, R.id.submit_button);
        assertEquals("Please enter student marks", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherUpdatesMarksAndStudentSeesThem() throws Exception {
        logIn("Teacher", "T2001", "teacher201");
        // HomePageActivity's card, which nothing live opens, starts it this way
        ClassTestTeacherActivity list = start(ClassTestTeacherActivity.class,
                new Intent(context(), ClassTestTeacherActivity.class).putExtra("id", "Teacher"));
        // The subject list fills in after the server answers, so the test waits for the adapter.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("Mathematics", text(row(list, R.id.recyclerView, 0), R.id.subject));
        // The add-marks button of row 0 starts the update screen, and the intent it records
        // carries that test to UpdateMarksActivity.
        clickRow(list, R.id.recyclerView, 0, R.id.add_marks_action);
        Intent next = shadowOf(list).getNextStartedActivity();
        UpdateMarksActivity update = start(UpdateMarksActivity.class, next);
        waitFor(() -> ((RecyclerView) update.findViewById(R.id.recycler_view)).getAdapter() != null);
        ((TextView) row(update, R.id.recycler_view, 0).findViewById(R.id.editMarks)).setText("23");
        click(update, R.id.text_view_submit);
        // Submitting closes the screen, and the test waits for that before reading the store.
        waitFor(update::isFinishing);
        assertEquals("23", mark("exam_marks", "student_id", "101", "marks"));
        assertEquals("18", mark("exam_marks", "student_id", "103", "marks")); // left as shown

        Activity classTests = studentScreen(R.id.rlClassTest);
        waitFor(() -> ((RecyclerView) classTests.findViewById(R.id.class_test_content_main)).getAdapter() != null);
        // The student's class-test row shows the updated mark over the test's maximum, here 23 out
        // of 25.
        assertEquals("23 / 25", text(row(classTests, R.id.class_test_content_main, 0), R.id.marks));
    }

    @Test
    public void eachPaperButtonDownloadsItsOwnFile() throws Exception {
        MkJainClassTestActivity screen = (MkJainClassTestActivity) fromHome(logIn("Teacher", "T2001", "teacher201"), R.id.rlClassTestTeacher);
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.classestests_recyclerview)).getAdapter() != null);
        // The first tap comes before storage permission is granted, so it opens
        // PermissionsActivity instead of downloading.
        clickRow(screen, R.id.classestests_recyclerview, 0, R.id.txtDownloadQuesPaper);
        assertEquals(PermissionsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(screen, R.id.classestests_recyclerview, 0, R.id.txtDownloadQuesPaper);
        Thread.sleep(2); // a later tap
        clickRow(screen, R.id.classestests_recyclerview, 0, R.id.txtDownloadSolution);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly two requests are expected, which means the tap made without permission enqueued
        // none.
        assertEquals(2, downloads.getRequestCount());
        String[] files = {"/files/classtest/10-weekly-q.pdf", "/files/classtest/10-weekly-key.pdf"};
        for (int i = 0; i < 2; i++) {
            String uri = shadowOf(downloads.getRequest(i)).getUri().toString();
            assertTrue(uri, uri.endsWith(files[i]));
            // Each requested URL is fetched for real from the test server, which must answer 200.
            assertEquals(200, ((HttpURLConnection) new URL(uri).openConnection()).getResponseCode());
        }
        assertNotEquals(shadowOf(downloads.getRequest(0)).getDestination(), shadowOf(downloads.getRequest(1)).getDestination());
        logIn("Student", "S1002", "student102"); // a Class 12 account is now the active one
        // The list is opened for user 201 while a different account is logged in, so the file
        // below must still be the first row's question paper.
        MkJainClassTestActivity teacher = start(MkJainClassTestActivity.class, new Intent(context(), MkJainClassTestActivity.class).putExtra("user_id", 201));
        waitFor(() -> ((RecyclerView) teacher.findViewById(R.id.classestests_recyclerview)).getAdapter() != null);
        clickRow(teacher, R.id.classestests_recyclerview, 0, R.id.txtDownloadQuesPaper);
        downloads = shadowOf((DownloadManager) teacher.getSystemService(Context.DOWNLOAD_SERVICE));
        // The newest request is the one this tap made, so it is read from the end of the request
        // list.
        assertTrue(shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString().endsWith(files[0]));
    }

    @Test
    public void teacherSendsWorkReport() throws Exception {
        WorkReportActivity screen = teacherScreen(WorkReportActivity.class);
        type(screen, R.id.EditField, "Physics lab");
        click(screen, R.id.imgcaldate);
        pickDate(Calendar.getInstance());
        type(screen, R.id.EditDescription, "Took the optics practical");
        type(screen, R.id.editRemark, "All present");
        click(screen, R.id.btnSend);
        // The toast text has to match the screen's wording exactly.
        assertEquals("Report has been send Successfully", waitForToast());
        // Reading the first row assumes the store starts this test with no work reports.
        JsonObject report = server.store().rows("work_reports").get(0);
        // The stored date is in dd-MM-yyyy form, unlike the yyyy-MM-dd of today(), and 201 is the
        // user id of teacher T2001.
        assertEquals("201 Physics lab " + new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()) + " All present",
                Store.str(report, "user_id") + " " + Store.str(report, "field") + " " + Store.str(report, "date") + " "
                        + Store.str(report, "remarks"));
    }

    @Test
    public void workReportFieldsAreCheckedInOrder() throws Exception {
        WorkReportActivity screen = teacherScreen(WorkReportActivity.class);
        int[] fields = {R.id.EditField, R.id.EditDescription, R.id.editRemark};
        String[] messages = {"Enter Fields", "Enter Description ", "Enter Remarks "};
        // Each send warns about the first empty field, and typing "x" into it moves the next send
        // on to the following field; the warnings end in spaces and must match exactly.
        for (int i = 0; i < fields.length; i++) {
            click(screen, R.id.btnSend);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(screen, fields[i], "x");
        }
    }
}
