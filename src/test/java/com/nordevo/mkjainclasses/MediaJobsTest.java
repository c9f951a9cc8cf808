/*
 * Drives the app's media, news, events, calendar and sharing screens under Robolectric against the
 * SchoolApiServer started by the base classes, and checks what they show, open and send. Tests
 * seed or change rows through server.store() before a screen asks for them, then wait on the main
 * looper for rows, toasts or started intents. Several tests change RestClient.baseUrl and clear
 * RestClient.service to make one page request fail, then restore both so that the next request
 * succeeds. Paging is checked by count: a first page of 10 rows, and the rest after a scroll.
 * DeviceCalendar stands in for the calendar content provider, so a calendar write can be
 * inspected.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.activeandroid.query.Select;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nordevo.mkjainclasses.activity.EventDetailActivity;
import com.nordevo.mkjainclasses.activity.EventsActivity;
import com.nordevo.mkjainclasses.activity.GalleryActivity;
import com.nordevo.mkjainclasses.activity.MyCalenderActivity;
import com.nordevo.mkjainclasses.activity.NewsActivity;
import com.nordevo.mkjainclasses.activity.NewsDetailActivity;
import com.nordevo.mkjainclasses.activity.NoticeActivity;
import com.nordevo.mkjainclasses.activity.YouTubeActivity;
import com.nordevo.mkjainclasses.activity.YouTubePlayerActivity;
import com.nordevo.mkjainclasses.fragment.GalleryFragment;
import com.nordevo.mkjainclasses.fragment.ImageBottomSheetDialogFragment;
import com.nordevo.mkjainclasses.fragment.NewsFragment;
import com.nordevo.mkjainclasses.fragment.YouTubePlayerFragment;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.Item;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.activity.MediaActivity;
import com.nordevo.mkjainclasses.activity.ThumbnailActivity;
import com.nordevo.mkjainclasses.fragment.SlideshowDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolApiServer;

/** J25 gallery, J26 videos, J30 news, J31 events, J20 my calendar, J46 sharing. */
public class MediaJobsTest extends ScreenTestBase {

    /**
     * Builds one gallery row with its title made from the id, for example "Album 5", and the cover
     * path shared by every album built here, so the tests only need to vary the id and date.
     */
    JsonObject album(int id, String date) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("title", "Album " + id);
        g.addProperty("media_date", date);
        g.addProperty("image_url", "/files/gallery/1/cover.png");
        return g;
    }

    @Test
    public void galleryListsAlbumsPageByPageAndOpensPhotos() throws Exception {
        // i from 3 to 12 gives ten albums dated 2025-01-13 to 2025-01-22. With the two albums the
        // store already holds, that makes the twelve rows expected below, and a first page of ten.
        for (int i = 3; i <= 12; i++) {
            server.store().insert("galleries", album(i, "2025-01-" + (10 + i)));
        }
        MediaActivity media = start(MediaActivity.class);
        View tab = media.findViewById(R.id.viewpager);
        // Scrolling to index 9, the last row of the first page, makes the list ask for page two.
        // Twelve rows can only appear after that second request.
        waitForRows(media, tab, R.id.recycler_view, 10).scrollToPosition(9); // the next page loads on scrolling
        RecyclerView albums = waitForRows(media, tab, R.id.recycler_view, 12);
        assertEquals("Sports day", text(row(albums, 0), R.id.galleryTitle));
        assertEquals("Annual function 2026", text(row(albums, 1), R.id.galleryTitle));
        // The count shown on the album row, 3, must match the three photos the thumbnail screen
        // lists below.
        assertEquals("3", text(row(albums, 1), R.id.galleryTotal));
        row(albums, 1).findViewById(R.id.galleryImage).performClick();
        Intent open = waitForNextActivity(media);
        assertEquals(ThumbnailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));

        ThumbnailActivity thumbs = start(ThumbnailActivity.class, open);
        RecyclerView photos = waitForRows(thumbs, thumbs.getWindow().getDecorView(), R.id.thumbnail_list, 3);
        // Tapping index 2, the third photo, opens the slideshow on it, so the counter reads "3 of
        // 3" because it counts from 1.
        tap(photos, 2);
        SlideshowDialogFragment show = (SlideshowDialogFragment) thumbs.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertNotNull(show);
        assertEquals("3 of 3", text(show.getView(), R.id.lbl_count));

        // GalleryActivity lists the same albums; an album opened from a link loads its photos by id
        GalleryActivity gallery;
        // Holding the store's lock keeps the first page unanswered while the screen pauses and
        // resumes. The later count of 10, then 12 with no duplicates, shows that a resume during a
        // load neither loses nor repeats rows.
        synchronized (server.store()) { // the stand-in answers once the test lets go of its data
            gallery = Robolectric.buildActivity(GalleryActivity.class).setup().pause().resume().get(); // left and back
        }
        waitForCount(gallery.getWindow().getDecorView(), R.id.recyclerView, 10);
        // Port 0 lets the system pick a free port. Every request gets a 503 with no body (length
        // -1), so the gallery's next-page request fails at this address.
        com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> { // the gallery path is absolute: another server refuses it
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        failing.start();
        RecyclerView grid = failsThenPages(gallery, gallery.getWindow().getDecorView(), R.id.recyclerView, 10, 12,
                "http://127.0.0.1:" + failing.getAddress().getPort());
        failing.stop(0);
        // Row 0 is album 2 ("Sports day"), so the intent the click starts carries id "2".
        row(grid, 0).findViewById(R.id.galleryImage).performClick();
        assertEquals("2", shadowOf(gallery).getNextStartedActivity().getStringExtra("id"));
        // Opens the thumbnail screen from a view link with only an id in its query. It must fetch
        // album 2's photos itself, and two are expected.
        ThumbnailActivity linked = start(ThumbnailActivity.class, new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("classesapp://gallery?id=2")));
        waitForRows(linked, linked.getWindow().getDecorView(), R.id.thumbnail_list, 2);
        // The grid from before still holds 12 rows after paging, failing and paging again, so no
        // page was added twice.
        assertEquals(12, grid.getAdapter().getItemCount()); // no album twice
    }

    /**
     * Returns the view of the first attached fragment of the given type. The AssertionError makes
     * a missing tab fail the test with the type's name, not with a null pointer further on.
     */
    View tabOf(MediaActivity media, Class<?> type) {
        for (android.support.v4.app.Fragment f : media.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void videosListAndPlayInThePlayer() throws Exception {
        MediaActivity media = start(MediaActivity.class);
        // The video tab is found by fragment type because the pager holds several tabs, each with
        // a list of its own id.
        RecyclerView videos = waitForRows(media, tabOf(media, YouTubePlayerFragment.class), R.id.recyclerView, 2);
        assertEquals("Campus tour", text(row(videos, 1), R.id.textTitle));
        row(videos, 1).findViewById(R.id.imageViewThumb).performClick();
        // The intent is read from the application's shadow, not the activity's, right after the
        // click, with no wait.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), play.getComponent().getClassName());
        YouTubeActivity player = Robolectric.buildActivity(YouTubeActivity.class, play).setup().get();
        // Running the main looper lets work posted while the player screen was set up finish
        // before the video id is read.
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView view = (YouTubePlayerView) player.findViewById(R.id.playerView);
        assertEquals("M7lc1UVf-VE", view.getPlayer().getVideoId());
        assertEquals("Campus tour", text(player.getWindow().getDecorView(), R.id.titleView));

        // The separate video list screen must load the same two rows as the tab.
        YouTubePlayerActivity list = start(YouTubePlayerActivity.class);
        waitForRows(list, list.getWindow().getDecorView(), R.id.recycler_view, 2);
    }

    /** Waits for the gallery tab's first page without laying the grid out tall (that asks for the next). */
    View galleryPage(MediaActivity media) throws Exception {
        // waitForCount is used here rather than waitForRows: as the comment above says, laying the
        // grid out tall would already request page two.
        View tab = tabOf(media, GalleryFragment.class);
        waitForCount(tab, R.id.recycler_view, 10);
        return tab;
    }

    @Test
    public void mediaTabsKeepRowsWhenRebuiltOrWhenALaterPageFails() throws Exception {
        // The same ten extra albums as in the gallery test give 12 in all, so a second page exists
        // to fail.
        for (int i = 3; i <= 12; i++) {
            server.store().insert("galleries", album(i, "2025-01-" + (10 + i)));
        }
        MediaActivity media = start(MediaActivity.class);
        galleryPage(media);
        waitForRows(media, tabOf(media, YouTubePlayerFragment.class), R.id.recyclerView, 2);
        // Detaching and attaching each tab with commitNow tears down and rebuilds its view at
        // once. The waits that follow check that both lists show their rows again afterwards.
        for (android.support.v4.app.Fragment tab : media.getSupportFragmentManager().getFragments()) {
            media.getSupportFragmentManager().beginTransaction().detach(tab).commitNow(); // its view is rebuilt on return
            media.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        waitForRows(media, tabOf(media, YouTubePlayerFragment.class), R.id.recyclerView, 2);
        View gallery = galleryPage(media);
        failsThenPages(media, gallery, R.id.recycler_view, 10, 12, stoppedServer());
        // rl_nolive stays hidden: a failed later page must not show the empty-list view over rows
        // already shown.
        assertEquals(View.GONE, gallery.findViewById(R.id.rl_nolive).getVisibility());
    }

    /** The address of a server that has stopped: every request to it fails. */
    String stoppedServer() throws Exception {
        // Starting and stopping a fresh server yields an address where nothing listens, so
        // requests there fail to connect instead of getting an HTTP status.
        SchoolApiServer gone = SchoolApiServer.start();
        gone.stop();
        return gone.baseUrl();
    }

    /** Asked for at the failing address, the next page fails and the rows stay; with the stand-in back, the next scroll brings that page. */
    RecyclerView failsThenPages(Activity a, View root, int id, int shown, int all, String failing) throws Exception {
        // The live address is saved so it can be restored after the failing request. Clearing
        // service after each change of baseUrl makes the next request use the new address, as the
        // base class does when it starts the server.
        String live = RestClient.baseUrl;
        RestClient.baseUrl = failing;
        RestClient.service = null;
        RecyclerView rows = waitForRows(a, root, id, shown); // laid out tall, it asks for the next page
        // settle gives the failed request time to finish, so the visibility check sees the list
        // after the failure, not before it.
        settle();
        assertEquals(View.VISIBLE, rows.getVisibility());
        RestClient.baseUrl = live;
        RestClient.service = null;
        // With the live address back, only a new scroll asks for the page again. The count then
        // reaches all, for example 13 news rows after 10.
        scrollToEnd(rows);
        return waitForRows(a, root, id, all);
    }

    /** Adds n copies of the table's first row, under new ids. */
    void copyRows(String table, int n) {
        for (int i = 0; i < n; i++) {
            // The copy has its id removed before insert, so each added row gets its own id. Ten
            // copies of news on top of 3 rows gives 13.
            JsonObject more = schoolapi.Store.copy(server.store().byId(table, 1));
            more.remove("id");
            server.store().insert(table, more);
        }
    }

    @Test
    public void newsListsOpensDetailAndImage() throws Exception {
        MediaActivity media = start(MediaActivity.class);
        // Three news rows are expected, with the title of row 0 given below. Row 1 opens id "2".
        RecyclerView tab = waitForRows(media, tabOf(media, NewsFragment.class), R.id.recyclerView, 3);
        assertEquals("Science exhibition winners", text(row(tab, 0), R.id.text_title));
        row(tab, 1).findViewById(R.id.item_container).performClick();
        assertEquals("2", waitForNextActivity(media).getStringExtra("id"));

        NewsActivity list;
        synchronized (server.store()) { // the stand-in answers once the test lets go of its data
            // Building the screen inside the lock makes pause and resume happen while the first
            // page is still pending, as in the gallery test.
            list = withStatusBar(Robolectric.buildActivity(NewsActivity.class).setup().pause().resume().get()); // left and back
        }
        RecyclerView news = waitForRows(list, list.getWindow().getDecorView(), R.id.recyclerView, 3);
        row(news, 2).findViewById(R.id.item_container).performClick();
        Intent open = waitForNextActivity(list);
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = start(NewsDetailActivity.class, open);
        assertEquals("New library wing", text(detail.getWindow().getDecorView(), R.id.textViewNewsHeadline));
        // click also clears earlier toasts and runs the main looper, so the bottom sheet fragment
        // is already added when the loop below looks for it.
        click(detail, R.id.imageViewNewsDetail);
        ImageBottomSheetDialogFragment sheet = null;
        // The loop keeps the last sheet found. If none is found, sheet stays null and the next
        // line fails the test.
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            sheet = f instanceof ImageBottomSheetDialogFragment ? (ImageBottomSheetDialogFragment) f : sheet;
        }
        String image = sheet.getArguments().getString("imgurl");
        // The image path in the news row is relative. The sheet must receive it joined to the
        // server's address.
        assertTrue(image, image.startsWith(server.baseUrl()) && image.endsWith("/files/news/library.png"));

        // a pushed link names the news item by id only
        Intent linked = NavigationManager.buildIntentFromUri(context(), "eduapp://news?id=2", "");
        NewsDetailActivity byId = start(NewsDetailActivity.class, linked);
        waitFor(() -> "Annual sports day".equals(text(byId.getWindow().getDecorView(), R.id.textViewNewsHeadline)));
        assertEquals(3, news.getAdapter().getItemCount()); // no item twice
    }

    @Test
    public void pagedListsSayWhenAPageFailsAndAskForItAgain() throws Exception {
        // Every request for a page gets 404 here, so the first page fails at once.
        RestClient.baseUrl = server.baseUrl() + "/gone/"; // the news path is relative: the stand-in answers 404
        RestClient.service = null;
        NewsActivity news = start(NewsActivity.class);
        // The toast repeats the HTTP reason phrase, and both the progress bar and the empty list
        // end up hidden.
        assertEquals("Not Found", waitForToast());
        assertEquals(View.GONE, news.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.recyclerView).getVisibility());

        // Three news rows plus ten copies makes 13: a full first page of 10 and a second page of
        // 3.
        copyRows("news", 10);
        RestClient.baseUrl = server.baseUrl();
        RestClient.service = null;
        NewsActivity paged = start(NewsActivity.class);
        waitForCount(paged.getWindow().getDecorView(), R.id.recyclerView, 10);
        // Toasts from the first page are cleared, so the "Not Found" read after failsThenPages can
        // only come from the refused page 2.
        ShadowToast.reset();
        failsThenPages(paged, paged.getWindow().getDecorView(), R.id.recyclerView, 10, 13, server.baseUrl() + "/gone/"); // page 2 is refused
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());

        MediaActivity media = start(MediaActivity.class); // the news tab, and the events list, page in the same way
        waitForCount(tabOf(media, NewsFragment.class), R.id.recyclerView, 10);
        failsThenPages(media, tabOf(media, NewsFragment.class), R.id.recyclerView, 10, 13, stoppedServer());
        // Events are only listed after loginAs with user 101 and role 3. With ten copies and the 2
        // events the store holds, the list pages from 10 to 12.
        loginAs(101, 3);
        copyRows("events", 10);
        EventsActivity events = withStatusBar(start(EventsActivity.class));
        waitForCount(events.getWindow().getDecorView(), R.id.recyclerView, 10);
        failsThenPages(events, events.getWindow().getDecorView(), R.id.recyclerView, 10, 12, stoppedServer());
    }

    /** Stand-in for the device's calendar provider: numbers and keeps the rows inserted. */
    public static class DeviceCalendar extends android.content.ContentProvider {
        /**
         * The list is static, so it is shared by every instance and kept between tests, which is
         * why the events test clears it before use.
         */
        static final java.util.List<android.content.ContentValues> rows = new java.util.ArrayList<>();

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            rows.add(values);
            // Each insert returns the row's position counted from 1, so the first row written gets
            // id 1. The events test reads that value back as the stored calendar event id.
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // Only insert is needed here. Reads, deletes and updates return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void eventsListAndASubEventGoesToTheCalendars() throws Exception {
        loginAs(101, 3);
        // With gallery_id removed, event 2, shown as row 1, must hide its gallery link.
        server.store().byId("events", 2).remove("gallery_id"); // an event with no gallery
        EventsActivity list = withStatusBar(start(EventsActivity.class));
        RecyclerView events = waitForRows(list, list.getWindow().getDecorView(), R.id.recyclerView, 2);
        assertEquals(View.GONE, row(events, 1).findViewById(R.id.galleryRelLayout).getVisibility());
        assertEquals("Annual function", text(row(events, 0), R.id.eventTitle));
        // Event 1's start and end dates are shown as one range. The base class sets the default
        // zone to UTC, which keeps these days fixed.
        assertEquals("16 Jan 2027 - 17 Jan 2027", text(row(events, 0), R.id.eventDate));
        waitForPicture(row(events, 0), R.id.thumb);
        row(events, 0).findViewById(R.id.thumb).performClick();
        Intent open = waitForNextActivity(list);
        assertEquals("1", open.getStringExtra("id"));

        DeviceCalendar.rows.clear();
        // The provider is registered under the platform calendar authority, and WRITE_CALENDAR is
        // granted, so the screen's calendar write reaches DeviceCalendar.
        Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_CALENDAR);
        EventDetailActivity detail = start(EventDetailActivity.class, open);
        RecyclerView subs = waitForRows(detail, detail.getWindow().getDecorView(), R.id.recyclerView, 2);
        assertEquals("School auditorium", text(detail.getWindow().getDecorView(), R.id.locationView));
        waitForPicture(detail.getWindow().getDecorView(), R.id.event_image);
        assertEquals("Prize distribution", text(row(subs, 1), R.id.eventName));
        // Adding sub-event 12 makes one entry on the server for user 101, plus three provider
        // rows. The first, the event, gets id 1, which is saved locally as "1".
        row(subs, 1).findViewById(R.id.calendarRow).performClick();
        assertEquals("Event Added", waitForToast());
        assertEquals(1, server.store().where("calendar_entries", "user_id", 101).size());
        assertEquals("12", server.store().rows("calendar_entries").get(0).get("event_id").getAsString());
        assertEquals(3, DeviceCalendar.rows.size()); // the event and its two reminders
        assertEquals("Prize distribution", DeviceCalendar.rows.get(0).getAsString("title"));
        Item saved = new Select().from(Item.class).where("event_id = ?", "12").executeSingle();
        assertEquals("1", saved.getCalender_event_id());
        // With every event deleted, EventsActivity has no list. The addToCalendar broadcast must
        // then be handled with no adapter to update, and the test passes only if nothing throws.
        server.store().rows("events").forEach(e -> server.store().delete("events", e));
        EventsActivity none = start(EventsActivity.class); // no list, so no adapter
        LocalBroadcastManager.getInstance(none).sendBroadcastSync(new Intent("addToCalendar").putExtra("event_id", "12"));

        // A request that fails frees the row again and says so.
        server.stop();
        // With the server stopped, adding sub-event 0 fails. The screen must show "Please try
        // again." and enable the row again so it can be tapped once more.
        ShadowToast.reset();
        row(subs, 0).findViewById(R.id.calendarRow).performClick();
        assertEquals("Please try again.", waitForToast());
        assertTrue(row(subs, 0).findViewById(R.id.calendarRow).isEnabled());
    }

    /**
     * Builds a calendar entry row. The event id is stored as a string, just as the entry saved by
     * the screen is read back with getAsString.
     */
    JsonObject calendarEntry(int user, int role, String subEvent) {
        JsonObject c = new JsonObject();
        c.addProperty("user_id", user);
        c.addProperty("role_id", role);
        c.addProperty("event_id", subEvent);
        return c;
    }

    @Test
    public void myCalendarListsByDayAndRemovesOne() throws Exception {
        loginAs(101, 3);
        // Entries for sub-events 11 and 21 fall on two different days, so the list shows two day
        // rows: the first on the 16th, the second in February.
        server.store().insert("calendar_entries", calendarEntry(101, 3, "11"));
        server.store().insert("calendar_entries", calendarEntry(101, 3, "21"));
        MyCalenderActivity cal = start(MyCalenderActivity.class);
        View root = cal.getWindow().getDecorView();
        RecyclerView days = waitForRows(cal, root, R.id.recyclerview, 2);
        assertEquals("16", text(row(days, 0), R.id.dateView));
        assertEquals("Feb", text(row(days, 1), R.id.monthView));
        RecyclerView first = waitForRows(cal, row(days, 0), R.id.addEventList, 1);
        assertEquals("Cultural programme", text(row(first, 0), R.id.titleView));
        // Removing the only entry of the first day removes that day's row. The server keeps one
        // entry, and the remaining day, the 6th, moves to row 0.
        row(first, 0).findViewById(R.id.removeLayout).performClick();
        waitForRows(cal, root, R.id.recyclerview, 1);
        assertEquals(1, server.store().rows("calendar_entries").size());
        assertEquals("06", text(row(list(root, R.id.recyclerview), 0), R.id.dateView));
    }

    /** The long link behind the short link the screen offers with ACTION_SEND through the chooser. */
    String sharedLink(Activity a) throws Exception {
        // The screen starts a chooser, and the ACTION_SEND intent is inside it under EXTRA_INTENT.
        // The text after the last "/" of the short link is the key the store maps to the long
        // link.
        Intent send = waitForNextActivity(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(server.baseUrl() + "/s/"));
        return server.store().longLink(link.substring(link.lastIndexOf('/') + 1));
    }

    @Test
    public void sharingGetsAShortLink() throws Exception {
        loginAs(101, 3);
        NoticeActivity notices = start(NoticeActivity.class);
        RecyclerView rows = waitForRows(notices, notices.getWindow().getDecorView(), R.id.recyclerViewNotice, 2);
        row(rows, 0).findViewById(R.id.action_button).performClick();
        assertTrue(sharedLink(notices).contains("notice?id="));

        // The "&" tests encoding: if it were left raw in the long link, the sd parameter would
        // read back only as "Maths ".
        String said = "Maths & science teams won.";
        server.store().byId("news", 1).addProperty("description", said);
        NewsActivity news = start(NewsActivity.class);
        rows = waitForRows(news, news.getWindow().getDecorView(), R.id.recyclerView, 3);
        row(rows, 0).findViewById(R.id.action_button).performClick();
        String link = sharedLink(news);
        assertTrue(link.contains("news?id=1"));
        assertEquals(said, android.net.Uri.parse(link).getQueryParameter("sd"));
        // The detail screen loads item 1 by id, and its own share button must carry the same
        // description in sd.
        NewsDetailActivity detail = start(NewsDetailActivity.class, new Intent(context(), NewsDetailActivity.class).putExtra("id", "1"));
        waitFor(() -> said.equals(text(detail.getWindow().getDecorView(), R.id.txtNewsDescription)));
        click(detail, R.id.imageViewShare);
        assertEquals(said, android.net.Uri.parse(sharedLink(detail)).getQueryParameter("sd"));

        EventDetailActivity event = start(EventDetailActivity.class, new Intent(context(), EventDetailActivity.class).putExtra("id", "2"));
        waitForRows(event, event.getWindow().getDecorView(), R.id.recyclerView, 1);
        click(event, R.id.shareBtn);
        assertTrue(sharedLink(event).contains("event?id=2"));

        // Entry 21 is a sub-event id, and sharing from the calendar row must link to that id, not
        // to its parent event.
        server.store().insert("calendar_entries", calendarEntry(101, 3, "21"));
        MyCalenderActivity cal = start(MyCalenderActivity.class);
        RecyclerView days = waitForRows(cal, cal.getWindow().getDecorView(), R.id.recyclerview, 1);
        row(waitForRows(cal, row(days, 0), R.id.addEventList, 1), 0).findViewById(R.id.shareLayout).performClick();
        assertTrue(sharedLink(cal).contains("event?id=21"));
    }
}
