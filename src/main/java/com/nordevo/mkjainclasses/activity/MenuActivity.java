/*
 * Shows a menu of nine rows and routes taps on them to other screens. onCreate looks up the
 * labels, header, back image and row layouts, and registers the activity itself as the click
 * listener for every row. It then applies one medium typeface to the header and the nine labels.
 * onClick picks the activity to start from the clicked view's id.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

public class MenuActivity extends BaseActivity implements
        View.OnClickListener {
    TextView headerText;
    /**
     * Each row container's id decides in onClick which screen a tap opens.
     */
    RelativeLayout attendanceLayout, calendarLayout, syllabusLayout, leaveLayout, appointmentLayout, assignmentLayout, profileLayout, remarksLayout, noticeLayout;
    ImageView imageViewBack;
    TextView secondLabel,firstLabel,thirdLabel,fourthLabel ,fifthLabel,sixthLabel,seventhLabel,eighthLabel,ninthLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // The labels must be in the layout set above, or the applyTypeface calls throw
        // NullPointerException.
        firstLabel = (TextView) findViewById(R.id.firstLabel);
        secondLabel = (TextView) findViewById(R.id.secondLabel);
        thirdLabel = (TextView) findViewById(R.id.thirdLabel);
        fourthLabel = (TextView) findViewById(R.id.fourthLabel);
        fifthLabel = (TextView) findViewById(R.id.fifthLabel);
        sixthLabel = (TextView) findViewById(R.id.sixthLabel);
        seventhLabel = (TextView) findViewById(R.id.seventhLabel);
        eighthLabel = (TextView) findViewById(R.id.eighthLabel);
        ninthLabel = (TextView) findViewById(R.id.ninthLabel);

        // The header and back image come from the same layout; tapping the back image just
        // finishes this screen.
        headerText = (TextView) findViewById(R.id.textViewHead);
        imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        calendarLayout = (RelativeLayout) findViewById(R.id.calender);
        syllabusLayout = (RelativeLayout) findViewById(R.id.syllabus);
        leaveLayout = (RelativeLayout) findViewById(R.id.leave);
        attendanceLayout = (RelativeLayout) findViewById(R.id.attendance);
        appointmentLayout = (RelativeLayout) findViewById(R.id.appointment);
        assignmentLayout = (RelativeLayout) findViewById(R.id.assignment);
        remarksLayout = (RelativeLayout) findViewById(R.id.remarks);
        noticeLayout = (RelativeLayout) findViewById(R.id.notice);
        profileLayout = (RelativeLayout) findViewById(R.id.profile);

        // All nine rows share this activity as their listener, so onClick must tell them apart by
        // view id.
        remarksLayout.setOnClickListener(this);
        calendarLayout.setOnClickListener(this);
        syllabusLayout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        leaveLayout.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        appointmentLayout.setOnClickListener(this);
        attendanceLayout.setOnClickListener(this);
        assignmentLayout.setOnClickListener(this);
        // applyTypeface runs last because it dereferences the header and label fields assigned
        // above.
        applyTypeface();
    }

    /**
     * Sets the same medium typeface on the header and all nine labels, fetching it again through
     * UIUtils.getTypeface for each view.
     */
    public void applyTypeface() {
        headerText.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        firstLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        secondLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        thirdLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        fourthLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        fifthLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        sixthLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        seventhLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        eighthLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        ninthLabel.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    @Override
    public void onClick(View v) {
        // The cases match the row ids registered in onCreate; a click whose id matches none of the
        // eight cases below starts nothing.
        switch (v.getId()) {
            case R.id.calender:
                startActivity(new Intent(this, MyCalenderActivity.class));
                break;
            case R.id.leave:
                startActivity(new Intent(this, LeaveActivity.class));
                break;
            case R.id.appointment:
                startActivity(new Intent(this, AppointmentActivity.class));
                break;
            case R.id.attendance:
                startActivity(new Intent(this, AttendanceActivity.class));
                break;
            case R.id.assignment:
                startActivity(new Intent(this, ViewAssignmentActivity.class));
                break;
            case R.id.profile:
                // The profile row always opens StudentProfileActivity, with no extras.
                startActivity(new Intent(this, StudentProfileActivity.class));
                break;
            case R.id.syllabus:
                startActivity(new Intent(this, SyllabusActivity.class));
                break;
            case R.id.remarks:
                startActivity(new Intent(this, RemarksActivity.class));
                break;
        }

    }

}
