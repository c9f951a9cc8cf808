/*
 * Shows an academic calendar whose days carry coloured markers for events loaded from the server,
 * and lists the events of a chosen day under a date card. onCreate binds the views, makes weeks
 * start on Monday and starts loadCalendarData. Its Retrofit callback passes the data through
 * addCalendarDatas, addMonthData and createDayEvents, which add one marker per listed day, and
 * then shows today's events. Taps on a day and scrolls to another month reach showEventsForDate
 * through the calendar listener. The shared Calendar, dayEvents and daySelected fields carry state
 * between these steps.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.CalenderEventAdapter;
import com.nordevo.mkjainclasses.model.academicCalender.CalendarResponse;
import com.nordevo.mkjainclasses.model.academicCalender.CalenderDatas;
import com.nordevo.mkjainclasses.model.academicCalender.Data;
import com.nordevo.mkjainclasses.model.academicCalender.Event;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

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

public class AcademicCalendarActivity extends BaseActivity {

    CalenderEventAdapter eventAdapter;
    private CompactCalendarView calendarView;
    @BindView(R.id.rvEvents)
    RecyclerView rvEvents;
    @BindView(R.id.rvEventsHoliday)
    RecyclerView rvEventsHoliday;
    @BindView(R.id.rvEventsOther)
    RecyclerView rvEventsOther;
    @BindView(R.id.compactcalendarView)
    CompactCalendarView compactcalendarView;

    @BindView(R.id.txtDay)
    TextView txtDay;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtMonth)
    TextView txtMonth;
    @BindView(R.id.txtDayHoliday)
    TextView txtDayHoliday;
    @BindView(R.id.txtDateHoliday)
    TextView txtDateHoliday;
    @BindView(R.id.txtMonthHoliday)
    TextView txtMonthHoliday;
    @BindView(R.id.txtDayOther)
    TextView txtDayOther;
    @BindView(R.id.txtDateOther)
    TextView txtDateOther;
    @BindView(R.id.txtMonthOther)
    TextView txtMonthOther;

    /**
     * Becomes true the first time a day with events is shown and is never reset. From then on each
     * new display hides the date card first, so a day without events shows no card; before that
     * the card keeps the visibility set in the layout.
     */
    boolean daySelected = false;




    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.cvCalendarOther)
    CardView cvCalendarOther;


    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;
    @BindView(R.id.text1Holiday)
    TextView text1Holiday;
    @BindView(R.id.llHoliday)
    LinearLayout llHoliday;
    @BindView(R.id.cvHoliday)
    CardView cvHoliday;
    @BindView(R.id.text1Other)
    TextView text1Other;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.cvCalendar)
    CardView cvCalendar;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.ivPreviousMonth)
    ImageView ivPreviousMonth;
    @BindView(R.id.textViewMonth)
    TextView textViewMonth;
    @BindView(R.id.ivNextMonth)
    ImageView ivNextMonth;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nsMain)
    NestedScrollView nsMain;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Each display replaces this with a new list instead of clearing it, so an adapter built
     * earlier keeps the list it was given.
     */
    List<Event> dayEvents;
    /**
     * One Calendar is reused by addMonthData for every day it places; each use resets it from
     * firstDayOfMonth first, so no value carries over from one day to the next.
     */
    private Calendar calendar = Calendar.getInstance(Locale.getDefault());
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-M-yyyy hh:mm:ss a", Locale.getDefault());
    private SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    private boolean isLoaded = false;
    private SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    private SimpleDateFormat dayOfMonthFormat = new SimpleDateFormat("dd", Locale.getDefault());
    private SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    List<CalenderDatas> calendarDatas;
    CalendarResponse calendarResponse;
    List<Data> monthDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_calendar);
        // Fills the @BindView fields. The findViewById calls below look up the same ids again and
        // assign the same views to them.
        ButterKnife.bind(this);

        textViewMonth=(TextView)findViewById(R.id.textViewMonth);
        textViewHead=(TextView)findViewById(R.id.textViewHead);
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        ivNextMonth=(ImageView)findViewById(R.id.ivNextMonth);
        ivPreviousMonth=(ImageView)findViewById(R.id.ivPreviousMonth);
        imageViewBack=(ImageView)findViewById(R.id.imageViewBack);
        text1=(TextView)findViewById(R.id.text1);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        cvCalendar=(CardView)findViewById(R.id.cvCalendar);
        txtDate=(TextView)findViewById(R.id.txtDate);
        txtDay=(TextView)findViewById(R.id.txtDay);
        txtMonth=(TextView)findViewById(R.id.txtMonth);


        // rvEvents gets its layout manager here because showEventsForDate later only sets a new
        // adapter on it.
        rvEvents = (RecyclerView) findViewById(R.id.rvEvents);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvEvents.setLayoutManager(layoutManager);
        rvEvents.setItemAnimator(new DefaultItemAnimator());

        textViewMonth.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtDate.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtDay.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtMonth.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));



        // These listeners use calendarView, which is assigned further down; this works because
        // clicks can only arrive after onCreate has returned.
        ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollRight();
            }
        });

        ivPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollLeft();
            }
        });


        dayEvents = new ArrayList<>();


        // Uses the same id as the bound compactcalendarView field, so both name one view; the rest
        // of the class uses calendarView.
        calendarView = (CompactCalendarView) findViewById(R.id.compactcalendarView);
        calendarView.setUseThreeLetterAbbreviation(false);
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);

        calendarView.invalidate();
        // The request is asynchronous: markers and today's events appear only when its callback
        // runs, after onCreate has finished.
        loadCalendarData();



        textViewMonth.setText(monthYearFormat.format(calendarView.getFirstDayOfCurrentMonth()));
        calendarView.setListener(new com.github.sundeepk.compactcalendarview.CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {


                showEventsForDate(dateClicked);

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                textViewMonth.setText(monthYearFormat.format(firstDayOfNewMonth));
                // On a month scroll dayEvents becomes an empty list here and the list shows it, so
                // the loop below has nothing to visit and only the hiding of the card takes effect.
                dayEvents = new ArrayList<>();
                rvEvents.setAdapter(new CalenderEventAdapter(AcademicCalendarActivity.this, dayEvents));

                if (daySelected) {
                    cvCalendar.setVisibility(View.GONE);
                }

                for (int i = 0; i < dayEvents.size(); i++) {
                    cvCalendar.setVisibility(View.VISIBLE);
                    txtDay.setText(dayNameFormat.format(firstDayOfNewMonth));
                    txtDate.setText(dayOfMonthFormat.format(firstDayOfNewMonth));
                    txtMonth.setText(monthNameFormat.format(firstDayOfNewMonth));
                    daySelected = true;
                }

                // Scrolling back to today's month and year shows today's events.
                if(new Date().getMonth()==firstDayOfNewMonth.getMonth() && new Date().getYear()==firstDayOfNewMonth.getYear()) {
                    showEventsForDate(new Date());
                }
                }

        });


        calendarView.setAnimationListener(new CompactCalendarView.CompactCalendarAnimationListener() {
            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
            }
        });

       calendarView.shouldScrollMonth(false);

    }

    /**
     * Shows the events of one day. It takes the day's markers from the calendar, lists their
     * events in rvEvents and sets the date card's text and colour from them. It runs on a day tap,
     * on a scroll back to the current month, and after loading with today's date.
     */
    public void showEventsForDate(Date dateClicked) {
        textViewMonth.setText(monthYearFormat.format(dateClicked));


        dayEvents = new ArrayList<>();
        List<com.github.sundeepk.compactcalendarview.domain.Event> events = calendarView.getEvents(dateClicked);
        Log.d("MainActivity", "inside onclick " + dateTimeFormat.format(dateClicked));
        if (events != null) {
            Log.d("MainActivity", events.toString());
            for (com.github.sundeepk.compactcalendarview.domain.Event e : events) {
                if (e.getData() != null && !(e.getData() instanceof String)) {
                    // Non-String values from e.getData() are cast to List<Event>. This holds for markers
                    // made by createDayEvents, which pass the day's List<Event> as the third
                    // constructor argument. If several markers qualify, the last one's list is
                    // used.
                    dayEvents = (List<Event>) e.getData();
                }

            }

            // A new adapter is set on every call, so an empty dayEvents empties the list instead
            // of leaving the previous day's events on screen.
            eventAdapter = new CalenderEventAdapter(this, dayEvents);
            rvEvents.setAdapter(eventAdapter);
            if (daySelected) {
                cvCalendar.setVisibility(View.GONE);
            }


            // Each pass writes the same date text. The colour comes from the last event whose type
            // is Exams, Holiday or Others, ignoring case: types [Exams, Holiday] end with the
            // holiday colour, and any other type keeps the colour already set.
            for (int i = 0; i < dayEvents.size(); i++) {
                cvCalendar.setVisibility(View.VISIBLE);
                txtDay.setText(dayNameFormat.format(dateClicked));
                txtDate.setText(dayOfMonthFormat.format(dateClicked));
                txtMonth.setText(monthNameFormat.format(dateClicked));
                daySelected = true;


                if (dayEvents.get(i).getType().equalsIgnoreCase("Exams")) {
                    cvCalendar.setCardBackgroundColor(getResources().getColor(R.color.color_exams));
                    calendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.color_exams));
                } else if (dayEvents.get(i).getType().equalsIgnoreCase("Holiday")) {
                    cvCalendar.setCardBackgroundColor(getResources().getColor(R.color.color_holiday));
                    calendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.color_holiday));
                } else if (dayEvents.get(i).getType().equalsIgnoreCase("Others")) {
                    cvCalendar.setCardBackgroundColor(getResources().getColor(R.color.color_others));
                    calendarView.setCurrentSelectedDayBackgroundColor(getResources().getColor(R.color.color_others));
                }


            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the title again from the calendar's displayed month each time the activity comes to
        // the front, including right after onCreate.
        textViewMonth.setText(monthYearFormat.format(calendarView.getFirstDayOfCurrentMonth()));

    }

    /**
     * Places the events of each listed day of one month on the calendar.
     */
    private void addMonthData(int month, int year,List<Data> monthData ) {
        // Every day starts from the 1st of the current month. Because day 1 is set before MONTH
        // changes, the lenient Calendar cannot overflow; starting on the 31st and setting MONTH to
        // 1 would otherwise roll into the following month.
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date firstDayOfMonth = calendar.getTime();


        monthDataList = new ArrayList<>();
        monthDataList=monthData;

        for (int i = 0; i < monthDataList.size(); i++) {

            calendar.setTime(firstDayOfMonth);
            // A value of -1 or less leaves the current month or year in place. Calendar.MONTH
            // counts from 0, so month 0 is January and month 11 is December.
            if (month > -1) {
                calendar.set(Calendar.MONTH, month);
            }
            if (year > -1) {
                // Setting ERA to AD makes YEAR count as a year of the common era.
                calendar.set(Calendar.ERA, GregorianCalendar.AD);
                calendar.set(Calendar.YEAR, year);
            }
            // Moves forward by the day number minus one: date "15" adds 14 days to the 1st and
            // gives the 15th. A value past the month's length spills into the next month, and a
            // non-numeric date throws NumberFormatException out of this method.
            calendar.add(Calendar.DATE, Integer.parseInt(monthDataList.get(i).getDate()) - 1);
            // Zeroing the time gives every marker for a date the same millisecond value, whatever
            // time of day the data arrives.
            clearTimeOfDay(calendar);

            List<com.github.sundeepk.compactcalendarview.domain.Event> dayMarkers = createDayEvents(calendar.getTimeInMillis(), Integer.parseInt(monthDataList.get(i).getDate()), monthDataList.get(i).getEvent());

            // Adds the zero or one marker that createDayEvents returned for this day.
            calendarView.addEvents(dayMarkers);
        }

    }

    // The type of the last event of the day decides the colour of the day's marker.
    private List<com.github.sundeepk.compactcalendarview.domain.Event> createDayEvents(long time, int date, List<Event> eventsOfDay) {
        // An empty eventsOfDay returns an empty list, so that day gets no marker. The three known
        // types also set the date card's colour, so after loading the card shows the colour of the
        // last matching event placed.
        List<com.github.sundeepk.compactcalendarview.domain.Event> events = new ArrayList<>();
        for (int i = 0; i < eventsOfDay.size(); i++) {
            if (eventsOfDay.get(i).getType().equalsIgnoreCase("Exams")) {
                events = Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(getResources().getColor(R.color.color_exams), time, eventsOfDay));
                cvCalendar.setCardBackgroundColor(getResources().getColor(R.color.color_exams));
            } else if (eventsOfDay.get(i).getType().equalsIgnoreCase("Holiday")) {
                events = Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(getResources().getColor(R.color.color_holiday), time, eventsOfDay));
                cvCalendar.setCardBackgroundColor(getResources().getColor(R.color.color_holiday));
            } else if (eventsOfDay.get(i).getType().equalsIgnoreCase("others")) {
                events = Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(getResources().getColor(R.color.color_others), time, eventsOfDay));
                cvCalendar.setCardBackgroundColor(getResources().getColor(R.color.color_others));
            } else {
                // Any other type gets a fourth colour and leaves the card colour unchanged.
                events = Arrays.asList(new com.github.sundeepk.compactcalendarview.domain.Event(getResources().getColor(R.color.white), time, eventsOfDay));
            }
        }
        return events;
    }

    /**
     * Changes the given Calendar in place. HOUR_OF_DAY is the 24-hour field, so midnight is set
     * whatever the AM or PM value.
     */
    private void clearTimeOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Adds every month of every year in the server data to the calendar.
     */

    private void addCalendarDatas(List<CalenderDatas> calenderDatas) {
        // The outer loop walks years and the inner loop walks months. Each month parses its year
        // string again, and that string must be numeric.
        for (int i = 0; i < calenderDatas.size(); i++){
            for (int j = 0; j < calenderDatas.get(i).getMonthdata().size(); j++){
                addMonthData(calenderDatas.get(i).getMonthdata().get(j).getMonthId(), Integer.parseInt(calenderDatas.get(i).getYear()), calenderDatas.get(i).getMonthdata().get(j).getData());
            }

        }

    }

    public void loadCalendarData(){

        // The request runs in the background. On Android, Retrofit runs these callbacks on the
        // main thread, which is why they can touch views directly.
        Call<CalendarResponse> call = RestClient.getApiService().getAcademicCalendar();

        call.enqueue(new Callback<CalendarResponse>() {
            @Override
            public void onResponse(Call<CalendarResponse> call, Response<CalendarResponse> response) {

                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    calendarResponse=response.body();
                    // When success is false the body is ignored and the calendar stays without
                    // markers.
                    if(calendarResponse.getSuccess()){

                        calendarDatas= new ArrayList<>();
                        calendarDatas =response.body().getCalenderdatas();
                        addCalendarDatas(calendarDatas);
                        // Today's events are shown only after every marker exists, because
                        // showEventsForDate reads them back from the calendar.
                        showEventsForDate(new Date());
                        calendarView.shouldScrollMonth(true);
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(AcademicCalendarActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CalendarResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // The toast shows the Throwable's toString, which is its class name followed by
                // its message.
                Toast.makeText(AcademicCalendarActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
