/*
 * Binds the timetable activity's views by id to its fields and wires the back image's click to the
 * activity's onViewClicked. unbind undoes all of this. The one-argument constructor searches the
 * window's decor view, while the two-argument one accepts any root view. The binding keeps the
 * target and the clickable view so that unbind can clear the fields and detach the listener.
 * unbind may run only once.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class ViewPagerTimeTableActivity_ViewBinding implements Unbinder {
  private ViewPagerTimeTableActivity target;

  /**
   * Kept only so unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View viewImageViewBack;

  @UiThread
  public ViewPagerTimeTableActivity_ViewBinding(ViewPagerTimeTableActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerTimeTableActivity_ViewBinding(final ViewPagerTimeTableActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    viewImageViewBack = view;
    // ButterKnife's debouncing listener ignores a second click arriving before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup both finds and casts, so a missing id or a view of another class
    // throws at bind time.
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textView_head, "field 'textViewHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second call fail with IllegalStateException instead
    // of clearing twice.
    ViewPagerTimeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar = null;
    target.tabs = null;
    target.appbar = null;
    target.viewpager = null;
    target.progressBar = null;
    target.rlLoading = null;
    target.llEmpty = null;
    target.coordinatorLayout = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
