package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.nordevo.mkjainclasses.activity.AttendanceActivity;
import com.nordevo.mkjainclasses.activity.LoginActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.activity.TakeAttandenceActivity;

import schoolapi.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** J38, J40-J43: a teacher's attendance, class-test marks, question papers and work report. */
public class TeacherJobsTest extends JobTestBase {

    /** Logs in through LoginActivity as the app does (a teacher login also stores class_data); returns the home intent. */
    private Intent login(String role, String user, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("id", role));
        type(login, R.id.editTextEnrollment, user);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonLogin);
        return waitForNextActivity(login);
    }

    /** Opens the screen a home tile starts. */
    private Activity fromHome(Intent home, int tile) throws Exception {
        MkJainHomeActivity activity = start(MkJainHomeActivity.class, home);
        click(activity, tile);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return (Activity) start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Lays the list out so its rows exist, and returns row i. */
    private View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private void pickDate(Calendar day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** A second login (student slot) makes that student the active account, as on a shared device. */
    private Activity studentScreen(int tile) throws Exception {
        return fromHome(login("Student", "S1001", "student101"), tile);
    }

    private void clickRow(Activity activity, int listId, int i, int id) {
        row(activity, listId, i).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherTakesAttendanceAndStudentSeesIt() throws Exception {
        TakeAttandenceActivity screen = (TakeAttandenceActivity) fromHome(login("Teacher", "T2001", "teacher201"), R.id.rlAttendanceTeacher);
        click(screen, R.id.date);
        pickDate(Calendar.getInstance());
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.student_list)).getAdapter() != null);
        assertEquals("Aarav Sharma", text(row(screen, R.id.student_list, 0), R.id.tvName));
        clickRow(screen, R.id.student_list, 0, R.id.rb_absent);
        clickRow(screen, R.id.student_list, 1, R.id.rb_leave);
        click(screen, R.id.submit);
        assertEquals("Attendance Submitted", waitForToast());
        assertTrue(screen.isFinishing());
        assertEquals("2", mark("attendances", "registration_id", "101", "attendance_mark"));
        assertEquals("3", mark("attendances", "registration_id", "103", "attendance_mark"));

        Activity attendance = studentScreen(R.id.rlAttendance);
        assertTrue(attendance instanceof AttendanceActivity);
        // the seed has one absence of student 101 this month (the 15th); today's is the second
        waitFor(() -> text(attendance.getWindow().getDecorView(), R.id.txt_absent_count).startsWith("2 out of"));
    }

    /** The field of today's row (attendance) or of the row matching key=value. */
    private String mark(String table, String key, String value, String field) {
        for (JsonObject row : server.store().where(table, key, value)) {
            if (!table.equals("attendances") || Store.str(row, "attendance_date").equals(today())) {
                return Store.str(row, field);
            }
        }
        return null;
    }

    @Test
    public void attendanceNeedsAClass() throws Exception {
        for (JsonObject c : server.store().rows("master_classes")) {
            server.store().delete("master_classes", c);
        }
        TakeAttandenceActivity screen = (TakeAttandenceActivity) fromHome(login("Teacher", "T2001", "teacher201"), R.id.rlAttendanceTeacher);
        click(screen, R.id.date);
        pickDate(Calendar.getInstance());
        assertEquals("Please select class", ShadowToast.getTextOfLatestToast());
    }
}
