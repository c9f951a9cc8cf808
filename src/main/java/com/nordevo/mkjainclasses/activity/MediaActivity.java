/*
 * Hosts a three-tab media screen: a ViewPager filled with gallery, video and news fragments, each
 * titled from a string resource, and a TabLayout that builds its tabs from those titles. The back
 * image finishes the activity. The nested adapter keeps fragments and titles in two parallel lists
 * that addFragment fills together, so position n in each list refers to the same page.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.fragment.GalleryFragment;
import com.nordevo.mkjainclasses.fragment.NewsFragment;
import com.nordevo.mkjainclasses.fragment.YouTubePlayerFragment;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.ArrayList;
import java.util.List;

public class MediaActivity extends BaseActivity {
  @BindView(R.id.imageViewBack)
  ImageView imageViewBack;
  @BindView(R.id.textViewHead)
  TextView textViewHead;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tabs)
  TabLayout tabs;
  @BindView(R.id.appbar)
  AppBarLayout appbar;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.rlLoading)
  RelativeLayout rlLoading;
  @BindView(R.id.llEmpty)
  LinearLayout llEmpty;
  NewsFragment newsFragment;
  GalleryFragment galleryFragment;
  YouTubePlayerFragment youTubePlayerFragment;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_media);
    ButterKnife.bind(this);
    imageViewBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    textViewHead.setText(R.string.media);
    textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
    // With three pages, a limit of 2 keeps every other page alive around the current one, so
    // switching tabs does not tear down fragments.
    viewpager.setOffscreenPageLimit(2);
    // The adapter must be set before setupWithViewPager, which creates its tabs from the adapter's
    // page titles.
    setupViewPager(viewpager);
    tabs.setupWithViewPager(viewpager);
  }

  private void setupViewPager(ViewPager viewPager) {
    // The loading overlay is hidden right away because the pages are built synchronously here.
    rlLoading.setVisibility(View.GONE);
    // Page order follows the addFragment calls: gallery at 0, videos at 1, news at 2.
    Adapter adapter = new Adapter(getSupportFragmentManager());
    galleryFragment = new GalleryFragment();
    adapter.addFragment(galleryFragment, getString(R.string.gallery));
    youTubePlayerFragment = new YouTubePlayerFragment();
    adapter.addFragment(youTubePlayerFragment, getString(R.string.videos));

    newsFragment = new NewsFragment();
    adapter.addFragment(newsFragment, getString(R.string.news));
    viewPager.setAdapter(adapter);
  }

  /**
   * The adapter works over fragment instances created up front; getItem returns the stored
   * instance for a position instead of building a new one.
   */
  static class Adapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public Adapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    /**
     * Appending to both lists in one call keeps their sizes equal. getCount reads the fragment
     * list and getPageTitle reads the title list at the same index.
     */
    public void addFragment(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
