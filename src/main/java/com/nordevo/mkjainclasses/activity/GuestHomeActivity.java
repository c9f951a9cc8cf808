/*
 * Home screen for guest users: a grid of cards, each opening another section. onCreate binds the
 * cards, gives six of them this activity as click listener and a background, and onClick chooses
 * the screen from the tapped card's id. The other bound cards get no listener here, so tapping
 * them does nothing in this class.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;

/**
 * Serves as the single click listener for all wired cards, so adding a card needs both a
 * setOnClickListener call and a case in onClick.
 */
public class GuestHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgmenu1)
    ImageView imgmenu1;
    @BindView(R.id.txtmenu1)
    TextView txtmenu1;
    @BindView(R.id.rlimgmenu1)
    RelativeLayout rlimgmenu1;
    @BindView(R.id.rl_director_msg)
    CardView rlDirectorMsg;
    @BindView(R.id.imgmenu2)
    ImageView imgmenu2;
    @BindView(R.id.txtmenu2)
    TextView txtmenu2;
    @BindView(R.id.rlimgmenu2)
    RelativeLayout rlimgmenu2;
    @BindView(R.id.rl_academic)
    CardView rlAcademic;
    @BindView(R.id.imgmenu3)
    ImageView imgmenu3;
    @BindView(R.id.txtmenu3)
    TextView txtmenu3;
    @BindView(R.id.rlimgmenu3)
    RelativeLayout rlimgmenu3;
    @BindView(R.id.rl_result)
    CardView rlResult;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.imgmenu4)
    ImageView imgmenu4;
    @BindView(R.id.txtmenu4)
    TextView txtmenu4;
    @BindView(R.id.rlimgmenu4)
    RelativeLayout rlimgmenu4;
    /**
     * Bound like the others but never given a listener or background in this class; the same holds
     * for rlTimeTable and rlAttendance.
     */
    @BindView(R.id.rl_homework)
    CardView rlHomework;
    @BindView(R.id.imgmenu9)
    ImageView imgmenu9;
    @BindView(R.id.txtmenu9)
    TextView txtmenu9;
    @BindView(R.id.rlimgmenu9)
    RelativeLayout rlimgmenu9;
    @BindView(R.id.rl_ClassTest)
    CardView rlClassTest;
    @BindView(R.id.imgmenu5)
    ImageView imgmenu5;
    @BindView(R.id.txtmenu5)
    TextView txtmenu5;
    @BindView(R.id.rlimgmenu5)
    RelativeLayout rlimgmenu5;
    @BindView(R.id.rl_time_table)
    CardView rlTimeTable;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.imgmenu7)
    ImageView imgmenu7;
    @BindView(R.id.txtmenu7)
    TextView txtmenu7;
    @BindView(R.id.rlimgmenu7)
    RelativeLayout rlimgmenu7;
    @BindView(R.id.rl_gallery)
    CardView rlGallery;
    @BindView(R.id.imgmenu10_Teacher)
    ImageView imgmenu10Teacher;
    @BindView(R.id.txtmenu10_Teacher)
    TextView txtmenu10Teacher;
    @BindView(R.id.rlimgmenu10_Teacher)
    RelativeLayout rlimgmenu10Teacher;
    @BindView(R.id.rl_complain_teacher)
    CardView rlComplainTeacher;
    @BindView(R.id.imgmenu6)
    ImageView imgmenu6;
    @BindView(R.id.txtmenu6)
    TextView txtmenu6;
    @BindView(R.id.rlimgmenu6)
    RelativeLayout rlimgmenu6;
    @BindView(R.id.rl_attendance)
    CardView rlAttendance;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.rlmenu)
    LinearLayout rlmenu;
    @BindView(R.id.sv)
    ScrollView sv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_home);
        ButterKnife.bind(this);

        // Only these six cards route taps to onClick; any other id would fall into its empty
        // default.
        rlAcademic.setOnClickListener(this);
        rlGallery.setOnClickListener(this);
        rlDirectorMsg.setOnClickListener(this);
        rlComplainTeacher.setOnClickListener(this);
        rlClassTest.setOnClickListener(this);
        rlResult.setOnClickListener(this);

        // Each card gets its background from a separate drawable.
        rlDirectorMsg.setBackgroundResource(R.drawable.bg_box_director);
        rlGallery.setBackgroundResource(R.drawable.bg_box_peach);
        rlAcademic.setBackgroundResource(R.drawable.bg_box_orange);
        rlComplainTeacher.setBackgroundResource(R.drawable.bg_box_teal);
        rlClassTest.setBackgroundResource(R.drawable.bg_box_plum);
        rlResult.setBackgroundResource(R.drawable.bg_box_result);


    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id, so the cases must match the ids registered above.
        switch (v.getId()) {
            case R.id.rl_director_msg:
                Intent intent = new Intent(this, DirectorsMessageActivity.class);
                // The string extra under "id" travels to the next screen; Academics and Gallery
                // pass their own labels the same way.
                intent.putExtra("id", "Director");
                startActivity(intent);
                break;
            case R.id.rl_academic:
                startActivity(new Intent(this, AcademicCalendarActivity.class).putExtra("id", "Academics"));
                break;
            case R.id.rl_gallery:
                startActivity(new Intent(GuestHomeActivity.this, MediaActivity.class).putExtra("id", "Gallery"));
                break;
            case R.id.rl_complain_teacher:
                // Opens the guest query screen with no extras.
                startActivity(new Intent(this, QueryGuestActivity.class));
                break;
            // Both the class-test and result cards open ViewPagerAchievementActivity with no
            // extras, so the screen cannot tell which card was tapped.
            case R.id.rl_ClassTest:
                startActivity(new Intent(this, ViewPagerAchievementActivity.class));
                break;
            case R.id.rl_result:
                startActivity(new Intent(this, ViewPagerAchievementActivity.class));
                break;
            // Taps from any other view are ignored.
            default:
        }
    }
}
