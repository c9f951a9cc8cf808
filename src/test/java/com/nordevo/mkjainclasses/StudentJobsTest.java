/*
 * Tests a student's screens end to end against the fake server: attendance totals and calendar
 * colours, leave requests and their list, class test marks, fee dues, remarks, appointments and
 * the poll. Most tests log in to home, tap a card and take over the activity it starts; followLink
 * instead goes through the splash with a pushed link. Lists are read by binding one row straight
 * through the adapter once enough rows are loaded. Several tests change rows in the server store
 * between steps, so the order of steps within a test matters.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonObject;
import com.nordevo.mkjainclasses.activity.AppointmentActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** J10-J14, J19, J21, J22: a student's attendance, leave, class tests, fees, remarks, appointment and poll. */
public class StudentJobsTest extends JobTestBase {

    /**
     * Takes the card's click and returns the activity it started, so the caller can work on the
     * new screen.
     */
    private <T extends Activity> T open(Activity from, int card) throws Exception {
        click(from, card);
        return startNext(from);
    }

    /** Follows a pushed link the way the launcher gets it (Splash "link" extra). */
    private <T extends Activity> T followLink(String link) throws Exception {
        // The link goes in the same extra a push uses, and idling 3 seconds lets the splash's
        // delay run before its next activity is taken.
        SplashActivity splash = start(SplashActivity.class, new Intent(context(), SplashActivity.class).putExtra("link", link));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return startNext(splash);
    }

    /** Row index of the list as its adapter binds it (once the server has answered). */
    @SuppressWarnings("unchecked")
    private View row(Activity screen, int list, int index) throws Exception {
        // Binds a new holder straight from the adapter, so a row can be read without laying the
        // list out.
        RecyclerView rv = screen.findViewById(list);
        // The count must be greater than index: reading index 1 waits until at least two rows are
        // loaded.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > index);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(index));
        adapter.bindViewHolder(holder, index);
        return holder.itemView;
    }

    /** Sets the date (or time) of the dialog the screen shows last and presses OK. */
    private void pick(int year, int month, int day) {
        // Only date dialogs go through here; the appointment time is set with a time dialog in
        // fillAppointment.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the OK button finish before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String submitMessage(Activity screen, int button) {
        // Clearing earlier toasts makes sure the text returned belongs to this click alone.
        ShadowToast.reset();
        click(screen, button);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Every row built here belongs to user 101, the account the tests log in with.
     */
    private static JsonObject attendance(String day, int mark) {
        JsonObject row = new JsonObject();
        row.addProperty("registration_id", 101);
        row.addProperty("attendance_date", day);
        row.addProperty("attendance_mark", mark);
        return row;
    }

    // ------------------------------------------------------------------------------- J10

    @Test
    public void attendanceShowsThisMonthsMarksAndTotals() throws Exception {
        // Drops the seeded attendance of user 101 so that only the four rows added below are
        // counted.
        for (JsonObject a : server.store().where("attendances", "registration_id", 101)) {
            server.store().delete("attendances", a);
        }
        // Uses the current month so the rows fall in the month the screen shows; "0" + (i + 1)
        // gives days 01 to 04.
        String month = new SimpleDateFormat("yyyy-MM-", Locale.US).format(new java.util.Date());
        int[] marks = {1, 1, 2, 3}; // days 1-4: present, present, absent, leave
        for (int i = 0; i < marks.length; i++) {
            server.store().insert("attendances", attendance(month + "0" + (i + 1), marks[i]));
        }
        Activity screen = open(logInHome("Student", "S1001", "student101"), R.id.rlAttendance);
        // Two rows carry mark 1, so the present total must read "2 out of" some day count.
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.txt_present_count).startsWith("2 out of "));
        View root = screen.getWindow().getDecorView();
        assertTrue(text(root, R.id.txt_absent_count).matches("1 out of \\d+"));
        assertTrue(text(root, R.id.txt_leave_count).matches("1 out of \\d+"));
        CompactCalendarView calendar = screen.findViewById(R.id.compactcalendar_view);
        // Midnight on day 3 matches the calendar's key for that day, and day 3 carries mark 2,
        // absent.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 3);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        assertEquals(screen.getResources().getColor(R.color.color_absent),
                calendar.getEvents(day.getTime()).get(0).getColor());
    }

    /** J10, J12, J13 and J19 from push links: the logged-in student's own records, prefs left intact. */
    @Test
    public void pushedLinksShowTheStudentsOwnRecords() throws Exception {
        logInHome("Student", "S1001", "student101");
        // Opening through the link must leave the logged-in student's id and stored details
        // unchanged, as the checks below show.
        Activity attendance = followLink("mkjain://attendance?id=101");
        waitFor(() -> text(attendance.getWindow().getDecorView(), R.id.txt_present_count).contains(" out of "));
        assertEquals(101, prefs().getInt("user_id", 0));
        assertTrue(prefs().getString("student_data", "").contains("Aarav Sharma"));

        assertEquals("Approved", text(row(followLink("mkjain://Leaves?id=1"), R.id.recyclerView, 0), R.id.textViewStatus));
        assertEquals("21 / 25", text(row(followLink("mkjain://classtest"), R.id.class_test_content_main, 0), R.id.marks));

        View remark = row(followLink("mkjain://remarks"), R.id.rv_remarks, 0);
        assertEquals("Very attentive in class.", text(remark, R.id.text_remark));
        assertEquals("A", text(remark, R.id.grade));
        assertEquals("Meena Verma", text(remark, R.id.text_teacher_name));
        waitForPicture(remark, R.id.image_teacher);
        assertEquals(101, prefs().getInt("user_id", 0));
    }

    // ------------------------------------------------------------------------------- J11, J12

    @Test
    public void leaveIsStoredAndListedWithItsStatus() throws Exception {
        Activity leave = open(logInHome("Student", "S1001", "student101"), R.id.rlNewsnEvents);
        // The leave starts two days ahead and ends one day after that.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, 2);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 1);
        click(leave, R.id.txtDateFrom);
        pick(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        click(leave, R.id.txtDateTo);
        pick(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        type(leave, R.id.EditReason, "Family wedding");
        click(leave, R.id.btnApply);
        assertEquals("Leave applied successfully", waitForToast());
        List<JsonObject> stored = server.store().where("leaves", "reason", "Family wedding");
        assertEquals(1, stored.size());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Dates are stored as yyyy-MM-dd, while the list below shows them as dd-MM-yyyy.
        assertEquals(iso.format(from.getTime()), stored.get(0).get("from_date").getAsString());
        assertEquals(iso.format(to.getTime()), stored.get(0).get("to_date").getAsString());
        assertEquals(101, stored.get(0).get("registration_id").getAsInt());
        // A successful request clears the reason field.
        assertEquals("", text(leave.getWindow().getDecorView(), R.id.EditReason));

        // Seeded leave 1 loses its end date, so its row must show an empty end date instead of
        // failing.
        server.store().byId("leaves", 1).remove("to_date"); // a leave with no end date
        Activity list = open(leave, R.id.imgView);
        // Row 1 is the request just made; row 0 is the seeded, approved leave.
        View mine = row(list, R.id.recyclerView, 1);
        assertEquals("Family wedding", text(mine, R.id.textViewReason));
        assertEquals("Pending", text(mine, R.id.textViewStatus));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(from.getTime()), text(mine, R.id.textViewDateFrom));
        assertEquals("Approved", text(row(list, R.id.recyclerView, 0), R.id.textViewStatus));
        assertEquals("", text(row(list, R.id.recyclerView, 0), R.id.textViewDateTo));
    }

    @Test
    public void leaveChecksItsFieldsInOrder() throws Exception {
        Activity leave = open(logInHome("Student", "S1001", "student101"), R.id.rlNewsnEvents);
        // Each press shows the message for the first empty field: from date, then to date, then
        // reason.
        assertEquals("Enter Data From..", submitMessage(leave, R.id.btnApply));
        click(leave, R.id.txtDateFrom);
        pick(2030, 0, 10);
        assertEquals("Enter Date till..", submitMessage(leave, R.id.btnApply));
        click(leave, R.id.txtDateTo);
        pick(2030, 0, 11);
        assertEquals("Enter Reason..", submitMessage(leave, R.id.btnApply));
        // Only the seeded leave remains, so no refused attempt stored a row.
        assertEquals(1, server.store().rows("leaves").size());
    }

    // ------------------------------------------------------------------------------- J13, J14

    @Test
    public void classTestsShowMarksObtainedAndMaximum() throws Exception {
        View test = row(open(logInHome("Student", "S1001", "student101"), R.id.rlClassTest), R.id.class_test_content_main, 0);
        assertEquals("21 / 25", text(test, R.id.marks));
        assertEquals("25", text(test, R.id.max_marks));
        assertEquals("Mathematics", text(test, R.id.subject_name));
        assertEquals("Unit Test 1", text(test, R.id.exam_type));
        assertEquals("20-11-2026", text(test, R.id.test_date));
    }

    @Test
    public void feeShowsDuesOrTheNoDuesText() throws Exception {
        Activity home = logInHome("Student", "S1001", "student101");
        Activity fee = open(home, R.id.rlFee);
        // The seeded due of 4500 is shown with a "Rs." prefix, and the test polls until the
        // server's answer arrives.
        waitFor(() -> text(fee.getWindow().getDecorView(), R.id.txt_due_amount).equals("Rs.4500"));

        // Changing the stored row in place changes what the next fetch returns.
        server.store().where("fees", "registration_id", 101).get(0).addProperty("due_fee", 0);
        Activity paid = open(home, R.id.rlFee);
        waitFor(() -> text(paid.getWindow().getDecorView(), R.id.txt_due_amount).equals(" Currently You dont have any dues "));
        // With no dues, the screen shows the no-dues text and hides the separate due view.
        assertEquals(View.GONE, paid.findViewById(R.id.txt_due).getVisibility());
    }

    // ------------------------------------------------------------------------------- J21

    /** Fills the appointment form up to (not including) field number upTo of the checks' order. */
    private void fillAppointment(Activity screen, int upTo, String mobile) {
        // upTo is how many fields are filled, in the order the form checks them: upTo 3 fills
        // name, recipient and date and leaves time empty.
        if (upTo > 0) type(screen, R.id.nameEdit, "Rakesh Sharma");
        if (upTo > 1) type(screen, R.id.appointmentToEdit, "Principal");
        if (upTo > 2) {
            click(screen, R.id.dateIcon);
            pick(2027, 0, 8);
        }
        if (upTo > 3) {
            click(screen, R.id.timeEdit);
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // 10:30 in the dialog must be stored as "10:30 AM".
            time.updateTime(10, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        if (upTo > 4) type(screen, R.id.mobileEdit, mobile);
        if (upTo > 5) type(screen, R.id.reasonEdit, "Discuss progress");
    }

    @Test
    public void appointmentIsStoredForTheStudent() throws Exception {
        logInHome("Student", "S1001", "student101");
        AppointmentActivity screen = start(AppointmentActivity.class);
        fillAppointment(screen, 6, "9876500011");
        click(screen, R.id.btnSubmitAppointment);
        assertEquals("Your Appointment has been registered Successfully", waitForToast());
        JsonObject stored = server.store().rows("appointments").get(0);
        // The month in pick is zero-based, so pick(2027, 0, 8) is stored as "08-01-2027"; the
        // student id comes from the logged-in account.
        assertEquals("Rakesh Sharma|Principal|08-01-2027|10:30 AM|9876500011|Discuss progress|101",
                String.join("|", stored.get("name").getAsString(), stored.get("appoint_to").getAsString(),
                        stored.get("appoint_date").getAsString(), stored.get("appoint_time").getAsString(),
                        stored.get("mobile_no").getAsString(), stored.get("reason").getAsString(),
                        stored.get("student_id").getAsString()));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.nameEdit));
    }

    @Test
    public void appointmentChecksItsFieldsInOrder() throws Exception {
        logInHome("Student", "S1001", "student101");
        // Message i is the one shown when only the first i fields are filled.
        String[] messages = {"Enter Name", "Enter Appointment to", "Enter Your Appointment date ", "Enter Time",
                "Enter Mobile No", "Enter Reason"};
        for (int i = 0; i < messages.length; i++) {
            AppointmentActivity screen = start(AppointmentActivity.class);
            fillAppointment(screen, i, "9876500011");
            assertEquals(messages[i], submitMessage(screen, R.id.btnSubmitAppointment));
        }
        // A fresh screen is used again so no field carries over from the loop.
        AppointmentActivity screen = start(AppointmentActivity.class);
        // A 9-digit number fails the mobile check, while the 10-digit one used elsewhere passes.
        fillAppointment(screen, 6, "987650001");
        assertEquals("Enter Valid Mobile No", submitMessage(screen, R.id.btnSubmitAppointment));
        assertEquals(0, server.store().rows("appointments").size());
    }

    // ------------------------------------------------------------------------------- J22

    @Test
    public void pollAnswerAndSuggestionReachTheServer() throws Exception {
        Activity home = logInHome("Student", "S1001", "student101");
        // The poll screen opens from the home menu, not from a card.
        shadowOf(home).clickMenuItem(R.id.action_poll);
        Activity poll = startNext(home);
        waitFor(() -> text(poll.getWindow().getDecorView(), R.id.PollQues).equals("Should the school start a robotics club?"));
        waitForPicture(poll.getWindow().getDecorView(), R.id.PollImage);
        // Submitting before choosing an option is refused with a message.
        assertEquals("Please Select an Option", submitMessage(poll, R.id.textviewSubmit));

        // Each option's button takes the option's id, so id 1 is the first option, "Yes".
        poll.findViewById(1).performClick(); // option "Yes" (its button takes the option id)
        type(poll, R.id.EditAnswer, "Weekends please");
        JsonObject asked = server.store().byId("polls", 1);
        // Removing the poll makes the server refuse the answer, and the screen must let the
        // student try again.
        server.store().delete("polls", asked); // the server refuses an answer to a poll it no longer has
        click(poll, R.id.textviewSubmit);
        assertEquals("Please try again.", waitForToast());
        assertTrue(poll.findViewById(R.id.textviewSubmit).isEnabled() && !poll.isFinishing());
        // With the poll back in place the same submit goes through.
        server.store().insert("polls", asked);
        click(poll, R.id.textviewSubmit);
        waitFor(() -> !server.store().rows("poll_answers").isEmpty());
        JsonObject answer = server.store().rows("poll_answers").get(0);
        assertEquals("Yes", answer.get("feedback").getAsString());
        assertEquals("Weekends please", answer.get("suggestion").getAsString());
        assertEquals(101, answer.get("user_id").getAsInt());
        // Role 3 is the role_id recorded for this student login.
        assertEquals(3, answer.get("role_id").getAsInt());
        assertEquals("Submitted", waitForToast());
        assertTrue(poll.isFinishing());
    }

    @Test
    public void storedQuoteOpensWithHomeAndLeadsToThePollDialog() throws Exception {
        // A quote stored before login is shown as a dialog when home opens.
        prefs().edit().putString("quote", "Practice makes perfect").apply();
        MkJainHomeActivity home = logInHome("Student", "S1001", "student101");
        AlertDialog quote = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Practice makes perfect", text(quote.getWindow().getDecorView(), R.id.quote));
        // Reads the private flag by its field name, so renaming it breaks this test.
        Field enabled = MkJainHomeActivity.class.getDeclaredField("pollEnabled");
        enabled.setAccessible(true);
        waitFor(() -> enabled.getBoolean(home)); // the poll is fetched while the quote shows
        // Dismissing the quote is what brings up the poll dialog.
        quote.findViewById(R.id.dismiss_button).performClick();
        AlertDialog poll = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Should the school start a robotics club?", text(poll.getWindow().getDecorView(), R.id.poll_question_tv));
        poll.findViewById(1).performClick();
        JsonObject asked = server.store().byId("polls", 1);
        server.store().delete("polls", asked); // refused, as in the poll screen
        poll.findViewById(R.id.sbmt_btn).performClick();
        // After the refused answer the submit button comes back enabled and the dialog stays open.
        waitFor(() -> poll.findViewById(R.id.sbmt_btn).isEnabled());
        assertTrue(poll.isShowing());
        server.store().insert("polls", asked);
        poll.findViewById(R.id.sbmt_btn).performClick();
        waitFor(() -> !poll.isShowing());
        assertEquals("Yes", server.store().rows("poll_answers").get(0).get("feedback").getAsString());
    }
}
