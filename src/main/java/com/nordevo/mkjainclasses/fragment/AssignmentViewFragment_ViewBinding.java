/*
 * Binds the ten views of the assignment-list layout into the fields of AssignmentViewFragment,
 * then lets them go again. The constructor looks up each id in the source view, checks its type
 * and writes the field. unbind drops the fragment reference and sets to null every field it set; a
 * second unbind throws.
 */
package com.nordevo.mkjainclasses.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class AssignmentViewFragment_ViewBinding implements Unbinder {
  private AssignmentViewFragment target;

  /**
   * Created through ButterKnife.bind in the fragment's onCreateView, right after inflation, so
   * these fields are set before onViewCreated uses them.
   */
  @UiThread
  public AssignmentViewFragment_ViewBinding(AssignmentViewFragment target, View source) {
    this.target = target;

    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.activityViewAssignment = Utils.findRequiredViewAsType(source, R.id.activity_view_assignment, "field 'activityViewAssignment'", CoordinatorLayout.class);
    // The fragment changes this view's settings straight after binding, so the layout must have a
    // WebView at this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentViewFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the fragment's view fields are null, and callbacks that touch them
    // afterwards would find no view.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar = null;
    target.appbar = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.img = null;
    target.rl = null;
    target.activityViewAssignment = null;
    target.webView = null;
  }
}
