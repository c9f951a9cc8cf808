/*
 * Binds and releases AchievementListActivity's coordinator layout field for ButterKnife. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks the view up by id. unbind nulls the field and forgets the target.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class AchievementListActivity_ViewBinding implements Unbinder {
  private AchievementListActivity target;

  @UiThread
  public AchievementListActivity_ViewBinding(AchievementListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementListActivity_ViewBinding(AchievementListActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementListActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
  }
}
