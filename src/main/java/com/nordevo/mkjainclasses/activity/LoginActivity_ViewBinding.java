/*
 * Wires LoginActivity's view fields to the views with matching ids and later clears them. The
 * one-argument constructor searches from the activity window's decor view, and the two-argument
 * one searches from any given view. unbind nulls every field that binding set and may run only
 * once.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null value to detect a second call.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an error
    // that names the field. vEnrollment and vPassword are held as plain Views, so they skip the
    // type check.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    target.txtLoginIdentity = Utils.findRequiredViewAsType(source, R.id.txtLoginIdentity, "field 'txtLoginIdentity'", TextView.class);
    target.vEnrollment = Utils.findRequiredView(source, R.id.vEnrollment, "field 'vEnrollment'");
    target.editTextEnrollment = Utils.findRequiredViewAsType(source, R.id.editTextEnrollment, "field 'editTextEnrollment'", EditText.class);
    target.rlEnrollment = Utils.findRequiredViewAsType(source, R.id.rlEnrollment, "field 'rlEnrollment'", RelativeLayout.class);
    target.vPassword = Utils.findRequiredView(source, R.id.vPassword, "field 'vPassword'");
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    target.textViewForgotPassword = Utils.findRequiredViewAsType(source, R.id.textViewForgotPassword, "field 'textViewForgotPassword'", TextView.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLogin, "field 'buttonLogin'", Button.class);
    target.btnLoginSecond = Utils.findRequiredViewAsType(source, R.id.btnLoginSecond, "field 'btnLoginSecond'", Button.class);
    target.btnLoginThird = Utils.findRequiredViewAsType(source, R.id.btnLoginThird, "field 'btnLoginThird'", Button.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activityLogin, "field 'activityLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imageBack = null;
    target.imageViewLogo = null;
    target.txtLoginIdentity = null;
    target.vEnrollment = null;
    target.editTextEnrollment = null;
    target.rlEnrollment = null;
    target.vPassword = null;
    target.editTextPassword = null;
    target.rlPassword = null;
    target.textViewForgotPassword = null;
    target.buttonLogin = null;
    target.btnLoginSecond = null;
    target.btnLoginThird = null;
    target.activityLogin = null;
  }
}
