/*
 * Binds LoginSelectionActivity's annotated view fields by looking each id up under a root view and
 * assigning it with a type check, and sets them all back to null in unbind. The single-argument
 * constructor uses the window's decor view as that root, so it must run after the content view is
 * set. unbind may succeed only once per binding.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class LoginSelectionActivity_ViewBinding implements Unbinder {
  private LoginSelectionActivity target;

  @UiThread
  public LoginSelectionActivity_ViewBinding(LoginSelectionActivity target) {
    // The decor view contains the whole layout set by setContentView, so every id below is
    // searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectionActivity_ViewBinding(LoginSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.textViewWelcome = Utils.findRequiredViewAsType(source, R.id.textViewWelcome, "field 'textViewWelcome'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.imagePrincipleLogin = Utils.findRequiredViewAsType(source, R.id.imagePrincipleLogin, "field 'imagePrincipleLogin'", ImageView.class);
    target.txtPrinciple = Utils.findRequiredViewAsType(source, R.id.txtPrinciple, "field 'txtPrinciple'", TextView.class);
    target.rlprinciple = Utils.findRequiredViewAsType(source, R.id.rlprinciple, "field 'rlprinciple'", RelativeLayout.class);
    target.imageTeacherLogin = Utils.findRequiredViewAsType(source, R.id.imageTeacherLogin, "field 'imageTeacherLogin'", ImageView.class);
    target.txtTeacher = Utils.findRequiredViewAsType(source, R.id.txtTeacher, "field 'txtTeacher'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rlTeacher, "field 'rlTeacher'", RelativeLayout.class);
    target.imageStudentLogin = Utils.findRequiredViewAsType(source, R.id.imageStudentLogin, "field 'imageStudentLogin'", ImageView.class);
    target.txtStudent = Utils.findRequiredViewAsType(source, R.id.txtStudent, "field 'txtStudent'", TextView.class);
    target.rlStudent = Utils.findRequiredViewAsType(source, R.id.rlStudent, "field 'rlStudent'", RelativeLayout.class);
    target.rlSelection = Utils.findRequiredViewAsType(source, R.id.rlSelection, "field 'rlSelection'", RelativeLayout.class);
    target.relativelayoutContent = Utils.findRequiredViewAsType(source, R.id.relativelayoutContent, "field 'relativelayoutContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSelectionActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call reaches the check above.
    this.target = null;

    // Every bound field is set back to null so the activity keeps no reference to these views
    // after unbinding.
    target.textViewWelcome = null;
    target.txt = null;
    target.imagePrincipleLogin = null;
    target.txtPrinciple = null;
    target.rlprinciple = null;
    target.imageTeacherLogin = null;
    target.txtTeacher = null;
    target.rlTeacher = null;
    target.imageStudentLogin = null;
    target.txtStudent = null;
    target.rlStudent = null;
    target.rlSelection = null;
    target.relativelayoutContent = null;
  }
}
