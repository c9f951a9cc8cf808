/*
 * Checks the feed-style home screens, the menu screens and the achievement screens against data
 * served by the test server, whose store the tests edit between loads. HomeActivity is held in an
 * ActivityController so pause and resume trigger reloads, which shows how the screen handles
 * changed, emptied, late and failed replies. NewHomeActivity is checked for the order of its quote
 * and poll dialogs and for a refused, then accepted, poll answer. Server replies come
 * asynchronously, so results are polled for with the inherited waitFor helpers.
 */
package com.nordevo.mkjainclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridLayout;

import com.google.gson.JsonObject;
import com.nordevo.mkjainclasses.activity.AchievementActivity;
import com.nordevo.mkjainclasses.activity.AchievementListActivity;
import com.nordevo.mkjainclasses.activity.EventDetailActivity;
import com.nordevo.mkjainclasses.activity.EventsActivity;
import com.nordevo.mkjainclasses.activity.GalleryActivity;
import com.nordevo.mkjainclasses.activity.HomeActivity;
import com.nordevo.mkjainclasses.activity.HomePageActivity;
import com.nordevo.mkjainclasses.activity.MenuActivity;
import com.nordevo.mkjainclasses.activity.MyCalenderActivity;
import com.nordevo.mkjainclasses.activity.MyMenuTeacherActivity;
import com.nordevo.mkjainclasses.activity.NewHomeActivity;
import com.nordevo.mkjainclasses.activity.NewsActivity;
import com.nordevo.mkjainclasses.activity.NewsDetailActivity;
import com.nordevo.mkjainclasses.activity.TakeAttandenceActivity;
import com.nordevo.mkjainclasses.activity.Test;
import com.nordevo.mkjainclasses.activity.TestActivity;
import com.nordevo.mkjainclasses.activity.ViewPagerAchievementActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** J32 home feeds and menus, J35 achievements. */
public class FeedJobsTest extends ScreenTestBase {

    /**
     * Waits for the next activity the screen starts and returns its class name, for checks that
     * only care which screen opened.
     */
    String opened(Activity a) throws Exception {
        return waitForNextActivity(a).getComponent().getClassName();
    }

    /**
     * The imported screen class named Test takes the simple name, so JUnit's annotation is written
     * out in full on every test here.
     */
    @org.junit.Test
    public void homeFeedLoadsAndOpensItsScreens() throws Exception {
        // Signs in as account 101 with role 3, the student role, through the base-class helper
        // instead of the login screen.
        loginAs(101, 3);
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = withStatusBar(screen.get());
        // The feed is fetched after setup, so the first news title and picture are awaited before
        // the pagers are counted.
        waitFor(() -> "Science exhibition winners".equals(text(home.getWindow().getDecorView(), R.id.news_title)));
        waitForPicture(home.getWindow().getDecorView(), R.id.news_image);
        ViewPager events = (ViewPager) home.findViewById(R.id.event_pager);
        assertEquals(2, events.getAdapter().getCount());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.slider_pager)).getAdapter().getCount());
        waitForPicture(((ViewPager) home.findViewById(R.id.slider_pager)).getChildAt(0), R.id.image_slider);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.gallery_pager)).getAdapter().getCount()); // shows at most 4
        // A tap passes the item's id to its detail screen as a string: "1" for the first event
        // card, "2" for the first news row.
        events.getChildAt(0).performClick(); // the first event card
        Intent event = waitForNextActivity(home);
        assertEquals(EventDetailActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("1", event.getStringExtra("id"));
        RecyclerView news = waitForRows(home, home.getWindow().getDecorView(), R.id.newsRecyclerListView, 2);
        row(news, 0).findViewById(R.id.container).performClick();
        Intent detail = waitForNextActivity(home);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.event_top, 0);
        assertEquals(EventsActivity.class.getName(), opened(home));
        click(home, R.id.img_menu);
        assertEquals(MenuActivity.class.getName(), opened(home));

        // Removing event 1 and news 1 lets the reload below show that the pager and list replace
        // their contents with the new lists.
        server.store().delete("events", server.store().byId("events", 1));
        server.store().delete("news", server.store().byId("news", 1));
        screen.pause().resume(); // the next load brings new lists, and the pager and rows show them
        waitFor(() -> events.getAdapter().getCount() == 1);
        waitForRows(home, home.getWindow().getDecorView(), R.id.newsRecyclerListView, 1);
        ViewPager gallery = (ViewPager) home.findViewById(R.id.gallery_pager);
        // The gallery adapter is kept because, once events and news are emptied, a new gallery
        // adapter is the only sign that the next load has finished.
        Object shown = gallery.getAdapter();
        server.store().delete("events", server.store().byId("events", 2));
        for (JsonObject n : server.store().rows("news")) {
            server.store().delete("news", n);
        }
        screen.pause().resume(); // a load without events or news keeps those shown, and their taps open them
        waitFor(() -> gallery.getAdapter() != shown);
        events.getChildAt(0).performClick();
        // The taps still open items from the previous load, event 2 and news 3.
        assertEquals("2", waitForNextActivity(home).getStringExtra("id"));
        row(waitForRows(home, home.getWindow().getDecorView(), R.id.newsRecyclerListView, 1), 0).findViewById(R.id.container).performClick();
        assertEquals("3", waitForNextActivity(home).getStringExtra("id"));

        ActivityController<HomeActivity> closed;
        // Creating and destroying the activity while the store is locked means the feed reply can
        // only arrive after the screen is gone.
        synchronized (server.store()) { // the stand-in answers once the test lets go of its data
            closed = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        }
        ViewPager slides = (ViewPager) closed.get().findViewById(R.id.slider_pager);
        waitFor(() -> slides.getAdapter() != null); // the load ends after the screen has gone
        // The sleep and idle give any slider step posted by the late reply time to run before the
        // position is read.
        Thread.sleep(100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, slides.getCurrentItem()); // no slider timer was started
        server.stop(); // no news has come: tapping its picture opens nothing
        // This screen starts after the server has stopped, so its load fails before any item
        // arrives.
        HomeActivity offline = start(HomeActivity.class);
        click(offline, R.id.news_image);
        assertNull(shadowOf(offline).getNextStartedActivity());
    }

    @org.junit.Test
    public void newHomeShowsQuoteThenPollAndOpensCards() throws Exception {
        loginAs(101, 3);
        NewHomeActivity home = start(NewHomeActivity.class);
        // The quote dialog shows first on opening; the poll is fetched meanwhile and waits until
        // the quote closes.
        AlertDialog quote = ShadowAlertDialog.getLatestAlertDialog();
        // pollLoaded is private and read by reflection, the only sign the test has that the poll
        // reply was handled; renaming the field breaks this test.
        java.lang.reflect.Field loaded = NewHomeActivity.class.getDeclaredField("pollLoaded");
        loaded.setAccessible(true);
        waitFor(() -> loaded.getBoolean(home)); // the poll is fetched while the quote shows
        quote.findViewById(R.id.closeBtn).performClick();
        AlertDialog poll = ShadowAlertDialog.getLatestAlertDialog();
        // Closing the quote must leave a new latest dialog, the poll.
        assertTrue(poll != quote);
        assertEquals("Should the school start a robotics club?", text(poll.getWindow().getDecorView(), R.id.pollQuestion));
        GridLayout options = (GridLayout) poll.findViewById(R.id.optionsGrid);
        options.findViewById(1).performClick(); // option buttons take their option ids
        JsonObject asked = server.store().byId("polls", 1);
        server.store().delete("polls", asked); // the server refuses an answer to a poll it no longer has
        poll.findViewById(R.id.submitButton).performClick();
        // After a refused answer the submit button is enabled again and the poll stays open for
        // another try.
        waitFor(() -> poll.findViewById(R.id.submitButton).isEnabled());
        assertTrue(poll.isShowing());
        // Putting the same poll row back lets the second submit succeed; the stored answer's
        // feedback is the chosen option's text, "Yes".
        server.store().insert("polls", asked);
        poll.findViewById(R.id.submitButton).performClick();
        waitFor(() -> !server.store().rows("poll_answers").isEmpty());
        assertEquals("Yes", server.store().rows("poll_answers").get(0).get("feedback").getAsString());

        click(home, R.id.achievementCard);
        assertEquals(AchievementActivity.class.getName(), opened(home));
        // The newsletter card leads to a page whose own news card opens the news list.
        click(home, R.id.newsletterCard);
        Intent page = waitForNextActivity(home);
        assertEquals(HomePageActivity.class.getName(), page.getComponent().getClassName());
        HomePageActivity letters = start(HomePageActivity.class, page);
        click(letters, R.id.cardNews);
        assertEquals(NewsActivity.class.getName(), opened(letters));
    }

    @org.junit.Test
    public void menusOpenTheScreensTheirCardsName() throws Exception {
        // Each menu screen is opened directly and one card per screen is checked.
        loginAs(101, 3);
        MenuActivity menu = start(MenuActivity.class);
        click(menu, R.id.calender);
        assertEquals(MyCalenderActivity.class.getName(), opened(menu));
        MyMenuTeacherActivity teacher = start(MyMenuTeacherActivity.class);
        click(teacher, R.id.attendance_item);
        assertEquals(TakeAttandenceActivity.class.getName(), opened(teacher));
        TestActivity test = start(TestActivity.class);
        click(test, R.id.menu_row_gg);
        assertEquals(GalleryActivity.class.getName(), opened(test));
        click(test, R.id.menu_row_1a);
        // This menu row passes "Academics" as its id extra, which is checked instead of the target
        // class.
        assertEquals("Academics", waitForNextActivity(test).getStringExtra("id"));
        // The screen class named Test is checked only for holding a RecyclerView list.
        assertTrue(start(Test.class).findViewById(R.id.student_list) instanceof RecyclerView);
    }

    @org.junit.Test
    public void achievementsShowTheServersList() throws Exception {
        // No login is needed for the achievement screens; the pager builds its tabs once the
        // server's list arrives, titled by the year in that data.
        ViewPagerAchievementActivity pager = start(ViewPagerAchievementActivity.class);
        waitFor(() -> ((ViewPager) pager.findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals("2026", ((TabLayout) pager.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        AchievementActivity grid = start(AchievementActivity.class);
        RecyclerView rows = waitForRows(grid, grid.getWindow().getDecorView(), R.id.recyclerViewList, 1);
        assertEquals("District science exhibition", text(row(rows, 0), R.id.achievementView));
        // The list screen takes the achievement id from the query of a VIEW intent's URI, here
        // id=1.
        AchievementListActivity list = start(AchievementListActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("tutorapp://achivement?id=1")));
        rows = waitForRows(list, list.getWindow().getDecorView(), R.id.recyclerViewList, 1);
        assertEquals("1st", text(row(rows, 0), R.id.rankView));
    }
}
