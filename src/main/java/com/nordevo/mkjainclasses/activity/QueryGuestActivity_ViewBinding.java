/*
 * Connects a QueryGuestActivity's annotated view fields to views found under a root and later
 * detaches them. The single-argument constructor picks the window's decor view as the root and
 * forwards to the two-argument one, which fills all fields at once. unbind reverses that exactly
 * once. It assigns the same fields, ids and types as the activity's @BindView declarations.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class QueryGuestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so null means the
   * bindings were already released.
   */
  private QueryGuestActivity target;

  @UiThread
  public QueryGuestActivity_ViewBinding(QueryGuestActivity target) {
    // The decor view is the top of the window's hierarchy and contains the content view, so this
    // form fits a call made after setContentView, as onCreate does through ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryGuestActivity_ViewBinding(QueryGuestActivity target, View source) {
    this.target = target;

    // The fields are package-private in QueryGuestActivity, so this class in the same package can
    // write them directly. The ids match the @BindView annotations, with R.id.toolbar feeding
    // toolbar1.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    target.spClass = Utils.findRequiredViewAsType(source, R.id.spClass, "field 'spClass'", MaterialSpinner.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rlClass, "field 'rlClass'", RelativeLayout.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.spSection, "field 'spSection'", MaterialSpinner.class);
    target.rlSection = Utils.findRequiredViewAsType(source, R.id.rlSection, "field 'rlSection'", RelativeLayout.class);
    target.EditMobileNo = Utils.findRequiredViewAsType(source, R.id.EditMobileNo, "field 'EditMobileNo'", EditText.class);
    target.rlMobileNo = Utils.findRequiredViewAsType(source, R.id.rlMobileNo, "field 'rlMobileNo'", RelativeLayout.class);
    target.editEnquiry = Utils.findRequiredViewAsType(source, R.id.editEnquiry, "field 'editEnquiry'", EditText.class);
    target.rlEnquiry = Utils.findRequiredViewAsType(source, R.id.rlEnquiry, "field 'rlEnquiry'", RelativeLayout.class);
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.activityQuery = Utils.findRequiredViewAsType(source, R.id.activity_query, "field 'activityQuery'", RelativeLayout.class);
    target.rlSubject = Utils.findRequiredViewAsType(source, R.id.rlSubject, "field 'rlSubject'", RelativeLayout.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.spType, "field 'spType'", MaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy plus early nulling makes unbind one-shot: any later call throws
    // IllegalStateException.
    QueryGuestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same set of fields the constructor filled, in the same order, so the activity no
    // longer holds these views.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.editName = null;
    target.rlName = null;
    target.editEmail = null;
    target.rlEmail = null;
    target.spClass = null;
    target.rlClass = null;
    target.spSection = null;
    target.rlSection = null;
    target.EditMobileNo = null;
    target.rlMobileNo = null;
    target.editEnquiry = null;
    target.rlEnquiry = null;
    target.ScrollView = null;
    target.progressBar = null;
    target.btnSubmit = null;
    target.activityQuery = null;
    target.rlSubject = null;
    target.spType = null;
  }
}
