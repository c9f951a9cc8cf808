/*
 * Covers the homework, syllabus and time-table screens for both roles, starting them from home
 * cards or directly and comparing their lists with rows in the test server's store. The helpers
 * force a 1080 by 20000 pixel layout on each RecyclerView before counting or reading its rows, and
 * idle the main looper so spinner picks and fragment commits take effect. Downloads go through the
 * platform DownloadManager, whose shadow records each queued request, and storage permission must
 * be granted first. The two form tests check validation order, the class-wise and student-wise
 * rows the server stores, and how a picked file's name is kept.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.app.AlertDialog;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.nordevo.mkjainclasses.activity.AssignmentDetailActivity;
import com.nordevo.mkjainclasses.activity.ExamTimeTableActivity;
import com.nordevo.mkjainclasses.activity.HomeworkAssignmentActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.activity.SubjectwiseSyllabusActivity;
import com.nordevo.mkjainclasses.activity.SyllabusActivity;
import com.nordevo.mkjainclasses.activity.TimeTableActivity;
import com.nordevo.mkjainclasses.activity.ViewAssignmentActivity;
import com.nordevo.mkjainclasses.activity.ViewPagerHomeworkActivity;
import com.nordevo.mkjainclasses.activity.ViewPagerTimeTableActivity;
import com.nordevo.mkjainclasses.fragment.AssignmentFillFragment;
import com.nordevo.mkjainclasses.fragment.AssignmentViewFragment;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** J15-J18 and J39: homework lists and downloads, assigning homework, syllabus and time tables. */
public class HomeworkJobsTest extends JobTestBase {

    /**
     * Clicks a home card and starts the activity it launched, returning the new screen.
     */
    private Activity openCard(MkJainHomeActivity home, int card) throws Exception {
        click(home, card);
        return startNext(home);
    }

    /** The list once it has rows, laid out tall enough to hold them all. */
    private RecyclerView listWithRows(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        // Layout is forced on every poll, since rows appear only once the adapter is set and the
        // list has been measured with room for them.
        waitFor(() -> list.getAdapter() != null && laidOut(list).getChildCount() > 0);
        return list;
    }

    private RecyclerView laidOut(RecyclerView list) {
        // Measuring and laying out at exactly 1080 by 20000 pixels makes the RecyclerView bind
        // every row that fits in that height, which covers the short lists here; rows beyond it
        // would not be children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private void grantStorage() {
        // Grants WRITE_EXTERNAL_STORAGE to the application, which the download taps check before
        // queuing a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Joins each row's text for one view id with a trailing semicolon after a fresh layout; two
     * rows give "Mathematics;English;" and an empty list gives "".
     */
    private String rowTexts(RecyclerView list, int id) {
        StringBuilder out = new StringBuilder();
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(text(list.getChildAt(i), id)).append(';');
        }
        return out.toString();
    }

    private void pick(Spinner spinner, int position) {
        // setSelection leaves the listener's work posted on the main looper; idling runs it before
        // the test goes on.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toastAfterClick(Activity screen, View button) throws Exception {
        // Resetting first makes waitForToast return the toast this click causes, not an earlier
        // one.
        ShadowToast.reset();
        button.performClick();
        return waitForToast();
    }

    private File sampleFile() throws Exception {
        // A small file in the cache directory, rewritten on each call, whose .pdf name shows up in
        // the stored file name.
        File file = new File(context().getCacheDir(), "worksheet.pdf");
        Files.write(file.toPath(), "%PDF-1.4 worksheet".getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    private <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        // Idling first lets pending fragment transactions commit so the pager's fragments are
        // attached; returns the first of the given type, or null when none is.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private ShadowDownloadManager downloads() {
        // The shadow records each request queued with the DownloadManager, so tests read their
        // count, URIs and destinations without any transfer.
        return shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void teacherListsHomeworkAndDownloadsAttachment() throws Exception {
        Activity screen = openCard(logInHome("Teacher", "T2001", "teacher201"), R.id.rlHomeworkTeacher);
        assertTrue(screen instanceof ViewAssignmentActivity);
        RecyclerView list = listWithRows(screen.getWindow().getDecorView(), R.id.assignment_list);
        View row = list.getChildAt(0);
        assertEquals("Quadratic equations", text(row, R.id.txtTopic));
        assertEquals("Mathematics", text(row, R.id.txtSub));
        // without storage permission the tap asks for it and queues nothing
        row.findViewById(R.id.rlAttach).performClick();
        // The first tap opens PermissionsActivity and queues nothing.
        assertEquals(PermissionsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, downloads().getRequestCount());
        grantStorage();
        row.findViewById(R.id.rlAttach).performClick();
        assertEquals(1, downloads().getRequestCount());
        // The URL joins the server's base URL and the stored path with a double slash, and the
        // check keeps that exact form.
        assertEquals(server.baseUrl() + "//files/assignments/quadratic.pdf", shadowOf(downloads().getRequest(0)).getUri().toString());
    }

    @Test
    public void studentHomeworkCardListsHomeworkWithoutAssignTab() throws Exception {
        grantStorage();
        Activity screen = openCard(logInHome("Student", "S1001", "student101"), R.id.rlHomework);
        assertTrue(screen instanceof ViewPagerHomeworkActivity);
        // A student gets only the list tab; the teacher in the form test below sees two.
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        AssignmentViewFragment tab = fragment((FragmentActivity) screen, AssignmentViewFragment.class);
        RecyclerView list = listWithRows(tab.getView(), R.id.recycler_view);
        assertEquals("Quadratic equations;", rowTexts(list, R.id.txtTopic));
        list.getChildAt(0).findViewById(R.id.rlAttach).performClick();
        // The one row's download URI ends with the attachment path.
        assertTrue(shadowOf(downloads().getRequest(0)).getUri().toString().endsWith("/files/assignments/quadratic.pdf"));
        Thread.sleep(5); // a later download gets a file name of its own
        list.getChildAt(0).findViewById(R.id.rlAttach).performClick();
        // Two taps on the same row queue two requests with different destinations.
        assertNotEquals(shadowOf(downloads().getRequest(0)).getDestination(), shadowOf(downloads().getRequest(1)).getDestination());
    }

    @Test
    public void assignmentDetailShowsOneAssignmentAndDownloadsItsFile() throws Exception {
        logInHome("Student", "S1001", "student101");
        grantStorage();
        // The detail screen takes the assignment id as a string and the student id as an int; the
        // server answers only for the student the homework belongs to.
        Intent intent = new Intent(context(), AssignmentDetailActivity.class).putExtra("assignment_id", "1").putExtra("student_id", 101);
        AssignmentDetailActivity detail = start(AssignmentDetailActivity.class, intent);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.topicView).length() > 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("Quadratic equations", text(root, R.id.topicView));
        assertEquals("Meena Verma", text(root, R.id.teacherNameView));
        assertEquals("Solve exercise 4.2, questions 1 to 10.", text(root, R.id.descriptionView));
        // The submission date is shown day first, so only its leading "21-" is checked.
        assertTrue(text(root, R.id.txtSubmissionDate).startsWith("21-"));
        click(detail, R.id.fileLayout);
        // This screen saves the file itself under external storage, and the test waits until the
        // file is non-empty.
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "Maple Academy/quadratic.pdf");
        waitFor(() -> saved.length() > 0);

        // another student's homework is refused with the server's message
        ShadowToast.reset();
        start(AssignmentDetailActivity.class, new Intent(context(), AssignmentDetailActivity.class)
                .putExtra("assignment_id", "1").putExtra("student_id", 102));
        // The refusal text comes from the server's reply for student 102.
        assertEquals("Homework not found", waitForToast());
    }

    @Test
    public void studentSyllabusListsSubjectsAndOpensPdf() throws Exception {
        Activity subjects = openCard(logInHome("Student", "S1001", "student101"), R.id.rlSyllabus);
        assertTrue(subjects instanceof SubjectwiseSyllabusActivity);
        // A student sees no class and section picker.
        assertEquals(View.GONE, subjects.findViewById(R.id.ll).getVisibility());
        RecyclerView list = listWithRows(subjects.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals("Mathematics;English;", rowTexts(list, R.id.txtSubject));
        // The row's rlDirectorMsg view is the tap target that opens the subject's PDF screen.
        list.getChildAt(0).findViewById(R.id.rlDirectorMsg).performClick();
        Activity pdf = startNext(subjects);
        assertTrue(pdf instanceof SyllabusActivity);
        // The WebView loads a viewer URL whose url= parameter is the full file URL, so only the
        // ending is compared; assertDownloads then checks the download button.
        String shown = shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(shown, shown.endsWith("url=" + server.baseUrl() + "//files/syllabus/10-maths.pdf"));
        assertDownloads(pdf, R.id.lldownload, "/files/syllabus/10-maths.pdf");
    }

    @Test
    public void teacherSyllabusFollowsPickedClassAndSection() throws Exception {
        logInHome("Teacher", "T2001", "teacher201");
        SubjectwiseSyllabusActivity subjects = start(SubjectwiseSyllabusActivity.class);
        // A teacher gets the picker shown.
        assertEquals(View.VISIBLE, subjects.findViewById(R.id.ll).getVisibility());
        listWithRows(subjects.getWindow().getDecorView(), R.id.recyclerView);
        // the screen asks twice on opening (own class, first picked class); let both answers land
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Picking the second class reloads the subjects for it, leaving only Physics.
        pick(subjects.findViewById(R.id.spClass), 1);
        RecyclerView list = subjects.findViewById(R.id.recyclerView);
        waitFor(() -> "Physics;".equals(rowTexts(list, R.id.txtSubject)));
    }

    @Test
    public void timeTableCardShowsATabPerWeekday() throws Exception {
        Activity screen = openCard(logInHome("Student", "S1001", "student101"), R.id.rlTimeTable);
        assertTrue(screen instanceof ViewPagerTimeTableActivity);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        // Six tabs, Monday to Saturday, appear once the server's time table arrives.
        waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("Monday", tabs.getTabAt(0).getText().toString());
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
        // The pager's first child is Monday's list, one row per period with subject and teacher.
        RecyclerView monday = (RecyclerView) pager.getChildAt(0);
        assertEquals("Mathematics;English;", rowTexts(monday, R.id.txtSubjectName));
        assertEquals("Meena Verma", text(monday.getChildAt(0), R.id.txtTeacherName));
    }

    @Test
    public void teacherTimeTableShowsTheirPeriodsInEveryClass() throws Exception {
        Activity screen = openCard(logInHome("Teacher", "T2001", "teacher201"), R.id.rlTimeTableTeacher);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 6);
        RecyclerView monday = (RecyclerView) ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(0);
        // A teacher's Monday holds periods from each of their classes, three here, and on the
        // third row the teacher-name field shows the class instead.
        assertEquals("Mathematics;English;Physics;", rowTexts(monday, R.id.txtSubjectName));
        assertEquals("Class 12 - Science", text(monday.getChildAt(2), R.id.txtTeacherName));
    }

    @Test
    public void timeTableScreenShowsOwnClassOrPickedClass() throws Exception {
        logInHome("Student", "S1001", "student101");
        TimeTableActivity own = start(TimeTableActivity.class);
        // Outer rows are days, and each day row holds its own nested list of periods.
        RecyclerView days = listWithRows(own.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals("Monday;Tuesday;Wednesday;Thursday;Friday;Saturday;", rowTexts(days, R.id.textDay));
        RecyclerView monday = listWithRows(days.getChildAt(0), R.id.recyclerDayAdp);
        assertEquals(2, monday.getChildCount());
        // Period times show as start-end.
        assertEquals("09:00-09:45", text(monday.getChildAt(0), R.id.txtTimePeriod));
        // an id of no account on this device shows the active account's
        TimeTableActivity other = start(TimeTableActivity.class, new Intent(context(), TimeTableActivity.class).putExtra("user_id", 102));
        // The fallback still yields all six day rows.
        assertEquals(6, listWithRows(other.getWindow().getDecorView(), R.id.recycler_view).getChildCount());

        logInHome("Teacher", "T2001", "teacher201");
        TimeTableActivity picked = start(TimeTableActivity.class);
        // For a teacher the class picker card is shown, filled with their two classes.
        assertEquals(View.VISIBLE, picked.findViewById(R.id.card_view).getVisibility());
        Spinner classes = picked.findViewById(R.id.spinner_class);
        waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 2);
        RecyclerView list = listWithRows(picked.getWindow().getDecorView(), R.id.recycler_view);
        pick(classes, 1);
        waitFor(() -> {
            // Each poll lays out the outer list again and reads Monday's nested list, since a
            // picked class reloads both.
            RecyclerView mon = laidOut(list).getChildAt(0).findViewById(R.id.recyclerDayAdp);
            return "Physics;".equals(rowTexts(mon, R.id.txtSubjectName));
        });
    }

    @Test
    public void examTimeTableShowsItsGrid() {
        ExamTimeTableActivity exam = start(ExamTimeTableActivity.class);
        android.widget.TableLayout grid = findTable(exam.findViewById(android.R.id.content));
        // Seven rows: a header row at index 0, then Monday at index 1.
        assertEquals(7, grid.getChildCount());
        android.widget.TableRow monday = (android.widget.TableRow) grid.getChildAt(1);
        assertEquals("Monday", ((android.widget.TextView) monday.getChildAt(0)).getText().toString());
        // The cell at row 2, column 3 is compared as literal text.
        assertEquals("ID=23", ((android.widget.TextView) ((android.widget.TableRow) grid.getChildAt(2)).getChildAt(3)).getText().toString());
    }

    /**
     * Depth-first search returning the first TableLayout in the view tree, or null when there is
     * none.
     */
    private android.widget.TableLayout findTable(View view) {
        if (view instanceof android.widget.TableLayout) {
            return (android.widget.TableLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TableLayout found = findTable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void teacherAssignsClassWiseHomeworkWithFileAndSeesItListed() throws Exception {
        logInHome("Teacher", "T2001", "teacher201");
        grantStorage();
        HomeworkAssignmentActivity form = start(HomeworkAssignmentActivity.class);
        View assign = form.findViewById(R.id.btn_assign);
        // Validation is ordered: with nothing filled the subject is reported first, and once a
        // subject is picked the topic comes next.
        assertEquals("Enter Select Subject", toastAfterClick(form, assign));
        click(form, R.id.sp_subject);
        // The subject field opens a list dialog; item 1 is English, which the server stores as
        // master subject 4.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("English", text(form.getWindow().getDecorView(), R.id.sp_subject));
        assertEquals("Enter Topic", toastAfterClick(form, assign));
        type(form, R.id.edit_topic, "Essay");
        type(form, R.id.edit_date, "2026-12-30");
        type(form, R.id.edit_description, "Write 300 words");
        click(form, R.id.btn_attachFile);
        // Attaching opens an ACTION_GET_CONTENT picker, whose result is delivered back with the
        // sample file's URI.
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sampleFile())));
        assertEquals("Thank you... Work Assigned Successfully", toastAfterClick(form, assign));
        // The stored row keeps the class-wise type, the teacher's class 1, and a file name ending
        // with the picked file's name.
        JsonObject row = server.store().where("assignments", "topic", "Essay").get(0);
        assertEquals("class_wise", row.get("assignment_type").getAsString());
        assertEquals(4, row.get("master_subject_id").getAsInt());
        assertEquals(1, row.get("master_class_id").getAsInt());
        assertTrue(row.get("assignment_file").getAsString().endsWith("worksheet.pdf"));

        ViewAssignmentActivity listed = start(ViewAssignmentActivity.class);
        RecyclerView list = listWithRows(listed.getWindow().getDecorView(), R.id.assignment_list);
        // The new homework lists before the older one.
        assertEquals("Essay;Quadratic equations;", rowTexts(list, R.id.txtTopic));
        click(form, R.id.rb_studentwise); // student-wise, the students dialog left with Cancel
        type(form, R.id.edit_topic, "Poem");
        type(form, R.id.edit_date, "2026-12-31");
        type(form, R.id.edit_description, "Learn it");
        // Cancelling the students dialog leaves no student chosen, so the form asks for a name.
        click(form, R.id.textView_student_name);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Name ", toastAfterClick(form, assign));
    }

    @Test
    public void teacherAssignsStudentWiseHomeworkFromHomeworkTab() throws Exception {
        logInHome("Teacher", "T2001", "teacher201");
        ViewPagerHomeworkActivity screen = start(ViewPagerHomeworkActivity.class);
        // A teacher's homework pager has two tabs, the list and this assignment form.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabs)).getTabCount());
        AssignmentFillFragment form = fragment(screen, AssignmentFillFragment.class);
        View root = form.getView();
        View assign = root.findViewById(R.id.btnAssign);
        // In this form the subject is a spinner, set to position 1.
        pick(root.findViewById(R.id.sp_subject), 1);
        ((android.widget.RadioButton) root.findViewById(R.id.rb_studentwise)).setChecked(true);
        ((android.widget.TextView) root.findViewById(R.id.editTopic)).setText("Graphs");
        ((android.widget.TextView) root.findViewById(R.id.editDate)).setText("2026-12-31");
        ((android.widget.TextView) root.findViewById(R.id.editDescription)).setText("Plot y = x^2");
        // Student-wise with no student picked is refused with "Enter Name ".
        assertEquals("Enter Name ", toastAfterClick(screen, assign));
        root.findViewById(R.id.textViewStudentName).performClick();
        AlertDialog students = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Checking list item 1 and pressing OK picks student 103, stored as the student_ids array.
        students.getListView().setItemChecked(1, true);
        students.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.btnAttachFile).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // This form's picker returns MediaFile entries under FilePickerActivity.MEDIA_FILES
        // instead of a data URI.
        MediaFile picked = new MediaFile();
        File noDot = new File(context().getCacheDir(), "worksheet"); // a name without an extension
        Files.copy(sampleFile().toPath(), noDot.toPath());
        picked.setPath(noDot.getPath());
        ArrayList<MediaFile> files = new ArrayList<>();
        files.add(picked);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES, files));
        assertEquals("Thank you... Work Assigned Successfully", toastAfterClick(screen, assign));
        JsonObject row = server.store().where("assignments", "topic", "Graphs").get(0);
        assertEquals("student_wise", row.get("assignment_type").getAsString());
        assertEquals("[103]", row.get("student_ids").toString());
        assertTrue(row.get("assignment_file").getAsString().endsWith("_pp")); // the part is named "pp", no extension
        ((android.widget.TextView) root.findViewById(R.id.editTopic)).setText("Tables");
        ((android.widget.TextView) root.findViewById(R.id.editDate)).setText("2026-12-31");
        ((android.widget.TextView) root.findViewById(R.id.editDescription)).setText("Plot y = 2x");
        root.findViewById(R.id.textViewStudentName).performClick(); // a cancelled pick leaves no students
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Name ", toastAfterClick(screen, assign));
        ((android.widget.RadioButton) root.findViewById(R.id.rb_classwise)).setChecked(true); // the next one has no file
        // The toast is left unchecked; the stored Tables row must carry an empty file name.
        toastAfterClick(screen, assign);
        assertEquals("", server.store().where("assignments", "topic", "Tables").get(0).get("assignment_file").getAsString());
    }
}
