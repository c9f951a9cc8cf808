/*
 * Drives the app's information, enquiry and library screens under Robolectric: each test starts an
 * activity, acts on its views, then checks the next started activity, a toast, a list row or the
 * test server's store. Screen-to-screen hops go through follow, which takes the intent the current
 * screen fired and starts the expected class with it, so later steps run on the real destination.
 * List checks go through rows and rowWith, which wait for an adapter with items and then lay the
 * RecyclerView out at a fixed size so its row views exist. Form tests read the server's store
 * afterwards to confirm what was saved.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.Spinner;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonObject;
import com.nordevo.mkjainclasses.activity.AboutActivity;
import com.nordevo.mkjainclasses.activity.AcademicCalendarActivity;
import com.nordevo.mkjainclasses.activity.DirectoryActivity;
import com.nordevo.mkjainclasses.activity.DirectorsMessageActivity;
import com.nordevo.mkjainclasses.activity.GuestHomeActivity;
import com.nordevo.mkjainclasses.activity.MediaActivity;
import com.nordevo.mkjainclasses.activity.MkJainHomeActivity;
import com.nordevo.mkjainclasses.activity.NoticeActivity;
import com.nordevo.mkjainclasses.activity.NoticeDetailActivity;
import com.nordevo.mkjainclasses.activity.NotificationActivity;
import com.nordevo.mkjainclasses.activity.QueryActivity;
import com.nordevo.mkjainclasses.activity.QueryGuestActivity;
import com.nordevo.mkjainclasses.activity.ViewPagerAchievementActivity;
import com.nordevo.mkjainclasses.library.activity.BooksDetailActivity;
import com.nordevo.mkjainclasses.library.activity.BooksInformationActivity;
import com.nordevo.mkjainclasses.library.activity.SearchBooksActivity;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** J6, J23, J24, J27-J29, J33, J34, J36, J37: school information, enquiries and the library. */
public class InfoJobsTest extends JobTestBase {

    /** Starts the screen the activity opened next, checking its class. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // The intent is checked by component class before use, so a wrong destination fails here
        // rather than later as a missing view.
        Intent next = waitForNextActivity(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The same intent is handed on, so any extras or data the caller set reach the new screen.
        return start(type, next);
    }

    /** The list's rows once it has items, laid out. */
    private List<View> rows(Activity activity, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Both a non-null adapter and at least one item are required, so an empty list never
        // satisfies this wait and cannot be checked through rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Without a measure and layout pass a RecyclerView has no children and getChildCount is 0;
        // the exact 1080 by 4000 size leaves room for the rows the tests look for, and rows below
        // that height are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        // Only attached child views are collected, so the result is the laid-out rows, not every
        // adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    private View rowWith(Activity activity, int listId, int textId, String value) throws Exception {
        // Each call lays the list out again through rows; the match uses contains, so a partial
        // text matches, and when several rows match the topmost one wins.
        for (View row : rows(activity, listId)) {
            if (text(row, textId).contains(value)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + value);
    }

    private String toastAfterClick(Activity activity, int id) {
        // Resetting first makes a click that shows no toast return null instead of an older
        // toast's text.
        ShadowToast.reset();
        click(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void guestCardsOpenTheirScreens() {
        // cards and screens are parallel arrays, so the card at index i must open the class at the
        // same index; both must keep the same length and order, and the last two cards share one
        // destination.
        int[] cards = {R.id.rl_director_msg, R.id.rl_academic, R.id.rl_gallery, R.id.rl_complain_teacher, R.id.rl_ClassTest, R.id.rl_result};
        Class<?>[] screens = {DirectorsMessageActivity.class, AcademicCalendarActivity.class, MediaActivity.class,
                QueryGuestActivity.class, ViewPagerAchievementActivity.class, ViewPagerAchievementActivity.class};
        GuestHomeActivity guest = start(GuestHomeActivity.class, new Intent(context(), GuestHomeActivity.class).putExtra("id", "Guest"));
        for (int i = 0; i < cards.length; i++) {
            click(guest, cards[i]);
            // getNextStartedActivity is read once per click, so each click is checked against the
            // intent it produced.
            assertEquals(screens[i].getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void notificationsListedAndToolbarResetsBadge() throws Exception {
        MkJainHomeActivity home = logInHome("Student", "S1001", "student101");
        // A nonzero badge count of 3 is stored first so the later check can see it drop to 0.
        prefs().edit().putInt("notification_data", 3).apply();
        shadowOf(home).clickMenuItem(R.id.action_notification);
        NotificationActivity screen = follow(home, NotificationActivity.class);
        // The default of -1 makes a missing key fail, so opening the screen must write 0 rather
        // than remove the entry.
        assertEquals(0, prefs().getInt("notification_data", -1));
        View row = rowWith(screen, R.id.recyclerView, R.id.text_notification_title, "Fee reminder");
        assertEquals("Fee of Rs. 4500 is due.", text(row, R.id.text_message));
        assertEquals(1, rows(screen, R.id.recyclerView).size()); // only this student's
    }

    @Test
    public void noticesOpenWithTextOrPdfAndFileDownloads() throws Exception {
        logInHome("Student", "S1001", "student101");
        NoticeActivity notices = start(NoticeActivity.class);
        rowWith(notices, R.id.recyclerViewNotice, R.id.text_notice_title, "Parent-teacher meeting").findViewById(R.id.master_layout).performClick();
        assertEquals("Parent-teacher meeting", text(((RecyclerView) notices.findViewById(R.id.recyclerViewNotice))
                .findViewHolderForAdapterPosition(0).itemView, R.id.text_notice_title)); // newest first
        NoticeDetailActivity detail = follow(notices, NoticeDetailActivity.class);
        // The description loads after the screen opens, so the test waits for its start instead of
        // asserting at once.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.desc).startsWith("PTM for classes 10"));
        assertEquals("N-2026-42", text(detail.getWindow().getDecorView(), R.id.noticeNoView));

        // The notices screen is still open, so a second row can be tapped on it; this notice is
        // shown as a PDF in the web view rather than as text.
        rowWith(notices, R.id.recyclerViewNotice, R.id.text_notice_title, "Winter vacation").findViewById(R.id.master_layout).performClick();
        NoticeDetailActivity pdf = follow(notices, NoticeDetailActivity.class);
        WebView web = pdf.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The expected URL wraps the server file path in the docs viewer address and keeps the
        // doubled slash after the base URL, so the loaded URL must contain it too.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + server.baseUrl() + "//files/notices/winter-vacation.pdf",
                shadowOf(web).getLastLoadedUrl());
        // The storage permission is granted before tapping the download button, so the download is
        // exercised with the permission already held.
        shadowOf(pdf.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertDownloads(pdf, R.id.fab, "/files/notices/winter-vacation.pdf");
        // Opening by a deep link whose id matches no stored notice exercises the detail screen
        // with no data loaded.
        NoticeDetailActivity linked = start(NoticeDetailActivity.class, new Intent(context(), NoticeDetailActivity.class)
                .setData(Uri.parse("noticeapp://notice?id=999")));
        click(linked, R.id.fab); // no such notice: nothing to download
        // Deleting every stored notice before opening a fresh list leaves the server with none, so
        // the empty layout must become visible.
        server.store().rows("notices").forEach(n -> server.store().delete("notices", n));
        NoticeActivity none = start(NoticeActivity.class);
        waitFor(() -> none.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void directorAndPrincipalMessagesShown() throws Exception {
        GuestHomeActivity guest = start(GuestHomeActivity.class);
        click(guest, R.id.rl_director_msg);
        DirectorsMessageActivity director = follow(guest, DirectorsMessageActivity.class);
        // The principal message is chosen only by the id extra, while the director screen arrives
        // through the guest card's own intent.
        DirectorsMessageActivity principal = start(DirectorsMessageActivity.class,
                new Intent(context(), DirectorsMessageActivity.class).putExtra("id", "Principal"));
        for (DirectorsMessageActivity screen : new DirectorsMessageActivity[]{director, principal}) {
            View root = screen.getWindow().getDecorView();
            waitFor(() -> text(root, R.id.description).contains("work hard"));
            assertEquals("01-Jun-2026", text(root, R.id.dateView));
        }
        assertEquals("Director Message", text(director.getWindow().getDecorView(), R.id.title));
        assertEquals("Principal Message", text(principal.getWindow().getDecorView(), R.id.title));
    }

    /**
     * Gives local midnight for a date: clear wipes the current time fields, so two calls for the
     * same date return the same millis; month is zero-based, as with Calendar.DECEMBER.
     */
    private static long day(int year, int month, int date) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, date);
        return c.getTimeInMillis();
    }

    @Test
    public void academicCalendarMarksDaysAndListsChosenDay() throws Exception {
        AcademicCalendarActivity screen = start(AcademicCalendarActivity.class);
        CompactCalendarView calendar = screen.findViewById(R.id.compactcalendarView);
        // Events appear after loading, so the test waits until December 25 has one before reading
        // the colours.
        waitFor(() -> !calendar.getEvents(day(2026, Calendar.DECEMBER, 25)).isEmpty());
        // The first event on each checked date must carry its category colour: holiday, other and
        // exam in turn.
        assertEquals(screen.getResources().getColor(R.color.color_holiday), calendar.getEvents(day(2026, Calendar.DECEMBER, 25)).get(0).getColor());
        assertEquals(screen.getResources().getColor(R.color.color_others), calendar.getEvents(day(2026, Calendar.DECEMBER, 19)).get(0).getColor());
        assertEquals(screen.getResources().getColor(R.color.color_exams), calendar.getEvents(day(2026, Calendar.SEPTEMBER, 14)).get(0).getColor());

        // go to December 2026 with the month arrows and tap the 25th
        Calendar now = Calendar.getInstance();
        // Counts months from today to December 2026; in March 2026 it is 0 * 12 + 11 - 2 = 9
        // forward clicks, and a later date gives a negative count that the loop turns into back
        // clicks.
        int months = (2026 - now.get(Calendar.YEAR)) * 12 + Calendar.DECEMBER - now.get(Calendar.MONTH);
        for (int i = 0; i < Math.abs(months); i++) {
            click(screen, months > 0 ? R.id.ivNextMonth : R.id.ivPreviousMonth);
        }
        // The 700-pixel width gives seven 100-pixel columns, which the touch coordinates computed
        // below rely on.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 700);
        calendar.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(700, 700, android.graphics.Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(day(2026, Calendar.DECEMBER, 1));
        // Maps DAY_OF_WEEK (Sunday 1 to Saturday 7) to a Monday-first column, e.g. Monday (2 + 5)
        // % 7 = 0, and adds 24 to move from the 1st to the 25th; if the 1st is a Tuesday, cell 25
        // is column 4, row 3.
        int cell = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 24; // weeks start on Monday
        float x = (cell % 7) * 100 + 50;
        // One extra row is added above the dates; for cell 25 both x and y come to 450, the centre
        // of that cell.
        float y = (cell / 7 + 1) * 100 + 50;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make one tap; idling the main looper
        // then runs its handling before the event list is read.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View row = rowWith(screen, R.id.rvEvents, R.id.event_name, "Christmas");
        assertEquals("Holiday", text(row, R.id.event_type));
        assertEquals(1, rows(screen, R.id.rvEvents).size());
        assertEquals("25", text(screen.getWindow().getDecorView(), R.id.txtDate));

        // another month empties the list; today's month a year on keeps its own header
        int away = months >= 0 ? 1 : -1;
        click(screen, away > 0 ? R.id.ivNextMonth : R.id.ivPreviousMonth);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvEvents)).getAdapter().getItemCount());
        // Clicks stop once the total offset from today reaches 12; e.g. with months 9 and away 1,
        // i runs 10 and 11, two clicks, ending a year after the starting month.
        for (int i = months + away; i < 12; i++) {
            click(screen, R.id.ivNextMonth);
        }
        assertEquals(new java.text.SimpleDateFormat("MMM - yyyy").format(calendar.getFirstDayOfCurrentMonth()),
                text(screen.getWindow().getDecorView(), R.id.textViewMonth));
    }

    @Test
    public void directoryListsStaffAndCallAsksPermissionThenDials() throws Exception {
        DirectoryActivity screen = start(DirectoryActivity.class);
        View row = rowWith(screen, R.id.recyclerView, R.id.detail, "Anita Singh");
        // The staff role is read from the view with id mobile_no, which is where the row shows it.
        assertEquals("Principal", text(row, R.id.mobile_no));
        row.findViewById(R.id.call_button).performClick();
        // Without CALL_PHONE, the first tap opens PermissionsActivity instead of dialling.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());

        PermissionsActivity permissions = start(PermissionsActivity.class, ask);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(permissions).getLastRequestedPermission().requestedPermissions);
        shadowOf(permissions.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is simulated by calling the callback directly with 0,
        // PackageManager.PERMISSION_GRANTED, after which the screen must finish with
        // PERMISSIONS_GRANTED.
        permissions.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        assertTrue(permissions.isFinishing());
        assertEquals(PermissionsActivity.PERMISSIONS_GRANTED, shadowOf(permissions).getResultCode());

        // With the permission now held, the same row's button dials at once with ACTION_CALL to
        // the staff number.
        row.findViewById(R.id.call_button).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9876500901", call.getDataString());
    }

    @Test
    public void aboutShowsItsText() {
        AboutActivity about = start(AboutActivity.class);
        View root = about.getWindow().getDecorView();
        assertEquals("About", text(root, R.id.textViewHead));
        assertEquals(about.getString(R.string.app_name), text(root, R.id.titleText));
        // Only a minimum length is checked, so the description wording can change without breaking
        // the test.
        assertTrue(text(root, R.id.descriptionText).length() > 20);
    }

    /** Waits for the complaint types and picks the one named. */
    private void pickType(Activity screen, String name) throws Exception {
        Spinner types = screen.findViewById(R.id.spType);
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0);
        // Items are compared with equals against the name, so they must be plain strings; a name
        // not found leaves the current selection and does not fail here.
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (name.equals(types.getAdapter().getItem(i))) {
                types.setSelection(i);
            }
        }
        // Idling lets the spinner's selection callback run before the caller types or submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberSendsComplaint() throws Exception {
        MkJainHomeActivity home = logInHome("Student", "S1001", "student101");
        click(home, R.id.rlComplain);
        QueryActivity query = follow(home, QueryActivity.class);
        pickType(query, "Transport");
        // A chosen type is not enough: with the query empty, submit shows the prompt toast and
        // sends nothing.
        assertEquals("Enter your Query..", toastAfterClick(query, R.id.btnSubmit));

        type(query, R.id.editEnquiry, "The bus comes late.");
        click(query, R.id.btnSubmit);
        assertEquals("Your Complain is Submitted Successfully", waitForToast());
        // The saved complaint is found by the student's registration id; 2 is the expected id for
        // Transport and 3 the role id stored for this member.
        JsonObject row = server.store().where("complaints", "registration_id", 101).get(0);
        assertEquals("The bus comes late.", row.get("query_reason").getAsString());
        assertEquals(2, row.get("complain_type_id").getAsInt());
        assertEquals(3, row.get("master_role_id").getAsInt());
    }

    @Test
    public void guestSendsEnquiry() throws Exception {
        GuestHomeActivity guest = start(GuestHomeActivity.class);
        click(guest, R.id.rl_complain_teacher);
        QueryGuestActivity query = follow(guest, QueryGuestActivity.class);
        pickType(query, "Admission enquiry");
        type(query, R.id.editName, "Meena Gupta");
        type(query, R.id.EditMobileNo, "9812345678");
        type(query, R.id.editEmail, "meena@example.com");
        type(query, R.id.editEnquiry, "Is admission open for class 9?");
        click(query, R.id.btnSubmit);
        assertEquals("Your Complain is Submitted Successfully", waitForToast());
        // Guest complaints are found by mobile number; type 4 and role 1 are what this guest path
        // with an admission enquiry must store.
        JsonObject row = server.store().where("complaints", "mobile_no", "9812345678").get(0);
        assertEquals("Meena Gupta", row.get("name").getAsString());
        assertEquals("Is admission open for class 9?", row.get("query_reason").getAsString());
        assertEquals(4, row.get("complain_type_id").getAsInt());
        assertEquals(1, row.get("master_role_id").getAsInt());
    }

    @Test
    public void guestEnquiryChecksNameMobileAndQueryInOrder() throws Exception {
        QueryGuestActivity query = start(QueryGuestActivity.class);
        pickType(query, "Fees");
        // Each submit reports only the first failing field, so filling one field per step walks
        // name, mobile, mobile length and query in turn; the five-digit number fails as invalid.
        assertEquals("Enter Name", toastAfterClick(query, R.id.btnSubmit));
        type(query, R.id.editName, "Meena Gupta");
        assertEquals("Enter Mobile", toastAfterClick(query, R.id.btnSubmit));
        type(query, R.id.EditMobileNo, "98123");
        assertEquals("Invalid number", toastAfterClick(query, R.id.btnSubmit));
        type(query, R.id.EditMobileNo, "9812345678");
        assertEquals("Enter your Query..", toastAfterClick(query, R.id.btnSubmit));
        // No step passed validation, so the complaints table must still be empty.
        assertTrue(server.store().rows("complaints").isEmpty());
    }

    private List<String> suggestions(AutoCompleteTextView input, String typed) throws Exception {
        // Setting the text starts the suggestion lookup; waiting for a non-empty adapter means a
        // text with no matches times out instead of returning an empty list.
        input.setText(typed);
        List<String> out = new ArrayList<>();
        waitFor(() -> input.getAdapter() != null && input.getAdapter().getCount() > 0);
        ListAdapter adapter = input.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is cast to String, so the adapter must hold strings.
            out.add((String) adapter.getItem(i));
        }
        return out;
    }

    private BooksInformationActivity search(SearchBooksActivity screen, int type, String typed, String... suggested) throws Exception {
        Spinner types = screen.findViewById(R.id.spinner);
        // Spinner position 0 searches by title and 1 by author, as the tests below use them.
        types.setSelection(type);
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView input = screen.findViewById(R.id.searchInput);
        // Suggestions must match the expected list exactly, in order.
        assertEquals(java.util.Arrays.asList(suggested), suggestions(input, typed));
        // The first suggestion is entered in full before searching, so the search runs on a
        // complete title or author.
        input.setText(suggested[0]);
        click(screen, R.id.searchButton);
        return follow(screen, BooksInformationActivity.class);
    }

    @Test
    public void libraryOffersSuggestionsAndSearchesByTitleAndAuthor() throws Exception {
        SearchBooksActivity screen = start(SearchBooksActivity.class);
        assertEquals("Enter Book Name", toastAfterClick(screen, R.id.searchButton));

        BooksInformationActivity byTitle = search(screen, 0, "Wings", "Wings of Fire");
        assertEquals("A. P. J. Abdul Kalam", text(rowWith(byTitle, R.id.recyclerViewBooks, R.id.book_title, "Wings of Fire"), R.id.author));
        BooksInformationActivity byAuthor = search(screen, 1, "Verma", "H. C. Verma");
        // Searching by this author must return exactly one book.
        assertEquals(1, rows(byAuthor, R.id.recyclerViewBooks).size());
        assertNotNull(rowWith(byAuthor, R.id.recyclerViewBooks, R.id.book_title, "Concepts of Physics"));
        search(screen, 0, "Math", "Mathematics for Class 10"); // titles again after authors

        BooksDetailActivity detail = start(BooksDetailActivity.class);
        // This only checks that the detail screen opens without any extras and has a content view.
        assertNotNull(detail.findViewById(android.R.id.content));
    }
}
