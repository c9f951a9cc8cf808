/*
 * Teacher menu screen with eight tappable rows that each open another activity, plus a back button
 * and a header. onCreate finds the views, registers this activity as the click listener for every
 * row, and then applies the medium typeface to the header and the eight labels. onClick picks the
 * screen to open from the clicked view's id. Both syllabus rows open SyllabusActivity.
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

public class MyMenuTeacherActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The header and the eight row labels; only their typeface is set here, and their text comes
     * from the layout.
     */
    TextView headerTitle,  menuLabelOne,
            menuLabelTwo, menuLabelThree, menuLabelFour, menuLabelFive,
            menuLabelSix,  menuLabelSeven, menuLabelEight;
     ImageView backButton;
     /**
      * The eight clickable rows; onClick tells them apart by view id.
      */
     RelativeLayout syllabusItem, syllabusItemTwo, leaveApproveItem, attendanceItem,
             homeworkItem, timetableItem, leaveItem, queryItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_menu_teacher);

        menuLabelOne = (TextView) findViewById(R.id.menu_one);
        menuLabelTwo = (TextView) findViewById(R.id.menu_two);
        menuLabelThree = (TextView) findViewById(R.id.menu_three);
        menuLabelFour = (TextView) findViewById(R.id.menu_four);
        menuLabelFive = (TextView) findViewById(R.id.menu_five);
        menuLabelSix = (TextView) findViewById(R.id.menu_six);
        menuLabelSeven = (TextView) findViewById(R.id.menu_seven);
        menuLabelEight = (TextView) findViewById(R.id.menu_eight);
        headerTitle = (TextView) findViewById(R.id.textHeader);

        backButton = (ImageView) findViewById(R.id.Image_);
        // The back arrow just finishes this activity, returning to whichever screen launched it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        syllabusItem = (RelativeLayout) findViewById(R.id.syllabus_item);
        syllabusItemTwo = (RelativeLayout) findViewById(R.id.syllabus_item_two);
        leaveApproveItem = (RelativeLayout) findViewById(R.id.leave_approve_item);
        attendanceItem = (RelativeLayout) findViewById(R.id.attendance_item);
        homeworkItem = (RelativeLayout) findViewById(R.id.homework_item);
        timetableItem = (RelativeLayout) findViewById(R.id.timetable_item);
        leaveItem = (RelativeLayout) findViewById(R.id.leave_item);
        queryItem = (RelativeLayout) findViewById(R.id.query_item);

        // Each row shares this activity as its listener, so adding a row needs both a registration
        // here and a case in onClick.
        syllabusItem.setOnClickListener(this);
        syllabusItemTwo.setOnClickListener(this);
        leaveApproveItem.setOnClickListener(this);
        attendanceItem.setOnClickListener(this);
        homeworkItem.setOnClickListener(this);
        timetableItem.setOnClickListener(this);
        leaveItem.setOnClickListener(this);
        queryItem.setOnClickListener(this);

        // Must run after the findViewById calls above, since it sets the typeface on the fields
        // they assign.
        applyTypeface();
    }

    /**
     * Calls UIUtils.getTypeface once per view with the same MEDIUM style, so all nine texts share
     * one font.
     */
    public void applyTypeface()
    {
        headerTitle.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelOne.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelTwo.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelThree.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelFour.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelFive.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelSix.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelSeven.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        menuLabelEight.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    @Override
    public void onClick(View v) {


        // The cases use the same ids the rows were found by; a click from any other view matches
        // no case and does nothing.
        switch(v.getId())
        {
            case R.id.syllabus_item:
                // Each case starts a new activity on top of this one without finishing the menu,
                // so back returns here.
                startActivity(new Intent(MyMenuTeacherActivity.this,SyllabusActivity.class));
                break;
            // The second syllabus row starts the same SyllabusActivity as the first, with no
            // extras to tell them apart.
            case R.id.syllabus_item_two:
                startActivity(new Intent(MyMenuTeacherActivity.this,SyllabusActivity.class));
                break;
            case R.id.leave_approve_item:
                // Leave approval and the leave row further down open two different activities.
                startActivity(new Intent(MyMenuTeacherActivity.this,LeaveApproveActivity.class));
                break;
            case R.id.attendance_item:
                startActivity(new Intent(MyMenuTeacherActivity.this,TakeAttandenceActivity.class));
                break;
            case R.id.homework_item:
                startActivity(new Intent(MyMenuTeacherActivity.this,HomeworkAssignmentActivity.class));
                break;
            case R.id.timetable_item:
                startActivity(new Intent(MyMenuTeacherActivity.this,ViewPagerTimeTableActivity.class));
                break;
            case R.id.leave_item:
                startActivity(new Intent(MyMenuTeacherActivity.this,LeaveActivity.class));
                break;
            case R.id.query_item:
                startActivity(new Intent(MyMenuTeacherActivity.this,QueryActivity.class));
                break;

        }

    }
}
