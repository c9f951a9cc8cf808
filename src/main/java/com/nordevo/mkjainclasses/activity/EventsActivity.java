/*
 * Lists events page by page and routes taps to sharing, the event detail screen or the event's
 * gallery. onCreate loads page 1 and installs an EndlessRecyclerOnScrollListener whose onLoadMore
 * asks for later pages. The loading flag, set by each reply and cleared before each scroll-driven
 * request, keeps those requests from overlapping. Every page is appended to the one events list
 * the adapter shows, so adapter positions index straight into it, and an "addToCalendar" local
 * broadcast redraws the list while its receiver is registered.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.EventsAdapter;
import com.nordevo.mkjainclasses.listener.EndlessRecyclerOnScrollListener;
import com.nordevo.mkjainclasses.model.event.Event;
import com.nordevo.mkjainclasses.model.event.EventResponse;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsActivity extends BaseActivity implements EventsAdapter.ClickListener {
    RecyclerView recyclerView;
    List<Event> events;
    /**
     * Taken from the saved int user_id as text; "0" when none is stored.
     */
    String userId;
    RelativeLayout containerLayout, galleryLayout;
    PermissionsChecker permissionsChecker;
    private static final String[] PERMISSIONS_CALENDAR = {Manifest.permission.WRITE_CALENDAR};
    private EventsAdapter adapter;
    ProgressBar loadingBar;
    SharedPreferences prefs;
    TextView headingView;
    ImageView backButton;
    private Toolbar toolbar;
    private EndlessRecyclerOnScrollListener scrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        permissionsChecker = new PermissionsChecker(this);
        events = new ArrayList<>();
        headingView = (TextView) findViewById(R.id.eventsHeaderView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);



        headingView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        backButton = (ImageView) findViewById(R.id.backButton);
        containerLayout = (RelativeLayout) findViewById(R.id.itemlayout);

        galleryLayout = (RelativeLayout) findViewById(R.id.galleryLayout);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        userId = String.valueOf(prefs.getInt("user_id", 0));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The first page is requested directly below, not through this listener.
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // loading is false until the first page succeeds and is cleared here before each
                // request, so a second scroll callback arriving before the reply is dropped.
                // Example: page 1 succeeds, loading becomes true, scrolling calls onLoadMore(2),
                // loading becomes false and loadEvents(2) runs; further calls wait until page 2
                // answers.
                if (loading) {
                    loading = false;
                    scrollPosition = current_page;
                    loadEvents(current_page);
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        loadEvents(1);
    }

    /**
     * Loads one page of events and appends it to the list; loading is set again only after a page
     * with events arrived or a page failed.
     */
    private void loadEvents(int page) {
        loadingBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getEvents(userId, page).enqueue(new Callback<EventResponse>() {
            @Override
            public void onResponse(Call<EventResponse> call, Response<EventResponse> response) {
                loadingBar.setVisibility(View.GONE);
                // A reply whose status is false leaves loading false, so scrolling asks for no
                // more pages from then on; its error is shown only while the list is still empty.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                    loading = true;
                    events.addAll(response.body().getEvents());
                    if (adapter == null) {
                        adapter = new EventsAdapter(EventsActivity.this, events);
                        adapter.setClickListener(EventsActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (events.isEmpty() && response.body() != null) {
                    Toast.makeText(EventsActivity.this, response.body().getError() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EventResponse> call, Throwable t) {
                loadingBar.setVisibility(View.GONE);
                // The failed page is asked for again on the next scroll.
                if (!events.isEmpty()) {
                    scrollListener.loadFailed();
                }
                // loadFailed is called only once some events are shown; loading is reset either
                // way so a later scroll can request again.
                loading = true;
                Toast.makeText(EventsActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private int scrollPosition = 0;
    private boolean loading = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(calendarReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(calendarReceiver, new IntentFilter("addToCalendar"));
    }

    /**
     * On each "addToCalendar" broadcast, the whole list is redrawn with notifyDataSetChanged
     * rather than a single row, and only once an adapter exists.
     */
    private BroadcastReceiver calendarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean added = intent.getBooleanExtra("added", false);
            String event_id = intent.getStringExtra("event_id");
            Event event = null;
            for (Event selectedEvent : events) {
                if (selectedEvent.getId().equalsIgnoreCase(event_id)) {
                    event = selectedEvent;
                    break;
                }
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    boolean reminderAdded = false;

    /**
     * Dispatches on the clicked view id. Java matches case labels regardless of their order, so
     * galleryRelLayout is still reached even though it follows default. Returns false for every
     * id.
     */
    @Override
    public boolean onItemClick(View view, int position, String action) {
        int id = view.getId();
        switch (id) {
            // Same short-link sharing as the detail screen, built from the tapped event's id and
            // description; failures are ignored.
            case R.id.shareIcon:
                String link = "event" + "?id=" + events.get(position).getId();
                String sd = "&sd=" + events.get(position).getDiscription();
                String sharedStr = "https://links.example/?link=https://" + link + "&apn=com.example.app&st=DemoApp" + sd
                        + "&si=http://img.example/logo.png";

                RestClient.getApiService().createShortLink(RestClient.shortLinkUrl, sharedStr).enqueue(new Callback<DynamicShortLinkResponse>() {
                    @Override
                    public void onResponse(Call<DynamicShortLinkResponse> call, Response<DynamicShortLinkResponse> response) {
                        if (response.isSuccessful()) {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, response.body().shortLink);
                            startActivity(Intent.createChooser(shareIntent, "Share using"));
                        }
                    }


                    @Override
                    public void onFailure(Call<DynamicShortLinkResponse> call, Throwable t) {
                    }
                });
                break;
            default:
                // Any other view opens the detail screen with the event id and the Event itself,
                // running a shared-element transition for the image, title, share button and
                // status bar.
                Intent intent = new Intent(this, EventDetailActivity.class);
                intent.putExtra("id", events.get(position).getId());
                intent.putExtra("data", events.get(position));
                ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        new Pair<View, String>(view.findViewById(R.id.event_image), getString(R.string.cover_image)),
                        new Pair<View, String>(view.findViewById(R.id.titleView), getString(R.string.activity_image_trans)),
                        new Pair<View, String>(view.findViewById(R.id.shareBtn), getString(R.string.fab_trans)),
                        Pair.create(findViewById(android.R.id.statusBarBackground), Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME)).toBundle()
                );
                break;
            case R.id.galleryRelLayout:
                // Opens the gallery screen with the tapped event's gallery id.
                startActivity(new Intent(this, ThumbnailActivity.class).putExtra("id", events.get(position).getGalleryId()));
                break;
        }

        return false;
    }

    /**
     * Handles request code 0; an empty grantResults array counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
                } else {
                    //Displaying another toast if permission is not granted
                    Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }
}
