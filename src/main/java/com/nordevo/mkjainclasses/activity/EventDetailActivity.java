/*
 * Shows one event fetched from the server, with its list of entries, and lets the user put an
 * entry into the device calendar or share the event. onCreate reads the saved student JSON for
 * default user and role ids. handleIntent then picks the event id from a deep link or the "id"
 * extra and starts fetchEventDetails, whose callback fills the header through bindEvent and the
 * list through EventDetailAdapter. Calendar-row taps come back through onItemClick, which either
 * writes calendar rows via addCalendarEvent and addReminder or deletes them via
 * removeCalendarEvent. Each added calendar row is recorded as an ActiveAndroid Item so the
 * deletion can find it again by event id; response, fetchEvent and eventPicUrl stay null until a
 * fetch has succeeded.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.EventDetailAdapter;
import com.nordevo.mkjainclasses.fragment.ImageBottomSheetDialogFragment;
import com.nordevo.mkjainclasses.model.Item;
import com.nordevo.mkjainclasses.model.eventDetail.EventDetailResponse;
import com.nordevo.mkjainclasses.model.eventDetail.FetchEvent;
import com.nordevo.mkjainclasses.model.eventDetail.FetchEventDetail;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailActivity extends BaseActivity implements EventDetailAdapter.ClickListener {
    RecyclerView recyclerView;
    EventDetailAdapter adapter;
    /**
     * Whole body of the last successful fetch; handleIntent treats null here as "a fetch is still
     * needed".
     */
    EventDetailResponse response;
    /**
     * Rows shown by the adapter; updateReminder indexes it with the position the adapter reports.
     */
    List<FetchEventDetail> eventDetails;
    FetchEvent fetchEvent;
    String eventId;
    /**
     * Output slot of formatDate; bindEvent reads it right after each call, so it only holds the
     * most recent result.
     */
    String formattedDate;
    Details details;
    /**
     * Left at 0 unless saved student data or a deep link supplies them.
     */
    int userId, roleId;
    SharedPreferences prefs;
    private static final String[] PERMISSIONS_CALENDAR = {Manifest.permission.WRITE_CALENDAR};

    TextView dateFromView, locationView, titleView, dateToView, headingView, labelView, descriptionView;
    ImageView eventImage, backButton, shareButton;
    PermissionsChecker permissionsChecker;
    CoordinatorLayout rootLayout;

    /**
     * Set by bindEvent and handed to the image bottom sheet; null until the first successful
     * fetch.
     */
    String eventPicUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail_layout);
        permissionsChecker = new PermissionsChecker(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        titleView = (TextView) findViewById(R.id.titleView);
        dateFromView = (TextView) findViewById(R.id.dateFromView);
        dateToView = (TextView) findViewById(R.id.dateToView);
        labelView = (TextView) findViewById(R.id.labelView);
        descriptionView = (TextView) findViewById(R.id.descriptionView);
        headingView = (TextView) findViewById(R.id.headingView);
        locationView = (TextView) findViewById(R.id.locationView);
        eventImage = (ImageView) findViewById(R.id.event_image);
        backButton = (ImageView) findViewById(R.id.backButton);
        shareButton = (ImageView) findViewById(R.id.shareBtn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareEvent();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.finishAfterTransition(EventDetailActivity.this);
            }
        });
        rootLayout = (CoordinatorLayout) findViewById(R.id.rootLayout);

        // student_data is saved as JSON; when none is stored Gson yields null, and userId and
        // roleId stay 0.
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String studentData = prefs.getString("student_data", "");
        details = new Gson().fromJson(studentData, Details.class);

        if (details != null) {
            roleId = details.getRole_id();
            userId = details.getUserID();
        }
        // Runs before the "id" extra below is read, so handleIntent reads that extra itself; the
        // roleId its fetch sends is the one parsed just above.
        handleIntent(getIntent().getData(), getIntent());

        setupTypefaces();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);


        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (getIntent().hasExtra("id")) {
            eventId = getIntent().getStringExtra("id");
        }


        // Opens the image sheet with whatever URL the last bindEvent stored; before a fetch
        // finishes that URL is null.
        eventImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("imgurl", eventPicUrl);
                BottomSheetDialogFragment bottomSheetDialogFragment = new ImageBottomSheetDialogFragment();

                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                bottomSheetDialogFragment.setArguments(bundle);


            }
        });
    }

    public void setupTypefaces() {
        headingView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        dateFromView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.BOLD));
        dateToView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        locationView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        labelView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        descriptionView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

    }


    /**
     * Asynchronous request. A successful HTTP reply with status true binds the header and the
     * list, creating the adapter on the first reply and only notifying it on later ones. A status
     * false reply shows the server's error in a toast, where a null error shows as "null". A
     * network failure is ignored and leaves the screen as it was.
     */
    public void fetchEventDetails(String eventId, int userID, int roleID) {

        RestClient.getApiService().fetchEvent(eventId, userID, roleID).enqueue(new Callback<EventDetailResponse>() {
            @Override
            public void onResponse(Call<EventDetailResponse> call, Response<EventDetailResponse> response) {
                if (response.isSuccessful()) {

                    EventDetailActivity.this.response = response.body();
                    if (EventDetailActivity.this.response.getStatus()) {
                        fetchEvent = EventDetailActivity.this.response.getFetchEvent();
                        bindEvent(fetchEvent);

                        eventDetails = EventDetailActivity.this.response.getFetchEventDetails();

                        if (adapter == null) {
                            adapter = new EventDetailAdapter(EventDetailActivity.this, eventDetails);
                            recyclerView.setAdapter(adapter);
                            adapter.setClickListener(EventDetailActivity.this);

                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        String error = EventDetailActivity.this.response.getError();
                        Toast.makeText(EventDetailActivity.this, error + "", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<EventDetailResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Fills the header views; a null or empty picture URL shows the bundled placeholder instead of
     * calling Picasso.
     */
    private void bindEvent(FetchEvent event) {
        locationView.setText(event.getLocation());
        eventPicUrl = event.getEventPic();
        if (eventPicUrl == null || eventPicUrl.isEmpty()) {
            eventImage.setImageDrawable(getResources().getDrawable(R.drawable.no_image_available));
        } else {
            Picasso.with(this).load(eventPicUrl).into(eventImage);
        }
        titleView.setText(event.getTitle());
        // formatDate overwrites formattedDate, so each setText must come straight after its own
        // formatDate call; swapping the order would show the end date twice.
        formatDate(event.getDateFrom());
        dateFromView.setText(formattedDate);
        formatDate(event.getDateTo());
        dateToView.setText(formattedDate);
        descriptionView.setText(event.getDiscription());
    }

    /**
     * Turns a yyyy-MM-dd string into dd-MM-yyyy: the day and year swap places while the month
     * stays in the middle. If parsing fails, the stack trace is printed and both the field and the
     * return value are null.
     */
    public String formatDate(String oldDate) {
        SimpleDateFormat inSDF = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outSDF = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = null;

        try {
            Date date = inSDF.parse(oldDate);
            formattedDate = outSDF.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    boolean reminderAdded = false;

    /**
     * An "add" action (any case) creates a one-hour calendar event from the entry's year, month
     * id, day, hour (getH) and minute (getI), with two alerts. Any other action looks up the Item
     * saved for this entry's event id and deletes that calendar event, doing nothing when none was
     * saved. reminderAdded is set to true first, so the method returns true for both actions.
     */
    public boolean updateReminder(int position, String action) {
        reminderAdded = true;
        if (action.equalsIgnoreCase("add")) {
            // Integer.parseInt throws NumberFormatException if any of these strings is not a plain
            // number; the month id goes unchanged into Calendar.set, which counts months from 0.
            long event_id = addCalendarEvent(this, Integer.parseInt(eventDetails.get(position).getDateTime().getYear()), eventDetails.get(position).getDateTime().getMonthId(), Integer.parseInt(eventDetails.get(position).getDateTime().getDate()),
                    Integer.parseInt(eventDetails.get(position).getDateTime().getH()), Integer.parseInt(eventDetails.get(position).getDateTime().getI()), eventDetails.get(position).getName(), eventDetails.get(position).getEventId());
            // Reminders at the start time and five minutes before it
            addReminder(event_id, 0);
            addReminder(event_id, 5);
        } else {
            Item item = new Select().from(Item.class).where("event_id = ?", eventDetails.get(position).getEventId()).executeSingle();
            if (item != null) {
                removeCalendarEvent(Integer.parseInt(item.getCalender_event_id()));
            }
        }
        return reminderAdded;
    }

    /**
     * Only clicks on the calendar row are handled. With WRITE_CALENDAR already granted, the
     * reminder is changed at once and its result returned. Otherwise PermissionsActivity is
     * started with request code 0 and false is returned; the tap is not replayed once the
     * permission arrives.
     */
    @Override
    public boolean onItemClick(View view, int position, String action) {
        if (view.getId() == R.id.calendarRow) {
            if (!permissionsChecker.lacksAnyPermission(PERMISSIONS_CALENDAR)) {
                return updateReminder(position, action);
            }
            requestCalendarPermission(PERMISSIONS_CALENDAR, position, action);
        }
        return false;
    }

    /**
     * Queries every row of the calendar events table and, for each row, deletes the event with the
     * given id and the local Item rows pointing at it; after the first pass those deletes find
     * nothing more. If the query returns no rows, neither the calendar event nor the Item is
     * removed.
     */
    public void removeCalendarEvent(int id) {
        Uri EVENTS_URI = Uri.parse("content://com.android.calendar/events");

        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(EVENTS_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            Uri deleteUri = null;
            deleteUri = ContentUris.withAppendedId(EVENTS_URI, id);
            int rows = getContentResolver().delete(deleteUri, null, null);

            new Delete().from(Item.class).where("calender_event_id = ?", id).execute();
        }
    }

    /**
     * Adds one alert reminder firing the given number of minutes before the event's start, but
     * only while WRITE_CALENDAR is granted; updateReminder ignores the returned value.
     */
    public boolean addReminder(long event_id, int minute) {
        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.MINUTES, minute);
        values.put(CalendarContract.Reminders.EVENT_ID, event_id);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            Uri newInsertedReminderData = getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
            return false;
        }
        return false;
    }

    /**
     * The start time uses the default time zone; Calendar.set leaves seconds and milliseconds at
     * the values getInstance took from the current clock. The event goes into calendar id 1 and
     * ends 60 * 60 * 1000 = 3,600,000 ms, one hour, after it starts.
     */
    public long addCalendarEvent(Context context, int year, int month, int day, int hour, int minute, String title, String eventId) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day, hour, minute);
        long startTime = cal.getTimeInMillis();

        Calendar endtime = Calendar.getInstance();
        endtime.set(2017, 1, 27, 12, 20);
        long endTime = endtime.getTimeInMillis();

        long calenderEventID;
        ContentResolver cr = getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title);        //EVENT Title
        values.put(CalendarContract.Events.CALENDAR_ID, 1L);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.DTSTART, startTime);        //EVENT START TIME...
        values.put(CalendarContract.Events.DTEND, startTime + 60 * 60 * 1000);
        Uri uri = cr.insert(Uri.parse("content://com.android.calendar/events"), values);
        // The insert returns the new row's URI, whose last segment is its id; the Item saved below
        // links that id, as text, to the server event id so the remove path in updateReminder can
        // find it.
        calenderEventID = Long.parseLong(uri.getLastPathSegment());
        Item item = new Item();
        item.setCalender_event_id(String.valueOf(calenderEventID));
        item.setEvent_id(eventId);
        item.save();
        return calenderEventID;
    }

    /**
     * Starts the permission screen with request code 0; its answer arrives in onActivityResult,
     * which only calls super.
     */
    private void requestCalendarPermission(final String[] permissions, final int position, final String action) {
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }

    /**
     * Handles request code 0 from the runtime permission dialog; an empty grantResults array
     * counts as denied.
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

    /**
     * Only shows a snackbar when InternetStatus reports offline. A link with scheme eduapp, http
     * or https gives the event id from its id query parameter and may switch user through a
     * user_id extra; any other launch uses the "id" extra.
     */
    private void handleIntent(Uri data, Intent intent) {
        if (InternetStatus.getInstance(EventDetailActivity.this).isOnline()) {
            if ((data != null && (data.getScheme().equals("eduapp") || data.getScheme().equals("http") || data.getScheme().equals("https")))) {
                eventId = data.getQueryParameter("id");

                Bundle bundle = intent.getExtras();
                if (bundle != null && bundle.containsKey("user_id")) {
                    userId = bundle.getInt("user_id");
                }
            } else if (getIntent().hasExtra("id")) {
                eventId = getIntent().getStringExtra("id");
            }

            // A fetch starts only when none has succeeded yet and an id was found. If userId
            // equals one of the three stored accounts, that account's id and student data become
            // the active ones in Utils.getPreferences before the request; an id matching none of
            // them is sent unchanged. When a response already exists, the header is rebound from
            // it instead.
            if (response == null && eventId != null) {
                if (userId == Utils.getUserIdFirst(this)) {
                    userId = Utils.getUserIdFirst(this);
                    String studentDataFirst = Utils.getStudentDataFirst(this);
                    Utils.getPreferences(this).edit()
                            .putInt("user_id", userId)
                            .putString("student_data", studentDataFirst)
                            .apply();

                } else if (userId == Utils.getUserIdSecond(this)) {
                    userId = Utils.getUserIdSecond(this);
                    String studentDataSecond = Utils.getStudentDataSecond(this);
                    Utils.getPreferences(this).edit()
                            .putInt("user_id", userId)
                            .putString("student_data", studentDataSecond)
                            .apply();

                } else if (userId == Utils.getUserIdThird(this)) {
                    userId = Utils.getUserIdThird(this);
                    String studentDataThird = Utils.getStudentDataThird(this);
                    Utils.getPreferences(this).edit()
                            .putInt("user_id", userId)
                            .putString("student_data", studentDataThird)
                            .apply();

                }

                // roleId still comes from the student data read in onCreate, not from the account
                // just made active.
                fetchEventDetails(eventId, userId, roleId);
            } else if (response != null) {
                bindEvent(fetchEvent);
            }
        } else {
            UIUtils.showSnackBar(this, rootLayout, R.string.no_internet_connection_error, R.string.no_internet_connection_title);

        }
    }

    /**
     * Does nothing until an event has been fetched. Builds a long link carrying the event id and
     * description and has the short-link service shorten it. On a successful reply the short link
     * is offered through the system share chooser; a failed request is ignored.
     */
    private void shareEvent() {
        if (fetchEvent != null) {

            String link = "event" + "?id=" + fetchEvent.getId();
            String sd = "&sd=" + fetchEvent.getDiscription();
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


        }
    }
}
