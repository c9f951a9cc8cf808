/*
 * Binds a QueryActivity's view fields from a view tree and clears them again on unbind. One
 * constructor uses the activity window's decor view as the tree, and the other takes any root
 * view. Both assign all of the target's fields in one pass. unbind must come after binding and
 * works only once per instance, because it empties the stored target before it clears the fields.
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

public class QueryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks this binding as already cleared.
   */
  private QueryActivity target;

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target) {
    // Delegates with the window's decor view, which is the root that holds the activity's content,
    // so the layout should already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryActivity_ViewBinding(QueryActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each call passes the source tree, a resource id and a text naming the field, and the result
    // is assigned straight into the activity, so these fields cannot be private there. The toolbar
    // id feeds toolbar1 and activity_query feeds activityQuery.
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
    // The target is read into a local and this.target is nulled before any field is cleared, so a
    // second unbind call hits the null check and throws instead of running again.
    QueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, which drops the activity's references to
    // its views. A field added to one list must also be added to the other.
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
