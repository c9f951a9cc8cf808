/*
 * Finds each of the work report activity's bound views by id in a root view, casts it to the
 * declared type and stores it in the matching field. unbind sets those fields back to null. The
 * one-argument constructor uses the activity's window decor view as the root. No click methods are
 * bound here, so no listeners are registered, and unbind has nothing to detach. The activity
 * attaches its own handlers after ButterKnife.bind returns.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class WorkReportActivity_ViewBinding implements Unbinder {
  private WorkReportActivity target;

  @UiThread
  public WorkReportActivity_ViewBinding(WorkReportActivity target) {
    // Delegates with the decor view, so setContentView must already have run or every lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkReportActivity_ViewBinding(WorkReportActivity target, View source) {
    // Held only so unbind can clear the same activity's fields later.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message. Binding stops at the first failure, leaving the fields before it
    // assigned.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textView_head, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.EditField = Utils.findRequiredViewAsType(source, R.id.EditField, "field 'EditField'", EditText.class);
    target.inputField = Utils.findRequiredViewAsType(source, R.id.inputField, "field 'inputField'", TextInputLayout.class);
    target.EditDescription = Utils.findRequiredViewAsType(source, R.id.EditDescription, "field 'EditDescription'", EditText.class);
    target.inputDescription = Utils.findRequiredViewAsType(source, R.id.inputDescription, "field 'inputDescription'", TextInputLayout.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'editRemark'", EditText.class);
    target.inputRemark = Utils.findRequiredViewAsType(source, R.id.inputRemark, "field 'inputRemark'", TextInputLayout.class);
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    // The class literal here is the widget type, even though the activity's field of that type
    // carries the same name.
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
    target.EditDate = Utils.findRequiredViewAsType(source, R.id.EditDate, "field 'EditDate'", EditText.class);
    target.inputDate = Utils.findRequiredViewAsType(source, R.id.inputDate, "field 'inputDate'", TextInputLayout.class);
    target.imgcaldate = Utils.findRequiredViewAsType(source, R.id.imgcaldate, "field 'imgcaldate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target first makes a second call fail with IllegalStateException rather
    // than clearing again.
    WorkReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field of the activity is null, so the activity must not touch those
    // views after unbind.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.EditField = null;
    target.inputField = null;
    target.EditDescription = null;
    target.inputDescription = null;
    target.editRemark = null;
    target.inputRemark = null;
    target.llmain = null;
    target.ScrollView = null;
    target.progressBar = null;
    target.btnSend = null;
    target.rlmain = null;
    target.EditDate = null;
    target.inputDate = null;
    target.imgcaldate = null;
  }
}
