/*
 * Binds the views of an assignment-entry layout into the fields of AssignmentFillFragment, then
 * lets them go again. The constructor looks up each id in the given source view, checks the view
 * against the field's type, and writes it straight into the fragment's field. unbind drops the
 * fragment reference and sets to null every field the constructor filled. Each instance is meant
 * for one bind followed by one unbind; a second unbind throws.
 */
package com.nordevo.mkjainclasses.fragment;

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

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * One instance serves one bound fragment; the fragment holds it as its Unbinder and calls unbind
 * when its view goes away.
 */
public class AssignmentFillFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are written. It is non-null from construction until unbind, and
   * unbind uses its nullness to spot a repeated call.
   */
  private AssignmentFillFragment target;

  /**
   * Runs on the UI thread with the freshly inflated layout as source. The quoted text in each
   * lookup is the field name ButterKnife puts in its error when the id is missing or the view has
   * another type.
   */
  @UiThread
  public AssignmentFillFragment_ViewBinding(AssignmentFillFragment target, View source) {
    this.target = target;

    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rbClasswise = Utils.findRequiredViewAsType(source, R.id.rb_classwise, "field 'rbClasswise'", RadioButton.class);
    target.rbStudentwise = Utils.findRequiredViewAsType(source, R.id.rb_studentwise, "field 'rbStudentwise'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'txtClass'", TextView.class);
    target.editTopic = Utils.findRequiredViewAsType(source, R.id.editTopic, "field 'editTopic'", EditText.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rlTopic, "field 'rlTopic'", RelativeLayout.class);
    target.editDate = Utils.findRequiredViewAsType(source, R.id.editDate, "field 'editDate'", EditText.class);
    target.imgcaldate = Utils.findRequiredViewAsType(source, R.id.imgcaldate, "field 'imgcaldate'", ImageView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rlDate, "field 'rlDate'", RelativeLayout.class);
    // The field textViewStudentName is checked against EditText.class, so the layout must have an
    // EditText at this id.
    target.textViewStudentName = Utils.findRequiredViewAsType(source, R.id.textViewStudentName, "field 'textViewStudentName'", EditText.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rlPassword, "field 'rlPassword'", RelativeLayout.class);
    target.editAttachFile = Utils.findRequiredViewAsType(source, R.id.editAttachFile, "field 'editAttachFile'", EditText.class);
    // btnAttachFile is bound as an ImageView, not a Button, so the layout's widget at this id must
    // be an ImageView or a subclass of it.
    target.btnAttachFile = Utils.findRequiredViewAsType(source, R.id.btnAttachFile, "field 'btnAttachFile'", ImageView.class);
    target.rlAttachFile = Utils.findRequiredViewAsType(source, R.id.rlAttachFile, "field 'rlAttachFile'", RelativeLayout.class);
    target.editDescription = Utils.findRequiredViewAsType(source, R.id.editDescription, "field 'editDescription'", EditText.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rlDescription, "field 'rlDescription'", RelativeLayout.class);
    target.llmain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llmain'", LinearLayout.class);
    // The field is named ScrollView, the same as its type; inside the fragment the field name
    // hides the class name in plain references.
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.btnAssign = Utils.findRequiredViewAsType(source, R.id.btnAssign, "field 'btnAssign'", Button.class);
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
    target.activityHomeworkAssignment = Utils.findRequiredViewAsType(source, R.id.activity_homework_assignment, "field 'activityHomeworkAssignment'", CoordinatorLayout.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", TextView.class);
    // Spinners come in two kinds here: sp_class, sp_section and sp_subject must be
    // MaterialSpinner, while sp_classes and sp_sections are plain Spinner. Changing a widget in
    // the layout needs the matching class changed here and in the fragment.
    target.spClass = Utils.findRequiredViewAsType(source, R.id.sp_class, "field 'spClass'", MaterialSpinner.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.rlSection = Utils.findRequiredViewAsType(source, R.id.rl_section, "field 'rlSection'", RelativeLayout.class);
    target.rlSubject = Utils.findRequiredViewAsType(source, R.id.rl_subject, "field 'rlSubject'", RelativeLayout.class);
    target.spClasses = Utils.findRequiredViewAsType(source, R.id.sp_classes, "field 'spClasses'", Spinner.class);
    target.spSections = Utils.findRequiredViewAsType(source, R.id.sp_sections, "field 'spSections'", Spinner.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.sp_section, "field 'spSection'", MaterialSpinner.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.sp_subject, "field 'spSubject'", MaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentFillFragment target = this.target;
    // A second call fails loudly instead of doing nothing, which shows up code that unbinds twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the fragment
    // even while the fields below are being reset.
    this.target = null;

    // Each field set in the constructor is reset here, so the fragment keeps no views of the
    // destroyed layout; after this point any use of these fields in the fragment sees null.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.rbClasswise = null;
    target.rbStudentwise = null;
    target.rg = null;
    target.txtClass = null;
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
    target.txtSection = null;
    target.spClass = null;
    target.rlClass = null;
    target.rlSection = null;
    target.rlSubject = null;
    target.spClasses = null;
    target.spSections = null;
    target.spSection = null;
    target.spSubject = null;
  }
}
