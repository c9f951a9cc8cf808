/*
 * Connects each @BindView field of HomeworkAssignmentActivity to its view and disconnects them
 * again. The one-argument constructor searches the activity's whole window, and the two-argument
 * constructor does the actual lookups by id. unbind nulls the target and every bound field, and
 * can succeed only once per binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

/**
 * ButterKnife.bind(activity) finds this class by its _ViewBinding name and calls the one-argument
 * constructor; the returned Unbinder is this object.
 */
public class HomeworkAssignmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private HomeworkAssignmentActivity target;

  @UiThread
  public HomeworkAssignmentActivity_ViewBinding(HomeworkAssignmentActivity target) {
    // The decor view is the root of the whole window, so any id in the content view set by
    // setContentView can be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkAssignmentActivity_ViewBinding(HomeworkAssignmentActivity target, View source) {
    this.target = target;

    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    // Several fields differ from their ids: textViewHead is R.id.active, imgcaldate is R.id.date
    // and llmain is R.id.ll_login_form. The activity's onClick switches on these ids, not on the
    // field names.
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.active, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rbClasswise = Utils.findRequiredViewAsType(source, R.id.rb_classwise, "field 'rbClasswise'", RadioButton.class);
    target.rbStudentwise = Utils.findRequiredViewAsType(source, R.id.rb_studentwise, "field 'rbStudentwise'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.cls, "field 'txtClass'", TextView.class);
    target.spClasses = Utils.findRequiredViewAsType(source, R.id.sp_classes, "field 'spClasses'", Spinner.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.sec, "field 'txtSection'", TextView.class);
    target.spSections = Utils.findRequiredViewAsType(source, R.id.sp_sections, "field 'spSections'", Spinner.class);
    target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.sp_section, "field 'spSection'", TextView.class);
    target.rlSection = Utils.findRequiredViewAsType(source, R.id.rl_section, "field 'rlSection'", RelativeLayout.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'spSubject'", TextView.class);
    target.rlSubject = Utils.findRequiredViewAsType(source, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    target.editTopic = Utils.findRequiredViewAsType(source, R.id.edit_topic, "field 'editTopic'", EditText.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.editDate = Utils.findRequiredViewAsType(source, R.id.edit_date, "field 'editDate'", EditText.class);
    target.imgcaldate = Utils.findRequiredViewAsType(source, R.id.date, "field 'imgcaldate'", ImageView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    // Bound as an EditText; the activity looks this view up again by the same id and casts it to
    // EditText.
    target.textViewStudentName = Utils.findRequiredViewAsType(source, R.id.textView_student_name, "field 'textViewStudentName'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
    target.editAttachFile = Utils.findRequiredViewAsType(source, R.id.edit_attachFile, "field 'editAttachFile'", EditText.class);
    target.btnAttachFile = Utils.findRequiredViewAsType(source, R.id.btn_attachFile, "field 'btnAttachFile'", ImageView.class);
    target.rlAttachFile = Utils.findRequiredViewAsType(source, R.id.rl_attachFile, "field 'rlAttachFile'", RelativeLayout.class);
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'editDescription'", EditText.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDescription'", RelativeLayout.class);
    target.llmain = Utils.findRequiredViewAsType(source, R.id.ll_login_form, "field 'llmain'", LinearLayout.class);
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnAssign = Utils.findRequiredViewAsType(source, R.id.btn_assign, "field 'btnAssign'", Button.class);
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlmain'", RelativeLayout.class);
    target.activityHomeworkAssignment = Utils.findRequiredViewAsType(source, R.id.activity_homework_assignment, "field 'activityHomeworkAssignment'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkAssignmentActivity target = this.target;
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later call hits the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they do not stay
    // reachable through these fields after unbind.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.rbClasswise = null;
    target.rbStudentwise = null;
    target.rg = null;
    target.txtClass = null;
    target.spClasses = null;
    target.txtSection = null;
    target.spSections = null;
    target.spClass = null;
    target.rlClass = null;
    target.spSection = null;
    target.rlSection = null;
    target.spSubject = null;
    target.rlSubject = null;
    target.editTopic = null;
    target.rlTopic = null;
    target.editDate = null;
    target.imgcaldate = null;
    target.rlDate = null;
    target.textViewStudentName = null;
    target.rlPassword = null;
    target.editAttachFile = null;
    target.btnAttachFile = null;
    target.rlAttachFile = null;
    target.editDescription = null;
    target.rlDescription = null;
    target.llmain = null;
    target.ScrollView = null;
    target.progressBar = null;
    target.btnAssign = null;
    target.rlmain = null;
    target.activityHomeworkAssignment = null;
  }
}
