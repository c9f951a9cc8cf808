/*
 * Fetches the achievement list once in onCreate and, on a usable reply, groups the entries by
 * their achievement year. showAchievements builds parallel lists of year titles and entry groups
 * and hands them to YearPagerAdapter, which turns each group into one RecyclerView page and each
 * title into its tab label. A failed request, or a reply that is unsuccessful, empty or flagged
 * false, shows a toast and leaves the pager without pages.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.AchievementAdapter;
import com.nordevo.mkjainclasses.model.achievement.AchievementResponse;
import com.nordevo.mkjainclasses.model.achievement.Year;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The school's achievements from ApiInterface.getAchievements, one tab per achievement year in the
 * order the server sends them; each tab lists that year's entries with AchievementAdapter.
 */
public class ViewPagerAchievementActivity extends BaseActivity {

    /**
     * Views are looked up by hand in onCreate; the toolbar is kept but not otherwise used here.
     */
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
        // The header text is fixed here rather than taken from an extra.
        textViewHead.setText("Achievements");
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        // The request starts after the views are set up, because its callback fills the pager and
        // tabs.
        loadAchievements();
    }

    private void loadAchievements() {
        RestClient.getApiService().getAchievements().enqueue(new retrofit2.Callback<AchievementResponse>() {
            @Override
            public void onResponse(retrofit2.Call<AchievementResponse> call, retrofit2.Response<AchievementResponse> response) {
                AchievementResponse achievementResponse = response.body();
                // Every condition must hold before any tab is built: an HTTP success, a body, a
                // true success flag and a non-empty list.
                if (response.isSuccessful() && achievementResponse != null && achievementResponse.getSuccess()
                        && achievementResponse.getYears() != null && !achievementResponse.getYears().isEmpty()) {
                    showAchievements(achievementResponse.getYears());
                } else {
                    // The same toast covers a server error, a false flag and an empty list, so
                    // these cases cannot be told apart on screen.
                    Toast.makeText(ViewPagerAchievementActivity.this, "No achievements found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<AchievementResponse> call, Throwable t) {
                // A network failure differs from an empty reply only in its message; the pager
                // stays empty in both cases.
                Toast.makeText(ViewPagerAchievementActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Groups entries by year while keeping the order in which each year first appears; for
     * example, entries with years A, B, A give two tabs, A with two entries and B with one.
     */
    private void showAchievements(List<Year> years) {
        Map<String, List<Year>> byYear = new LinkedHashMap<>();
        for (Year year : years) {
            // Entries without a year are grouped under an empty key, which becomes a tab with a
            // blank title.
            String key = year.getAchivementYear() != null ? year.getAchivementYear() : "";
            // The group list is created the first time a year appears; later entries of the same
            // year are appended to it.
            if (!byYear.containsKey(key)) {
                byYear.put(key, new ArrayList<Year>());
            }
            byYear.get(key).add(year);
        }
        // keySet and values of a LinkedHashMap iterate in the same order, so title i and page i
        // always describe the same year.
        viewpager.setAdapter(new YearPagerAdapter(new ArrayList<>(byYear.keySet()), new ArrayList<>(byYear.values())));
        // Tabs are linked after the adapter is set, so they take their labels from getPageTitle.
        tabs.setupWithViewPager(viewpager);
    }

    /**
     * Builds each page as a plain view, not a fragment, and relies on the page view itself being
     * the key object the pager tracks.
     */
    private class YearPagerAdapter extends PagerAdapter {
        private final List<String> titles;
        private final List<List<Year>> pages;

        YearPagerAdapter(List<String> titles, List<List<Year>> pages) {
            this.titles = titles;
            this.pages = pages;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A fresh list and adapter are built every time the pager asks for a page; nothing is
            // cached between calls.
            RecyclerView recyclerView = new RecyclerView(ViewPagerAchievementActivity.this);
            recyclerView.setLayoutManager(new LinearLayoutManager(ViewPagerAchievementActivity.this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(new AchievementAdapter(ViewPagerAchievementActivity.this, pages.get(position)));
            // The page must be added to the container here, because the pager only attaches what
            // instantiateItem adds.
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removing the view is enough to release the page, since nothing else holds it.
            container.removeView((View) object);
        }
    }
}
