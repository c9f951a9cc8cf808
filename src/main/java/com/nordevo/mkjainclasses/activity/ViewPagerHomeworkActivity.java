/*
 * Sets up a tabbed homework screen backed by a FragmentPagerAdapter that holds fixed fragment
 * instances. The list fragment is always added as the first tab, and the assign tab is added
 * second only when the stored login data has role 2. The tabs are built once in onCreate, so a
 * role change takes effect only when the screen is opened again.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.fragment.AssignmentFillFragment;
import com.nordevo.mkjainclasses.fragment.AssignmentViewFragment;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Homework screen in tabs: the assignment list for everyone, and the form to assign homework for
 * teachers (role 2) only. The title comes from the "id" extra.
 */
public class ViewPagerHomeworkActivity extends BaseActivity {

    Toolbar toolbar;
    TextView textViewHead;
    ImageView imageViewBack;
    TabLayout tabs;
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        textViewHead = (TextView) findViewById(R.id.textView_head);
        imageViewBack = (ImageView) findViewById(R.id.imageView_back);
        tabs = (TabLayout) findViewById(R.id.tabs);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra falls back to the fixed title "Homework".
        String title = getIntent().getStringExtra("id");
        textViewHead.setText(title != null ? title : "Homework");
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        // Both fragments read the logged-in account from "student_data" themselves.
        Details details = new Gson().fromJson(getSharedPreferences("PREFS", MODE_PRIVATE).getString("student_data", ""), Details.class);

        // Fragments are added before the adapter is attached to the pager, so the tab count is
        // final when the pager first reads it.
        Adapter adapter = new Adapter(getSupportFragmentManager());
        adapter.addFragment(new AssignmentViewFragment(), "Homework");
        // With no stored login data, Gson yields null and only the list tab is shown; any role
        // other than 2 sees the same single tab.
        if (details != null && details.getRole_id() == 2) {
            adapter.addFragment(new AssignmentFillFragment(), "Assign Homework");
        }
        // Attaching the adapter before setupWithViewPager lets the tabs read titles from
        // getPageTitle.
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i of each always belongs to the
     * same tab.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        Adapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instance added earlier; the pager asks for it only when it has no fragment
         * saved for that position.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Tabs appear in the order of calls to this method.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
