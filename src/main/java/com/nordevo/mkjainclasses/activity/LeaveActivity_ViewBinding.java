/*
 * Connects LeaveActivity's view fields to the views in its layout and disconnects them again. The
 * one-argument constructor passes the window's decor view as the search root to the two-argument
 * one, which looks up each id and assigns the cast view to the matching field. unbind reverses
 * this by nulling every field it set.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class LeaveActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value afterwards marks the bindings as cleared.
   */
  private LeaveActivity target;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // The decor view is the top of the window's view tree, so ids from the content layout are
    // found beneath it only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's helper throws an IllegalStateException naming the
    // quoted field if the id is absent or the view has a different type. A layout change that
    // drops one of these ids therefore fails when binding.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.txtSelectDate = Utils.findRequiredViewAsType(source, R.id.txtSelectDate, "field 'txtSelectDate'", TextView.class);
    target.txtDateFrom = Utils.findRequiredViewAsType(source, R.id.txtDateFrom, "field 'txtDateFrom'", TextView.class);
    target.imgcaldate = Utils.findRequiredViewAsType(source, R.id.imgcaldate, "field 'imgcaldate'", ImageView.class);
    target.rldateFrom = Utils.findRequiredViewAsType(source, R.id.rldateFrom, "field 'rldateFrom'", RelativeLayout.class);
    target.txtDateTo = Utils.findRequiredViewAsType(source, R.id.txtDateTo, "field 'txtDateTo'", TextView.class);
    target.imgcaldateto = Utils.findRequiredViewAsType(source, R.id.imgcaldateto, "field 'imgcaldateto'", ImageView.class);
    target.rldateTo = Utils.findRequiredViewAsType(source, R.id.rldateTo, "field 'rldateTo'", RelativeLayout.class);
    target.EditReason = Utils.findRequiredViewAsType(source, R.id.EditReason, "field 'EditReason'", EditText.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApply, "field 'btnApply'", Button.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", RelativeLayout.class);
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
    target.activityLeave = Utils.findRequiredViewAsType(source, R.id.activityLeave, "field 'activityLeave'", CoordinatorLayout.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveActivity target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later call hit the check above.
    this.target = null;

    // Nulling the fields releases the activity's view references; any of these fields read after
    // unbind is null.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.txtSelectDate = null;
    target.txtDateFrom = null;
    target.imgcaldate = null;
    target.rldateFrom = null;
    target.txtDateTo = null;
    target.imgcaldateto = null;
    target.rldateTo = null;
    target.EditReason = null;
    target.btnApply = null;
    target.ll = null;
    target.llmain = null;
    target.rlmain = null;
    target.activityLeave = null;
    target.txtReason = null;
    target.progressBar = null;
    target.imgView = null;
  }
}
