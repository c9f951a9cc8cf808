package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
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

import com.nordevo.mkjainclasses.activity.LoginActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.activity.ViewAssignmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** J15-J18 and J39: homework lists and downloads, assigning homework, syllabus and time tables. */
public class HomeworkJobsTest extends JobTestBase {

    /** Logs in through LoginActivity as the app does and returns the home screen it opens. */
    private MkJainHomeActivity login(String role, String user, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent(context(), LoginActivity.class).putExtra("id", role));
        type(login, R.id.editTextEnrollment, user);
        type(login, R.id.editTextPassword, password);
        click(login, R.id.buttonLogin);
        return (MkJainHomeActivity) startNext(login);
    }

    /** Starts the screen the activity opened last. */
    private Activity startNext(Activity from) throws Exception {
        Intent next = waitForNextActivity(from);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private Activity openCard(MkJainHomeActivity home, int card) throws Exception {
        click(home, card);
        return startNext(home);
    }

    private RecyclerView listWithRows(View root, int id) throws Exception {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) context().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void teacherListsHomeworkAndDownloadsAttachment() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = openCard(login("Teacher", "T2001", "teacher201"), R.id.rlHomeworkTeacher);
        assertTrue(screen instanceof ViewAssignmentActivity);
        RecyclerView list = listWithRows(screen.getWindow().getDecorView(), R.id.assignment_list);
        View row = list.getChildAt(0);
        assertEquals("Quadratic equations", text(row, R.id.txtTopic));
        assertEquals("Mathematics", text(row, R.id.txtSub));
        row.findViewById(R.id.rlAttach).performClick();
        assertEquals(1, downloads().getRequestCount());
        assertTrue(shadowOf(downloads().getRequest(0)).getUri().toString().endsWith("/files/assignments/quadratic.pdf"));
    }
}
