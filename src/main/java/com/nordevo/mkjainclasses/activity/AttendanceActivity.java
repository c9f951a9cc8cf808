/*
 * Shows one student's attendance on a month calendar, with present, absent and leave counts for
 * the month on view. onCreate binds the views, reads the current student id from preferences and
 * passes the launching intent to handleIntent. handleIntent either requests attendance from the
 * server or, when the user is logged out, stores any deep link and opens the login selection
 * screen. When the asynchronous reply arrives, processAttendances and markAttendanceEvents turn
 * each month's results into coloured calendar events, and showMonthData fills the counters for
 * today's month. The attendances list is the state shared by the date listener, the month arrows
 * and onResume, and each of them does nothing while it is still null.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.CalenderEventAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.academicCalender.Event;
import com.nordevo.mkjainclasses.model.attendance.Attendances;
import com.nordevo.mkjainclasses.model.attendance.FetchAttendanceResponse;
import com.nordevo.mkjainclasses.model.attendance.Result;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceActivity extends BaseActivity {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.ivPreviousMonth)
    ImageView ivPreviousMonth;
    @BindView(R.id.textViewMonth)
    TextView textViewMonth;
    @BindView(R.id.ivNextMonth)
    ImageView ivNextMonth;
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;
    @BindView(android.R.id.text1)
    TextView text1;
    @BindView(R.id.rv_events)
    RecyclerView rvEvents;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.cvCalendar1)
    CardView cvCalendar1;
    @BindView(R.id.txt_holidays)
    TextView txtHolidays;
    @BindView(R.id.txt_holidays_count)
    TextView txtHolidaysCount;
    @BindView(R.id.txt_present)
    TextView txtPresent;
    @BindView(R.id.txt_present_count)
    TextView txtPresentCount;
    @BindView(R.id.progress_barPresent)
    ProgressBar ProgressBarPresent;
    @BindView(R.id.txt_absent)
    TextView txtAbsent;
    @BindView(R.id.txt_absent_count)
    TextView txtAbsentCount;
    @BindView(R.id.progress_bar)
    ProgressBar ProgressBarAbsent;
    @BindView(R.id.txt_leave)
    TextView txtLeave;
    @BindView(R.id.txt_leave_count)
    TextView txtLeaveCount;
    @BindView(R.id.progress_bar1)
    ProgressBar ProgressBarLeave;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendarView;
    @BindView(R.id.tv_day)
    TextView txtDay;
    @BindView(R.id.tv_date)
    TextView txtDate;
    @BindView(R.id.tv_month)
    TextView txtMonth;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set once the day's event card has been made visible, so the next update hides it before
     * deciding whether to show it again.
     */
    boolean cardShown=false;
    /**
     * One entry per month as returned by the server, indexed by the zero-based month of a Date (a
     * March date reads index 2); stays null until a successful reply, and every display path
     * checks that first.
     */
    List<Attendances> attendances;
    FetchAttendanceResponse response;
    /**
     * Holds the results list of the month most recently passed to markAttendanceEvents.
     */
    List<Result> results;
    /**
     * Header text for the month on view: the abbreviated month name, a dash and the four-digit
     * year.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-M-yyyy hh:mm:ss a", Locale.getDefault());
    SharedPreferences prefs;
    /**
     * Starts from the stored student data in onCreate and may be replaced by the user_id extra in
     * handleIntent before it is sent to fetchAttendance.
     */
    int userId;
    private boolean initialized = false;
    CardView eventCard;
    List<Event> events;
    CalenderEventAdapter eventAdapter;
    /**
     * Written as a side effect by extractDayOfMonth, which also returns it.
     */
    String day;
    CoordinatorLayout coordinatorLayout;
    /**
     * Reused by markAttendanceEvents for every result, so each pass resets it with setTime before
     * changing any fields.
     */
    private Calendar calendar = Calendar.getInstance(Locale.getDefault());
    /**
     * These three formats fill the day-name, day-number and full-month-name texts of the event
     * card.
     */
    private SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    private SimpleDateFormat dayOfMonthFormat =
            new SimpleDateFormat("dd", Locale.getDefault());
    private SimpleDateFormat monthNameFormat =
            new SimpleDateFormat("MMMM", Locale.getDefault());

    /**
     * Setup order matters: views are bound first, the default userId is read next, and only then
     * is the intent handled and the calendar listener attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        // Must run before any bound field is touched; the listeners and typefaces below all use
        // the views assigned here.
        ButterKnife.bind(this);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        applyTypefaces();
        txtDay.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewMonth.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtDate.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtMonth.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        // Clicks on both month arrows are ignored until attendances is non-null.
        ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendances != null) {
                    compactCalendar.scrollRight();
                }
            }
        });
        ivPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendances != null) {
                    compactCalendar.scrollLeft();
                }
            }
        });
        events = new ArrayList<>();

        // Looks up the same view that ButterKnife bound into compactcalendarView; this separate
        // field is the one the rest of the activity uses.
        compactCalendar = (CompactCalendarView) findViewById(R.id.compactcalendar_view);
        compactCalendar.setUseThreeLetterAbbreviation(false);
        compactCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        compactCalendar.invalidate();
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String student = prefs.getString("student_data", "{}");
        // Reads the current student from the JSON stored under student_data; this default id must
        // be set before handleIntent, which may replace it from the intent extras.
        userId = new Gson().fromJson(student, Details.class).getUserID();
        handleIntent(getIntent().getData(), getIntent());
        // The header shows the calendar's current month straight away, before any attendance
        // arrives.
        textViewMonth.setText(monthFormat.format(compactCalendar.getFirstDayOfCurrentMonth()));
        compactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            // Receives a Date from the calendar and, once data has loaded, shows that date's month
            // totals with the same steps as showMonthData.
            @Override
            public void onMonthScroll(Date dateClicked) {
                if (attendances != null) {
                    int newmonth = dateClicked.getMonth();
                    textViewMonth.setText(monthFormat.format(dateClicked));
                    // getTotalWorking is a string and becomes the maximum of all three bars, so
                    // each bar reads as a share of working days, e.g. 3 absent of 22 shows "3 out
                    // of 22"; a non-numeric value makes parseInt throw NumberFormatException.
                    int total = Integer.parseInt(attendances.get(newmonth).getTotalWorking());
                    ProgressBarAbsent.setProgress(attendances.get(newmonth).getTotalAbsent());
                    ProgressBarAbsent.setMax(total);
                    txtAbsentCount.setText("" + attendances.get(newmonth).getTotalAbsent() + " out of " + total);
                    txtHolidaysCount.setText("" + attendances.get(newmonth).getTotalHoliday());
                    ProgressBarLeave.setProgress(attendances.get(newmonth).getTotalLeave());
                    ProgressBarLeave.setMax(total);
                    txtLeaveCount.setText("" + attendances.get(newmonth).getTotalLeave() + " out of " + total);
                    ProgressBarPresent.setProgress(attendances.get(newmonth).getTotalPresent());
                    ProgressBarPresent.setMax(total);
                    txtPresentCount.setText("" + attendances.get(newmonth).getTotalPresent() + " out of " + total);
                    events = new ArrayList<>();
                    if (cardShown) {
                        eventCard.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < events.size(); i++) {
                        eventCard.setVisibility(View.VISIBLE);
                        txtDay.setText(dayNameFormat.format(dateClicked));
                        txtDate.setText(dayOfMonthFormat.format(dateClicked));
                        txtMonth.setText(monthNameFormat.format(dateClicked));
                        cardShown = true;
                    }
                    // When the date has the same month number as today, showMonthData(new Date())
                    // redraws the totals and builds the event card for today's date rather than
                    // for the date that was passed in.
                    if (new Date().getMonth() == dateClicked.getMonth()) {
                        showMonthData(new Date());
                    }
                }
            }

            @Override
            public void onDayClick(Date date) {
            }
        });
        compactCalendar.setAnimationListener(new CompactCalendarView.CompactCalendarAnimationListener() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
            }
        });
        compactCalendar.shouldDrawIndicatorsBelowSelectedDays(true);
        compactCalendar.shouldScrollMonth(false);
    }

    /**
     * Applies the medium face to the four counters and their labels, and the light face to the
     * toolbar heading.
     */
    public void applyTypefaces() {
        txtAbsentCount.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtHolidaysCount.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtPresentCount.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtLeaveCount.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtPresent.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtMonth.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtAbsent.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtLeave.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtHolidays.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
    }
    /**
     * Handles the intent that started this activity. First checks whether the user has logged in
     * -- if logged in and online, picks the user from the extras and fetches the attendance
     * -- if NOT logged in then the deep link is saved and the login selection screen is launched
     *
     * @param data   Intent data that sent to the this activity
     * @param intent Containing a bundle of info
     */

    private void handleIntent(Uri data, Intent intent) {

        // The online check is made only for logged-in users; a logged-out user is sent to login
        // whatever the network state.
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(this).isOnline()) {
                Bundle b = intent.getExtras();

                if (b != null) {
                    // An explicit user_id extra overrides the id read from preferences.
                    if (b.containsKey("user_id")) userId = b.getInt("user_id");


                    // If the id matches one of the three stored students, that student's id and
                    // data become the current user_id and student_data in preferences; an id that
                    // matches none is still fetched, but nothing is saved.
                    if (userId == Utils.getUserIdFirst(this)) {
                        userId = Utils.getUserIdFirst(this);
                        String studentData = Utils.getStudentDataFirst(this);
                        Utils.getPreferences(this).edit().putInt("user_id", userId).putString("student_data", studentData).apply();
                    } else if (userId == Utils.getUserIdSecond(this)) {
                        userId = Utils.getUserIdSecond(this);
                        String studentData = Utils.getStudentDataSecond(this);
                        Utils.getPreferences(this).edit().putInt("user_id", userId).putString("student_data", studentData).apply();
                    } else if (userId == Utils.getUserIdThird(this)) {
                        userId = Utils.getUserIdThird(this);
                        String studentData = Utils.getStudentDataThird(this);
                        Utils.getPreferences(this).edit().putInt("user_id", userId).putString("student_data", studentData).apply();
                    }

                }

                fetchAttendance(userId);
            } else {
                // Offline, no request is made and a snackbar is shown; attendances stays null, so
                // the month controls stay inert.
                UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet_snack_title, R.string.no_internet_snack_message);
            }
        } else {
            // The URI is saved only when the intent carried one, and this happens before the login
            // selection screen is opened.
            if (data != null) {
                Utils.setSavedValue(data.toString());
            }
            NavigationManager.startActivityInNewTask(this, LoginSelectionActivity.class);
        }
    }

    /**
     * Fills the counters and header for the month of date from attendances, then builds the event
     * card from the calendar events found for date; does nothing before attendances has loaded.
     */
    public void showMonthData(Date date){
        // Date.getMonth is zero-based, which matches the index layout of attendances.
        int newmonth = date.getMonth();
        if (attendances!=null){
            int total = Integer.parseInt(attendances.get(newmonth).getTotalWorking());
            ProgressBarAbsent.setProgress(attendances.get(newmonth).getTotalAbsent());
            ProgressBarAbsent.setMax(total);
            txtAbsentCount.setText("" + attendances.get(newmonth).getTotalAbsent()+" out of " + total);
            txtHolidaysCount.setText("" + attendances.get(newmonth).getTotalHoliday());
            ProgressBarLeave.setProgress(attendances.get(newmonth).getTotalLeave());
            ProgressBarLeave.setMax(total);
            txtLeaveCount.setText("" + attendances.get(newmonth).getTotalLeave()+" out of " + total);
            ProgressBarPresent.setProgress(attendances.get(newmonth).getTotalPresent());
            ProgressBarPresent.setMax(total);
            txtPresentCount.setText("" + attendances.get(newmonth).getTotalPresent()+" out of " + total);
            textViewMonth.setText(monthFormat.format(date));
            events = new ArrayList<>();
            // The returned list is walked only when it is non-null; any value from getData() that is
            // neither null nor a String is cast to List<Event>, and when several exist the last
            // one wins.
            List<com.github.sundeepk.compactcalendarview.domain.Event> dayEvents = compactCalendar.getEvents(date);
            if (dayEvents!=null) {
                for (com.github.sundeepk.compactcalendarview.domain.Event event : dayEvents) {
                    if (event.getData() != null) { // For custom usecases of data attached to specific event
                        if (!(event.getData() instanceof String)) {
                            events = (List<Event>) event.getData();
                        }
                    }
                }
                eventAdapter = new CalenderEventAdapter(AttendanceActivity.this, events);
                if (cardShown) {
                    eventCard.setVisibility(View.GONE);
                }
                // Every pass sets the same texts, so any non-empty list shows the card with the
                // day name, day number and month name of date, while an empty list leaves a
                // previously shown card hidden.
                for (int i = 0; i < events.size(); i++) {
                    eventCard.setVisibility(View.VISIBLE);
                    txtDay.setText(dayNameFormat.format(date));
                    txtDate.setText(dayOfMonthFormat.format(date));
                    txtMonth.setText(monthNameFormat.format(date));
                    cardShown = true;
                }
            }
        }
    }

    /**
     * Refreshes the counters for the month the calendar currently shows; on the first resume the
     * fetch is usually still pending, attendances is null and nothing changes.
     */
    @Override
    public void onResume() {
        super.onResume();
         if (attendances!=null){
        textViewMonth.setText(monthFormat.format(compactCalendar.getFirstDayOfCurrentMonth()));
        int newmonth = compactCalendar.getFirstDayOfCurrentMonth().getMonth();
        int total = Integer.parseInt(attendances.get(newmonth).getTotalWorking());
        ProgressBarAbsent.setProgress(attendances.get(newmonth).getTotalAbsent());
         ProgressBarAbsent.setMax(total);
        txtAbsentCount.setText("" + attendances.get(newmonth).getTotalAbsent()+" out of " + total);
        txtHolidaysCount.setText("" + attendances.get(newmonth).getTotalHoliday());
        ProgressBarLeave.setProgress(attendances.get(newmonth).getTotalLeave());
        ProgressBarLeave.setMax(total);
        txtLeaveCount.setText("" + attendances.get(newmonth).getTotalLeave()+" out of " + total);
        ProgressBarPresent.setProgress(attendances.get(newmonth).getTotalPresent());
        ProgressBarPresent.setMax(total);
        txtPresentCount.setText("" + attendances.get(newmonth).getTotalPresent()+" out of " + total);}
    }

    /**
     * Adds one coloured calendar event per result of a month. A month of -1 keeps the current
     * month and a year of -1 keeps the current year. Example: month 3 with a result whose day is
     * 15 starts at the 1st, sets April, adds 14 days and lands on the 15th at midnight.
     */
    private void markAttendanceEvents(int month, int year, List<Result> results) {
        // Start from the first day of the current month
        calendar.setTime(new Date());
        // Moving to day 1 before the month is changed keeps a late day such as the 31st from
        // rolling into the following month when the target month is shorter.
        calendar.set(Calendar.DATE,1);
        Date newDate=calendar.getTime();
        this.results=new ArrayList<>();
        this.results=results;
        for (int i = 0; i < results.size(); i++) {
            calendar.setTime(newDate);
            if (month > -1) {
                calendar.set(Calendar.MONTH, month);
            }
            if (year > -1) {
                // Era 1 of the Gregorian calendar is AD, so the year set next is not read as a BC
                // year.
                calendar.set(Calendar.ERA, GregorianCalendar.AD);
                calendar.set(Calendar.YEAR, year);
            }

            // Adding the day of the month minus one to the 1st gives the result's own day; a day
            // string that is not numeric makes parseInt throw.
            calendar.add(Calendar.DATE, Integer.parseInt(extractDayOfMonth(this.results.get(i).getAttendanceDate())) - 1);
            // The time is zeroed so that every mark for a day sits at that day's midnight.
            clearTimeOfDay(calendar);
            List<com.github.sundeepk.compactcalendarview.domain.Event> events = buildEvents(calendar.getTimeInMillis(), Integer.parseInt(extractDayOfMonth(this.results.get(i).getAttendanceDate())), this.results.get(i).getAttendanceMark());
            compactCalendar.addEvents(events);
        }
    }

    /**
     * Parses a timestamp in yyyy-MM-dd'T'HH:mm:ss form with a numeric zone offset and returns its
     * two-digit day, e.g. day 5 becomes "05". Both formats use the device time zone, so a
     * timestamp late in the day can give the next day's number in a zone further east. On a parse
     * failure the stack trace is printed and the initial value of day is returned.
     */
    public String extractDayOfMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        SimpleDateFormat month_date = new SimpleDateFormat("dd");
        day = "";
        try {
            day = month_date.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Maps the attendance mark, ignoring case, to a single event coloured from resources for
     * Leave, Absent or Present; any other label is blue. Each list holds exactly one event, at
     * timeInMillis.
     */
    private List<com.github.sundeepk.compactcalendarview.domain.Event> buildEvents(long timeInMillis, int day, String label) {
        if (label.equalsIgnoreCase("Leave")) {
            return Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(getResources().getColor(R.color.color_leave), timeInMillis, ""));
        } else if (label.equalsIgnoreCase("Absent")) {
            return Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(getResources().getColor(R.color.color_absent), timeInMillis, ""));
        } else if (label.equalsIgnoreCase("Present")) {
            return Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(getResources().getColor(R.color.color_present), timeInMillis, ""));
        } else {
            return Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(Color.BLUE, timeInMillis, ""));
        }
    }

    /**
     * HOUR_OF_DAY is set rather than HOUR, so the 24-hour field is cleared whether the time was AM
     * or PM.
     */
    private void clearTimeOfDay(Calendar markEvent) {
        markEvent.set(Calendar.HOUR_OF_DAY, 0);
        markEvent.set(Calendar.MINUTE, 0);
        markEvent.set(Calendar.SECOND, 0);
        markEvent.set(Calendar.MILLISECOND, 0);
    }
    /**
     * Assigned in onCreate by findViewById; the click listeners and callbacks that use it all run
     * after that.
     */
    private CompactCalendarView compactCalendar;
    /**
     * Entry month numbers are one-based, so month 1 becomes index 0 before marking; the year is
     * always left as the current one.
     */
    private void processAttendances(List<Attendances> atts) {
        for (int i = 0; i < atts.size(); i++)
            markAttendanceEvents(atts.get(i).getMonth() - 1, -1, atts.get(i).getResult());
    }

    /**
     * Requests attendance for user_id, sending the current time as Date.toString text, and handles
     * the reply asynchronously through the Retrofit callback.
     */
    public void fetchAttendance(int user_id) {
        progressBar.setVisibility(android.view.View.VISIBLE);
        RestClient.getApiService().getAttendance(user_id, String.valueOf(Calendar.getInstance().getTime())).enqueue(new Callback<FetchAttendanceResponse>() {
            @Override
            public void onResponse(Call<FetchAttendanceResponse> call, Response<FetchAttendanceResponse> response) {
                // Only a successful HTTP reply whose body has status true stores data;
                // processAttendances runs before showMonthData so the calendar already holds the
                // marked events when the counters and card are built.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(android.view.View.GONE);
                    AttendanceActivity.this.response = response.body();
                    if (AttendanceActivity.this.response.isStatus()) {
                        attendances = AttendanceActivity.this.response.getResponse();
                        processAttendances(attendances);
                        showMonthData(new Date());
                        compactCalendar.shouldScrollMonth(true);
                    }
                }
            }

            // On failure the spinner is hidden and attendances stays null, which leaves the month
            // controls inert.
            @Override
            public void onFailure(Call<FetchAttendanceResponse> call, Throwable throwable) {
                progressBar.setVisibility(android.view.View.GONE);
            }
        });
    }

}
