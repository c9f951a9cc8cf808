/*
 * Binds the nine view fields of ViewAssignmentActivity to views of its layout by id and clears
 * them again on unbind. The constructor fills every field, and unbind sets the same fields to null
 * and forgets the target. A binding can be unbound only once: a second call throws.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class ViewAssignmentActivity_ViewBinding implements Unbinder {
  private ViewAssignmentActivity target;

  @UiThread
  public ViewAssignmentActivity_ViewBinding(ViewAssignmentActivity target) {
    // With only an activity given, the binding searches the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAssignmentActivity_ViewBinding(ViewAssignmentActivity target, View source) {
    // The target is kept so unbind can reach the same fields later; a null target marks the
    // binding as already cleared.
    this.target = target;

    // Each lookup must find a view of the given type under that id; a missing or mismatched view
    // makes construction fail, and the quoted field name appears in the error.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.image_view_back_key, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.image_view_user, "field 'img'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appbar'", AppBarLayout.class);
    target.activityViewAssignment = Utils.findRequiredViewAsType(source, R.id.activity_view_assignment, "field 'activityViewAssignment'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAssignmentActivity target = this.target;
    // Unbinding twice is an error rather than a no-op, because the target has already been
    // forgotten.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so the activity keeps no view
    // references afterwards.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.rl = null;
    target.progressBar = null;
    target.img = null;
    target.toolbar = null;
    target.appbar = null;
    target.activityViewAssignment = null;
    target.recyclerView = null;
  }
}
