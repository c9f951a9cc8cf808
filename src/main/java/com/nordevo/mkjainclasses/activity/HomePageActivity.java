/*
 * Serves as a hub screen whose content depends on the "id" string extra in the launching intent.
 * onCreate inflates activity_home_page, shows that id as the title and binds every card and
 * section scroll view. It then registers this activity as the click listener for each card and
 * reveals one section scroll view chosen by the id. A card tap reaches onClick, which maps the
 * tapped view's id to a target activity and starts it, adding an "id" extra where one target
 * serves more than one card. The back image finishes the activity, and the title font is applied
 * once all views are bound.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

public class HomePageActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout contentLayout;
    RelativeLayout layoutE;
    RelativeLayout layoutF;
    RelativeLayout layoutG;
    RelativeLayout layoutH;
    RelativeLayout layoutI;
    RelativeLayout layoutJ;
    /**
     * Each section container below is hidden or shown only by the pageId chain in onCreate; any
     * scroll view the chain does not touch keeps the visibility set in the layout.
     */
    ScrollView homeworkScroll;
    ScrollView academicsScroll;
    ScrollView galleryScroll;
    ScrollView newsLetterScroll;
    ScrollView messageScroll;
    ScrollView appointmentScroll;
    ScrollView classTestScroll;
    RelativeLayout titleBarLayout;
    TextView titleText;
    ImageView backButton;
    /**
     * Each card is bound in onCreate and handed this activity as its click listener, so its tap is
     * handled by the switch in onClick.
     */
    CardView cardHomework;
    CardView cardViewAssignment;
    CardView cardTransport;
    CardView cardMyCalendar;
    CardView cardAcademicCalendar;
    CardView cardStudentProfile;
    CardView cardDirectory;
    CardView cardLeave;
    CardView cardSyllabus;
    CardView cardTimeTable;
    CardView cardLeaveApprove;
    CardView cardAttendance;

    CardView cardAcademics;
    CardView cardWorkReport;
    CardView cardNews;
    CardView cardEvents;
    CardView cardNotice;
    CardView cardClassMarks;
    CardView cardClassTestTeacher;
    CardView cardQuery;
    CardView cardAppointment;
    CardView cardDirectorMessage;
    CardView cardPrincipalMessage;
    CardView cardGallery;
    CardView cardYouTube;
    CardView cardBus;
/**
 * Section key taken from the launching intent's "id" extra; it is used both as the visible title
 * and to choose which section is shown, and stays null when the extra is absent.
 */
String pageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        titleBarLayout = (RelativeLayout) findViewById(R.id.title_layout);
        titleText= (TextView) findViewById(R.id.title_text);
if(getIntent().hasExtra("id")){
   pageId= getIntent().getStringExtra("id");
}
        // The title is the raw id string, so a launch with id "Teacher Academics" shows exactly
        // that text, whatever its letter case.
        titleText.setText(pageId);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        layoutG = (RelativeLayout) findViewById(R.id.layout_g);
        layoutH = (RelativeLayout) findViewById(R.id.layout_h);
        layoutF = (RelativeLayout) findViewById(R.id.layout_f);
        layoutI = (RelativeLayout) findViewById(R.id.layout_i);
        layoutJ = (RelativeLayout) findViewById(R.id.layout_j);
        layoutE = (RelativeLayout) findViewById(R.id.layout_e);
        cardHomework = (CardView) findViewById(R.id.cardHomework);
        cardViewAssignment = (CardView) findViewById(R.id.cardViewAssignment);
        cardTransport = (CardView) findViewById(R.id.cardTransport);
        cardMyCalendar = (CardView) findViewById(R.id.cardMyCalendar);
        cardAcademicCalendar = (CardView) findViewById(R.id.cardAcademicCalendar);
        cardStudentProfile = (CardView) findViewById(R.id.cardStudentProfile);
        cardDirectory = (CardView) findViewById(R.id.cardDirectory);
        cardLeave = (CardView) findViewById(R.id.cardLeave);
        cardSyllabus = (CardView) findViewById(R.id.cardSyllabus);
        cardTimeTable = (CardView) findViewById(R.id.cardTimeTable);
        cardLeaveApprove=(CardView)findViewById(R.id.cardLeaveApprove);
        cardAttendance=(CardView)findViewById(R.id.cardAttendance);

        cardAcademics=(CardView)findViewById(R.id.cardAcademics);
        cardWorkReport=(CardView)findViewById(R.id.cardWorkReport);
        cardNews=(CardView)findViewById(R.id.cardNews);
        cardEvents=(CardView)findViewById(R.id.cardEvents);
        cardNotice=(CardView)findViewById(R.id.cardNotice);
        cardClassMarks=(CardView)findViewById(R.id.cardClassMarks);
        cardClassTestTeacher=(CardView)findViewById(R.id.cardClassTestTeacher);
        cardQuery=(CardView)findViewById(R.id.cardQuery);
        cardAppointment=(CardView)findViewById(R.id.cardAppointment);
        cardDirectorMessage=(CardView)findViewById(R.id.cardDirectorMessage);
        cardPrincipalMessage=(CardView)findViewById(R.id.cardPrincipalMessage);
        cardGallery=(CardView)findViewById(R.id.cardGallery);
        cardYouTube=(CardView)findViewById(R.id.cardYouTube);
        cardBus=(CardView)findViewById(R.id.cardBus);

        backButton=(ImageView)findViewById(R.id.backButton);
        // The back button gets its own anonymous listener rather than this activity, so the switch
        // in onClick needs no case for it; finish() removes this screen and returns to whichever
        // screen launched it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomePageActivity.this.finish();
            }
        });

        homeworkScroll = (ScrollView) findViewById(R.id.homeworkScroll);
        academicsScroll = (ScrollView) findViewById(R.id.academicsScroll);
        newsLetterScroll= (ScrollView) findViewById(R.id.newsLetterScroll);
        messageScroll= (ScrollView) findViewById(R.id.messageScroll);
        appointmentScroll= (ScrollView) findViewById(R.id.appointmentScroll);
        academicsScroll= (ScrollView) findViewById(R.id.academicsScroll);
        classTestScroll= (ScrollView) findViewById(R.id.classTestScroll);
        galleryScroll= (ScrollView) findViewById(R.id.galleryScroll);

        // Registering this activity on every card funnels all card taps into one onClick;
        // cardTransport, cardAcademics and cardBus are registered here but have no case in the
        // switch, so tapping them does nothing.
        cardHomework.setOnClickListener(this);
        cardViewAssignment.setOnClickListener(this);
        cardTransport.setOnClickListener(this);
        cardMyCalendar.setOnClickListener(this);
        cardAcademicCalendar.setOnClickListener(this);
        cardStudentProfile.setOnClickListener(this);
        cardDirectory.setOnClickListener(this);
        cardLeave.setOnClickListener(this);
        cardSyllabus.setOnClickListener(this);
        cardTimeTable.setOnClickListener(this);
        cardLeaveApprove.setOnClickListener(this);
        cardAttendance.setOnClickListener(this);

        cardAcademics.setOnClickListener(this);
        cardWorkReport.setOnClickListener(this);
        cardNews.setOnClickListener(this);
        cardEvents.setOnClickListener(this);
        cardNotice.setOnClickListener(this);
        cardClassMarks.setOnClickListener(this);
        cardClassTestTeacher.setOnClickListener(this);
        cardQuery.setOnClickListener(this);
        cardAppointment.setOnClickListener(this);
        cardDirectorMessage.setOnClickListener(this);
        cardPrincipalMessage.setOnClickListener(this);
        cardGallery.setOnClickListener(this);
        cardYouTube.setOnClickListener(this);
        cardBus.setOnClickListener(this);



        // pageId is set only when the launching intent carries an "id" extra; without it this
        // chain throws a NullPointerException, and the title is empty. Matching ignores case,
        // so "homework" and "HOMEWORK" both open the homework section. An id matching no branch
        // leaves every section in its layout default state.
        if (pageId.equalsIgnoreCase("Homework")) {
            homeworkScroll.setVisibility(View.VISIBLE);
        } else if (pageId.equalsIgnoreCase("Academics")) {
            // Only this branch hides cardAcademics, and it does so before the academics section is
            // shown; the "Teacher Academics" branch shows the same scroll view but leaves
            // cardAcademics in its layout state.
            cardAcademics.setVisibility(View.GONE);
            academicsScroll.setVisibility(View.VISIBLE);
        } else if (pageId.equalsIgnoreCase("Bus")) {
            // the bus page shows no section
        } else if (pageId.equalsIgnoreCase("News Letter")) {
            newsLetterScroll.setVisibility(View.VISIBLE);
        }else if (pageId.equalsIgnoreCase("Gallery")) {
            galleryScroll.setVisibility(View.VISIBLE);
        }else if (pageId.equalsIgnoreCase("Appointment")) {
            appointmentScroll.setVisibility(View.VISIBLE);
        }else if (pageId.equalsIgnoreCase("Message")) {
            messageScroll.setVisibility(View.VISIBLE);
        }
       else if (pageId.equalsIgnoreCase("Teacher Academics")) {
            // The teacher variant reuses the academics section but swaps cards: attendance and
            // student profile are hidden, while leave-approve and work-report are set visible
            // explicitly, so the section's content depends on which of the two academics ids
            // launched the screen.
            academicsScroll.setVisibility(View.VISIBLE);
            cardAttendance.setVisibility(View.GONE);
            cardStudentProfile.setVisibility(View.GONE);
            cardLeaveApprove.setVisibility(View.VISIBLE);
            cardWorkReport.setVisibility(View.VISIBLE);
        }else if (pageId.equalsIgnoreCase("ClassTest")) {
            // The match is against "ClassTest" with no space; since equalsIgnoreCase ignores only
            // letter case, an id of "Class Test" matches no branch and shows no section.
            classTestScroll.setVisibility(View.VISIBLE);
        }
        // Runs after the findViewById calls because applyTypeface dereferences titleText, which is
        // null until it has been bound.
        applyTypeface();

    }

    /**
     * Only the title text gets the MEDIUM typeface from UIUtils; every other view keeps the font
     * declared in the layout.
     */
    private void applyTypeface() {


        titleText.setTypeface(UIUtils.getTypeface(HomePageActivity.this, TSTypeface.MEDIUM));


    }

    /**
     * The switch works on the tapped view's resource id, so a view reaches a target only if it was
     * registered in onCreate and has a case here; an id with no case leaves the switch without
     * starting anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardHomework:
                // Every case calls startActivity without finishing this activity, so the hub stays
                // on the back stack and pressing back in the opened screen returns here with the
                // same section still shown.
                startActivity(new Intent(this, HomeworkAssignmentActivity.class));
                break;
            case R.id.cardViewAssignment:
                startActivity(new Intent(this, ViewAssignmentActivity.class));
                break;
            case R.id.cardSyllabus:
                startActivity(new Intent(this, SyllabusActivity.class));
                break;

            case R.id.cardTimeTable:
                // The time-table card opens ViewPagerTimeTableActivity; no extra is passed, so
                // that screen receives no section key from this hub.
                startActivity(new Intent(this, ViewPagerTimeTableActivity.class));
                break;
            case R.id.cardStudentProfile:
                startActivity(new Intent(this, StudentProfileActivity.class));
                break;
            case R.id.cardDirectory:
                startActivity(new Intent(this, DirectoryActivity.class));
                break;
            case R.id.cardLeave:
                startActivity(new Intent(this, LeaveActivity.class));
                break;
            case R.id.cardMyCalendar:
                startActivity(new Intent(this, MyCalenderActivity.class));
                break;
            case R.id.cardAcademicCalendar:
                startActivity(new Intent(this, AcademicCalendarActivity.class));
                break;
            case R.id.cardLeaveApprove:
                startActivity(new Intent(this, LeaveApproveActivity.class));
                break;
            case R.id.cardAttendance:
                startActivity(new Intent(this, AttendanceActivity.class));
                break;

            case R.id.cardWorkReport:
                startActivity(new Intent(this, WorkReportActivity.class));
                break;
            case R.id.cardNews:
                startActivity(new Intent(this, NewsActivity.class));
                break;
                case R.id.cardEvents:
                    startActivity(new Intent(this, EventsActivity.class));
                    break;
                case R.id.cardNotice:
                    startActivity(new Intent(this, NoticeActivity.class));
                    break;
            case R.id.cardClassMarks:
                startActivity(new Intent(this, ClassMarksActivity.class));
                break;
            case R.id.cardClassTestTeacher:
                // This is the only launch of ClassTestTeacherActivity from this hub, and it always
                // carries the fixed "id" extra "Teacher" rather than this screen's own pageId.
                startActivity(new Intent(this, ClassTestTeacherActivity.class).putExtra("id","Teacher"));
                break;
            case R.id.cardQuery:
                startActivity(new Intent(this, QueryActivity.class));
                break;
            case R.id.cardAppointment:
                startActivity(new Intent(this, AppointmentActivity.class));
                break;
            case R.id.cardDirectorMessage:
                // The director and principal cards start the same DirectorsMessageActivity, and
                // the "id" extra, "Director" here and "Principal" below, is the only difference
                // between the two intents.
                startActivity(new Intent(this, DirectorsMessageActivity.class).putExtra("id","Director"));
                break;
            case R.id.cardPrincipalMessage:
                startActivity(new Intent(this, DirectorsMessageActivity.class).putExtra("id","Principal"));
                break;
            case R.id.cardGallery:
                // The gallery card starts GalleryActivity directly, whatever pageId chose, so a
                // tap opens it even from a section other than "Gallery".
                startActivity(new Intent(this, GalleryActivity.class));
                break;
            case R.id.cardYouTube:
                // The last case; YouTubePlayerActivity gets no extra, and a tap on any view with
                // no case above it falls out of the switch without starting an activity.
                startActivity(new Intent(this, YouTubePlayerActivity.class));
                break;

        }
    }

}
