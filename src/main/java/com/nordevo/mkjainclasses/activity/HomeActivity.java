/*
 * Builds the home screen: a toolbar, a navigation drawer, and sections for events, a slide
 * carousel, news and a gallery, all filled from one home request. onCreate finds the views, sets
 * fonts and click handlers, and reads the stored student record to fill the drawer header and to
 * pick which menu screen the menu icon opens. onResume calls loadHome on every return to the
 * screen, and its callback swaps in fresh lists and adapters for each non-empty section. The event
 * and news taps later index those same lists by position. The slider advances on its own through a
 * Timer that posts to a Handler, and onPause and onDestroy cancel that timer.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.adapter.GalleryHomeAdapter;
import com.nordevo.mkjainclasses.adapter.HomeEventPagerAdapter;
import com.nordevo.mkjainclasses.adapter.NewsHomeAdapter;
import com.nordevo.mkjainclasses.adapter.SlideAdapter;
import com.nordevo.mkjainclasses.library.activity.SearchBooksActivity;
import com.nordevo.mkjainclasses.model.gallery.GalleryRows;
import com.nordevo.mkjainclasses.model.home.HomeEvent;
import com.nordevo.mkjainclasses.model.home.HomeResponse;
import com.nordevo.mkjainclasses.model.home.Slider;
import com.nordevo.mkjainclasses.model.news.News;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.CirclePageIndicator;
import com.nordevo.mkjainclasses.support.DepthPageTransformer;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.SmoothViewPager;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the event pager adapter and the news list adapter. The two
 * onItemClick overloads below are told apart by their signatures, and each checks the id of the
 * tapped view.
 */
public class HomeActivity extends BaseActivity implements HomeEventPagerAdapter.ClickListener, NewsHomeAdapter.ClickListener {
    SmoothViewPager sliderPager;
    HomeEventPagerAdapter eventAdapter;
    SlideAdapter sliderAdapter;
    NewsHomeAdapter newsAdapter;
    GalleryHomeAdapter galleryAdapter;
    RecyclerView newsRecyclerView;
    CirclePageIndicator sliderIndicator, galleryIndicator;
    /**
     * Role id from the stored student record: 3 sends the menu icon to MenuActivity, and any other
     * value sends it to MyMenuTeacherActivity.
     */
    int roleId;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private View headerView;
    private Toolbar toolbar;
    /**
     * First news item of the latest load, shown in the header card and not in the list. It stays
     * null until a load returns news, and the header click checks for that.
     */
    News latestNews;
    HomeResponse homeResponse;
    TextView headingView, drawerNameView, newsTitleView, newsDateView, subHeadingView, titleView, eventsLabel, newsLabel;
    ImageView menuButton, studentImage, newsImage, menuIcon, notificationButton;
    List<HomeEvent> events;
    List<Slider> sliders;
    List<News> newsList;
    List<GalleryRows> galleries;
    SharedPreferences prefs;
    /**
     * currentPage follows the slider for auto-scroll and is also updated by swipes. pageCount is
     * the slide count plus one and acts as the wrap bound.
     */
    int currentPage, pageCount;
    /**
     * Only one timer is held at a time, because startAutoScroll cancels the previous one before
     * storing a new one.
     */
    Timer autoScrollTimer;
    ViewPager eventPager;
    SmoothViewPager galleryPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        subHeadingView = (TextView) findViewById(R.id.sub_heading);
        titleView = (TextView) findViewById(R.id.title);
        eventsLabel = (TextView) findViewById(R.id.headingEvents);
        newsLabel = (TextView) findViewById(R.id.heading1);
        headingView = (TextView) findViewById(R.id.heading);
        newsTitleView = (TextView) findViewById(R.id.news_title);
        newsDateView = (TextView) findViewById(R.id.news_date);
        menuButton = (ImageView) findViewById(R.id.menu_button);
        newsImage = (ImageView) findViewById(R.id.news_image);

        headingView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        subHeadingView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        newsTitleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        newsDateView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        eventsLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        newsLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        newsRecyclerView = (RecyclerView) findViewById(R.id.newsRecyclerListView);
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring itself when rows change.
        newsRecyclerView.setHasFixedSize(true);
        newsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        newsRecyclerView.setLayoutManager(layoutManager);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Header view 0 is the drawer's header layout, which holds the student name and photo.
        headerView = navigationView.getHeaderView(0);
        drawerNameView = (TextView) headerView.findViewById(R.id.name);
        drawerNameView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        studentImage = (ImageView) headerView.findViewById(R.id.imageViewStudentImage);

        menuIcon = (ImageView) findViewById(R.id.img_menu);
        notificationButton = (ImageView) findViewById(R.id.img_notification);

        notificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, NotificationActivity.class));
            }
        });
        events = new ArrayList<>();
        sliders = new ArrayList<>();
        newsList = new ArrayList<>();
        galleries = new ArrayList<>();

        // Reads the student record saved as JSON under the student_data key in the private PREFS
        // file, and parses it with Gson into Details.
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String studInfo = prefs.getString("student_data", "");
        Details details = new Gson().fromJson(studInfo, Details.class);
        roleId = details.getRole_id();
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roleId == 3) {
                    startActivity(new Intent(HomeActivity.this, MenuActivity.class));
                } else {
                    startActivity(new Intent(HomeActivity.this, MyMenuTeacherActivity.class));
                }

            }
        });
        drawerNameView.setText(details.getStudentName());
        // If there is no image path, the drawer shows the bundled generic icon. Otherwise Picasso
        // loads the path appended to BaseActivity.baseUrl.
        if (TextUtils.isEmpty(details.getStudentImage())) {
            studentImage.setImageDrawable(getResources().getDrawable(R.drawable.gen_icon));
        } else {
            Picasso.with(HomeActivity.this).load(BaseActivity.baseUrl + details.getStudentImage()).into(studentImage);
        }
        eventPager = (ViewPager) findViewById(R.id.event_pager);
        sliderPager = (SmoothViewPager) findViewById(R.id.slider_pager);
        galleryPager = (SmoothViewPager) findViewById(R.id.gallery_pager);
        sliderIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        galleryIndicator = (CirclePageIndicator) findViewById(R.id.indicator_gallery);
        eventPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // View elevation exists only from Lollipop on, so older devices skip this call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            eventPager.setElevation(5f);
        }

        setupNavigationDrawer(navigationView);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        sliderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update currentPage too, so the next auto-scroll tick continues from the
                // page the user chose.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        newsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, NewsDetailActivity.class);
                // latestNews is set only once a load has returned news, so a tap before that does
                // nothing.
                if (latestNews == null) {
                    return;
                }
                intent.putExtra("id", latestNews.getId());
                intent.putExtra("data", latestNews);
                // The header image is the shared element under title_transition. The status bar
                // background is passed under its standard transition name as well.
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(HomeActivity.this, new Pair<View, String>(view.findViewById(R.id.news_image), getString(R.string.title_transition)), Pair.create(HomeActivity.this.findViewById(android.R.id.statusBarBackground), Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
                ActivityCompat.startActivity(HomeActivity.this, intent, activityOptions.toBundle());
            }
        });

        eventsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, EventsActivity.class));
            }
        });

        newsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, NewsActivity.class));
            }
        });

    }

    private void setupNavigationDrawer(final NavigationView navigationView) {
        // A null tint list keeps the menu icons in their own drawable colours instead of the
        // drawer's tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Returning true marks the tapped item as selected in the drawer. The boolean
                // result of handleMenuItem is not used.
                handleMenuItem(menuItem);
                return true;
            }

            private boolean handleMenuItem(MenuItem menuItem) {
                Intent intent;
                // Each listed item closes the drawer before starting its screen. Ids not listed
                // here fall through and do nothing.
                switch (menuItem.getItemId()) {
                    case R.id.books:
                        drawerLayout.closeDrawer(navigationView);
                        startActivity(new Intent(HomeActivity.this, SearchBooksActivity.class));
                        break;
                    case R.id.menu_my:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, MyMenuTeacherActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.menu_menu:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, MenuActivity.class);
                        startActivity(intent);
                        break;
                    // The director and principal messages open the same activity and differ only
                    // in the id extra, Director or Principle.
                    case R.id.message_director:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, DirectorsMessageActivity.class);
                        intent.putExtra("id", "Director");
                        startActivity(intent);
                        break;
                    case R.id.message_principal:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, DirectorsMessageActivity.class);
                        intent.putExtra("id", "Principle");
                        startActivity(intent);
                        break;
                    case R.id.about:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, AboutActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.gallery:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, GalleryActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.calendar:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, AcademicCalendarActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.notice_board:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, NoticeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.news:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, NewsActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.e_directory:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, DirectoryActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.event_top:
                        drawerLayout.closeDrawer(navigationView);
                        intent = new Intent(HomeActivity.this, EventsActivity.class);
                        startActivity(intent);
                        break;
                    // Logout finishes this screen and starts the login selection screen with
                    // CLEAR_TASK and NEW_TASK. This empties the task's back stack, so Back cannot
                    // return here. It also passes EXIT set to true.
                    case R.id.logout:
                        drawerLayout.closeDrawer(navigationView);
                        logoutAccount();
                        finish();
                        startActivity(new Intent(HomeActivity.this, LoginSelectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("EXIT", true));
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Requests the home data asynchronously. On Android, Retrofit delivers the callback on the
     * main thread, so the views are updated directly inside it. Because onResume calls this
     * method, the data is fetched again each time the screen comes back.
     */
    public void loadHome() {
        RestClient.getApiService().getHome().enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                // Only a successful HTTP response is read. A non-2xx response or a network failure
                // changes nothing on screen.
                if (response.isSuccessful()) {
                    homeResponse = response.body();
                    if (homeResponse.getStatus()) {
                        sliders = homeResponse.getResponce().getSlider();
                        galleries = homeResponse.getResponce().getGallery();
                        // An empty section leaves its list, view and adapter as they were from the
                        // previous load, so taps still index the list that is shown.
                        if (!homeResponse.getResponce().getEvents().isEmpty()) {
                            events = homeResponse.getResponce().getEvents();
                            // Each load builds a new adapter over its new list (taps index these
                            // lists), and setAdapter moves the pager back to the first page.
                            eventAdapter = new HomeEventPagerAdapter(HomeActivity.this, events);
                            eventAdapter.setClickListener(HomeActivity.this);
                            eventPager.setAdapter(eventAdapter);
                            eventPager.setPageTransformer(true, new DepthPageTransformer());
                            eventPager.setCurrentItem(0);
                        }

                        if (!sliders.isEmpty()) {
                            sliderAdapter = new SlideAdapter(HomeActivity.this, sliders);
                            // With 3 slides, pageCount is 4. startAutoScroll uses it to decide
                            // when currentPage wraps.
                            pageCount = sliders.size() + 1;
                            sliderPager.setAdapter(sliderAdapter);
                            sliderIndicator.setViewPager(sliderPager);
                            sliderPager.setScrollDurationFactor(4);
                            // Starts a new timer on each load that has slides, in place of the one
                            // before. onPause and onDestroy cancel the current one.
                            startAutoScroll();
                        }


                        if (!homeResponse.getResponce().getNews().isEmpty()) {
                            newsList = homeResponse.getResponce().getNews();
                            // The first item fills the header card and is then removed from the
                            // list, so the recycler gets only the rest. For example, if 5 items
                            // come back, the header shows item 0 and the list holds the other 4 at
                            // positions 0 to 3.
                            Picasso.with(HomeActivity.this).load(BaseActivity.baseUrl + newsList.get(0).getNewsUrl()).into(newsImage);
                            newsTitleView.setText(newsList.get(0).getTitle());
                            newsDateView.setText(newsList.get(0).getNewsDate());
                            latestNews = newsList.get(0);
                            newsList.remove(0);
                            // The adapter is built over the shortened newsList, so the positions
                            // passed to the news onItemClick match that field.
                            newsAdapter = new NewsHomeAdapter(HomeActivity.this, newsList);
                            newsAdapter.setClickListener(HomeActivity.this);
                            newsRecyclerView.setAdapter(newsAdapter);
                        }

                        if (!galleries.isEmpty()) {
                            galleryAdapter = new GalleryHomeAdapter(HomeActivity.this, galleries);
                            galleryPager.setAdapter(galleryAdapter);
                            galleryIndicator.setViewPager(galleryPager);
                            galleryPager.setScrollDurationFactor(4);
                        }

                    } else {
                        // A body with status false carries its message in error, and that message
                        // is shown as a short toast.
                        String error = homeResponse.getError();
                        Toast.makeText(HomeActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops auto-scroll while the screen is hidden. onResume reloads the data, and a load with
        // slides starts a new timer.
        super.onPause();
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every later return, so the home data is requested again each
        // time the screen comes back.
        loadHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A load that finished after onPause started a timer that onPause could not cancel.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. It leaves the screen only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
        } else {
            super.onBackPressed();
        }
    }

    // Advances the slider every five seconds, wrapping around at the end.
    private void startAutoScroll() {
        // new Handler() binds to the looper of the calling thread. That is the main thread here,
        // because startAutoScroll is called from the Retrofit callback. The Timer runs on its own
        // thread and posts to this handler, so setCurrentItem runs where views may be touched.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Trace with pageCount 4, starting from 0: the ticks give 1, 2 and 3. On the next
                // tick currentPage 3 equals pageCount - 1, so it resets to 0 and the same tick
                // moves it to 1.
                if (currentPage == pageCount - 1) {
                    currentPage = 0;
                }
                currentPage = (currentPage + 1) % pageCount;
                sliderPager.setCurrentItem(currentPage, true);
            }
        };

        // A load that finished after onPause has left a timer running; it is replaced, not kept.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
        // A load that finished after onDestroy starts no timer, as nothing would cancel it.
        if (isDestroyed()) {
            return;
        }
        autoScrollTimer = new Timer();
        // A delay of 0 makes the first tick fire at once, so the slider moves one page as soon as
        // the timer starts. Later ticks follow every 5000 ms.
        autoScrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 0, 5000);
    }

    /**
     * Called by the event pager adapter. Only taps on the card's container open
     * EventDetailActivity, which gets the event's id and the event itself, with the image and name
     * as shared elements. loadHome builds each event adapter together with the events list, so
     * position indexes the list the pager shows. This method always returns false.
     */
    @Override
    public boolean onItemClick(View view, int position, String id) {
        if (view.getId() == R.id.containerLayout) {
            Intent intent = new Intent(HomeActivity.this, EventDetailActivity.class);
            intent.putExtra("id", events.get(position).getId());
            intent.putExtra("data", events.get(position));
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(this, new Pair<View, String>(view.findViewById(R.id.image_event), getString(R.string.title_transition)),
                            new Pair<View, String>(view.findViewById(R.id.event_name), getString(R.string.title_transition1)),
                            Pair.create(findViewById(android.R.id.statusBarBackground), Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            ActivityCompat.startActivity(HomeActivity.this, intent, activityOptions.toBundle());
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Called by the news list adapter. Only taps on a row's container open NewsDetailActivity,
        // with the row's image and title as shared elements. position indexes newsList after
        // loadHome removed the header item, so it matches the recycler row that was tapped.
        if (view.getId() == R.id.container) {
            Intent intent = new Intent(HomeActivity.this, NewsDetailActivity.class);
            intent.putExtra("id", newsList.get(position).getId());
            intent.putExtra("data", newsList.get(position));
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(HomeActivity.this, new Pair<View, String>(view.findViewById(R.id.img_news), getString(R.string.title_transition)),
                            new Pair<View, String>(view.findViewById(R.id.news_title), getString(R.string.title_transition1)),
                            Pair.create(findViewById(android.R.id.statusBarBackground), Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
            ActivityCompat.startActivity(HomeActivity.this, intent, activityOptions.toBundle());

        }
    }
}
