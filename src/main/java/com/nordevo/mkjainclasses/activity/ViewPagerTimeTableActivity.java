/*
 * A logged-out user is sent to the login role picker, and any deep link is first handed to
 * Utils.setSavedValue. For a logged-in user, onCreate takes class, section, role and user from the
 * stored login data, lets a link's class_id and section_id override class and section, then
 * requests the time table only when online. The reply's list of week days drives
 * WeekDayPagerAdapter: one tab per day, titled by its week name, and a RecyclerView of that day's
 * periods per page. The loading and empty views switch between request start, success and failure.
 */
package com.nordevo.mkjainclasses.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.TimeTableAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.timetable.TimeTableResponse;
import com.nordevo.mkjainclasses.model.timetable.TimeTablesData;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Time table with one tab per week day, each listing that day's periods. A student sees the time
 * table of the class and section stored at login (periods show the teacher); a teacher (role 2)
 * sees the periods registered to them (periods show class and section). A time table push link
 * can name the class and section instead.
 */
public class ViewPagerTimeTableActivity extends BaseActivity {

    ImageView imageViewBack;
    TextView textViewHead;
    Toolbar toolbar;
    TabLayout tabs;
    AppBarLayout appbar;
    ViewPager viewpager;
    ProgressBar progressBar;
    RelativeLayout rlLoading;
    LinearLayout llEmpty;
    CoordinatorLayout coordinatorLayout;

    /**
     * These four values make up the whole request; they stay 0 when no login data is stored.
     */
    int classId, sectionId, roleId, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_time_table);
        // Binding must run before any field is used, because the next lines already write to the
        // header views.
        new ViewPagerTimeTableActivity_ViewBinding(this);
        textViewHead.setText("Time Table");
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        // Data is only present when the screen was opened from a link; a normal launch has none.
        Uri data = getIntent().getData();
        // The login check comes before any request, so a link followed while logged out never
        // queries the server.
        if (!Utils.isLoggedIn(this)) {
            if (data != null) {
                // The link is handed to Utils.setSavedValue before leaving, so it is not lost on
                // the way through login.
                Utils.setSavedValue(data.toString());
            }
            // A new task is used, so the picker does not sit on top of this closing screen.
            NavigationManager.startActivityInNewTask(this, LoginSelectionActivity.class);
            finish();
            // Without this return, the rest of onCreate would still run on a finishing activity
            // and start a request.
            return;
        }

        // The stored login data supplies the default class, section, role and user for the
        // request.
        Details details = new Gson().fromJson(getSharedPreferences("PREFS", MODE_PRIVATE).getString("student_data", ""), Details.class);
        if (details != null) {
            userId = details.getUserID();
            roleId = details.getRole_id();
            // a teacher asks for their periods in every class (class 0), unless a link names one
            classId = roleId == 2 ? 0 : details.getClass_id();
            sectionId = roleId == 2 ? 0 : details.getSection_id();
        }
        // Both parameters must be present; a link with only one of them keeps the values from
        // login.
        if (data != null && data.getQueryParameter("class_id") != null && data.getQueryParameter("section_id") != null) {
            // If section_id fails to parse after class_id has parsed, the link's class is kept
            // with the login section, for example class_id=5 with a bad section_id gives class 5
            // and the stored section.
            try {
                classId = Integer.parseInt(data.getQueryParameter("class_id"));
                sectionId = Integer.parseInt(data.getQueryParameter("section_id"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // When offline, no request is made and the empty view is shown at once with a snackbar.
        if (InternetStatus.getInstance(this).isOnline()) {
            loadTimeTable();
        } else {
            rlLoading.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet_title, R.string.no_internet_subtitle);
        }
    }

    /**
     * Closes the screen; it is the back action for the header.
     */
    void onViewClicked() {
        finish();
    }

    /**
     * Each call resets the views to the loading state before the request goes out.
     */
    private void loadTimeTable() {
        rlLoading.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        // Order matches the API method: class, section, role, then user.
        RestClient.getApiService().getTimeTables(classId, sectionId, roleId, userId).enqueue(new Callback<TimeTableResponse>() {
            @Override
            public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                rlLoading.setVisibility(View.GONE);
                TimeTableResponse timeTableResponse = response.body();
                // Tabs are built only for a successful, flagged and non-empty reply; every other
                // case ends in the empty view.
                if (response.isSuccessful() && timeTableResponse != null && timeTableResponse.getSuccess()
                        && timeTableResponse.getTimeTablesData() != null && !timeTableResponse.getTimeTablesData().isEmpty()) {
                    viewpager.setAdapter(new WeekDayPagerAdapter(timeTableResponse.getTimeTablesData()));
                    tabs.setupWithViewPager(viewpager);
                } else {
                    // The loading overlay was already hidden above, so only the empty view needs
                    // to be shown.
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                // A network failure shows the same empty view as an empty reply.
                rlLoading.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * One page per week day; each page is a list of that day's periods.
     */
    private class WeekDayPagerAdapter extends PagerAdapter {
        private final List<TimeTablesData> days;

        /**
         * Holds the list from the reply itself; the adapter does not copy it.
         */
        WeekDayPagerAdapter(List<TimeTablesData> days) {
            this.days = days;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Every page is a new list; its layout manager and adapter are not shared between
            // pages.
            RecyclerView recyclerView = new RecyclerView(ViewPagerTimeTableActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(ViewPagerTimeTableActivity.this, LinearLayoutManager.VERTICAL, false));
            // TimeTableAdapter shows the teacher for user type 3 and class - section for 2.
            recyclerView.setAdapter(new TimeTableAdapter(ViewPagerTimeTableActivity.this, days.get(position).getTime_tables(), roleId == 2 ? 2 : 3));
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come straight from the server's week name for each day.
            return days.get(position).getWeek_name();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view is both the tracked key and the child to remove, which matches
            // isViewFromObject.
            container.removeView((View) object);
        }
    }
}
