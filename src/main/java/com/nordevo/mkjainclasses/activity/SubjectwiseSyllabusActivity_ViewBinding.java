/*
 * Connects SubjectwiseSyllabusActivity's view fields to its inflated layout and later clears them.
 * The one-argument constructor passes the window's decor view as the search root to the
 * two-argument constructor. That constructor finds each id under the root and assigns the view,
 * cast to its expected type, to the matching field. unbind nulls the same fields and the stored
 * target, and may be called only once.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SubjectwiseSyllabusActivity_ViewBinding implements Unbinder {
  private SubjectwiseSyllabusActivity target;

  @UiThread
  public SubjectwiseSyllabusActivity_ViewBinding(SubjectwiseSyllabusActivity target) {
    // The decor view contains the content set by setContentView, so binding must happen after the
    // layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectwiseSyllabusActivity_ViewBinding(SubjectwiseSyllabusActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: ButterKnife raises an error naming the quoted field if the id is
    // absent or the view has another type. Each id here must therefore exist in
    // activity_subjectwisesyllabus.
    target.spClass = Utils.findRequiredViewAsType(source, R.id.spClass, "field 'spClass'", MaterialSpinner.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.spSection, "field 'spSection'", MaterialSpinner.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rlClass, "field 'rlClass'", RelativeLayout.class);
    target.rlSection = Utils.findRequiredViewAsType(source, R.id.rlSection, "field 'rlSection'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectwiseSyllabusActivity target = this.target;
    // The first call sets target to null, so a second call throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; this list must mirror the
    // assignments in the constructor.
    target.spClass = null;
    target.spSection = null;
    target.ll = null;
    target.recyclerView = null;
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.progressBar = null;
    target.rlClass = null;
    target.rlSection = null;
    target.coordinatorLayout = null;
    target.img = null;
    target.rl = null;
  }
}
