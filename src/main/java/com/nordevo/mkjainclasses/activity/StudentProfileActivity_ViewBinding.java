/*
 * Looks up each view of StudentProfileActivity's layout by id, assigns it to the activity's
 * matching field, and clears those fields again on unbind. ButterKnife.bind(this) in the
 * activity's onCreate reaches the one-argument constructor. That constructor searches the window's
 * decor view, while the two-argument one searches any given root. The target reference doubles as
 * the binding's state: unbind nulls it first, so a second unbind throws.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.nordevo.mkjainclasses.R;

public class StudentProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private StudentProfileActivity target;

    @UiThread
    public StudentProfileActivity_ViewBinding(StudentProfileActivity target) {
        // The decor view is the search root, so this must run after setContentView has installed
        // the layout, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentProfileActivity_ViewBinding(StudentProfileActivity target, View source) {
        // The target is stored before any lookup so unbind later clears the same object.
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class, and the quoted field name appears in that error. A failure part-way leaves the
        // earlier fields already assigned.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
        target.spinnerAccount = Utils.findRequiredViewAsType(source, R.id.spinnerAccount, "field 'spinnerAccount'", Spinner.class);
        target.imageViewOption = Utils.findRequiredViewAsType(source, R.id.imageViewOption, "field 'imageViewOption'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.imageViewStudentImage = Utils.findRequiredViewAsType(source, R.id.imageViewStudentImage, "field 'imageViewStudentImage'", CircleImageView.class);
        target.textviewStandar = Utils.findRequiredViewAsType(source, R.id.textviewStandar, "field 'textviewStandar'", TextView.class);
        target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
        target.txtStudentRollNo = Utils.findRequiredViewAsType(source, R.id.txtStudentRollNo, "field 'txtStudentRollNo'", TextView.class);
        target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'txtClass'", TextView.class);
        target.textViewClass = Utils.findRequiredViewAsType(source, R.id.textViewClass, "field 'textViewClass'", TextView.class);
        target.llClass = Utils.findRequiredViewAsType(source, R.id.llClass, "field 'llClass'", LinearLayout.class);
        target.txtSection = Utils.findRequiredViewAsType(source, R.id.txtSection, "field 'txtSection'", TextView.class);
        target.textViewSection = Utils.findRequiredViewAsType(source, R.id.textViewSection, "field 'textViewSection'", TextView.class);
        target.llSection = Utils.findRequiredViewAsType(source, R.id.llSection, "field 'llSection'", LinearLayout.class);
        target.txtfatherName = Utils.findRequiredViewAsType(source, R.id.txtfatherName, "field 'txtfatherName'", TextView.class);
        target.textViewfatherName = Utils.findRequiredViewAsType(source, R.id.textViewfatherName, "field 'textViewfatherName'", TextView.class);
        target.llfatherName = Utils.findRequiredViewAsType(source, R.id.llfatherName, "field 'llfatherName'", LinearLayout.class);
        target.txtmotherName = Utils.findRequiredViewAsType(source, R.id.txtmotherName, "field 'txtmotherName'", TextView.class);
        target.textViewmotherName = Utils.findRequiredViewAsType(source, R.id.textViewmotherName, "field 'textViewmotherName'", TextView.class);
        target.llMotherName = Utils.findRequiredViewAsType(source, R.id.llMotherName, "field 'llMotherName'", LinearLayout.class);
        target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txtIdCard, "field 'txtIdCard'", TextView.class);
        target.txtIdCardView = Utils.findRequiredViewAsType(source, R.id.txtIdCardView, "field 'txtIdCardView'", TextView.class);
        target.llIdCard = Utils.findRequiredViewAsType(source, R.id.llIdCard, "field 'llIdCard'", LinearLayout.class);
        target.txtFatherNo = Utils.findRequiredViewAsType(source, R.id.txtFatherNo, "field 'txtFatherNo'", TextView.class);
        target.textViewFatherNo = Utils.findRequiredViewAsType(source, R.id.textViewFatherNo, "field 'textViewFatherNo'", TextView.class);
        target.llFatherNo = Utils.findRequiredViewAsType(source, R.id.llFatherNo, "field 'llFatherNo'", LinearLayout.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.rlview = Utils.findRequiredViewAsType(source, R.id.rlview, "field 'rlview'", LinearLayout.class);
        // The root layout itself is bound as well, found by the same id lookup as the child views.
        target.activityStudentProfile = Utils.findRequiredViewAsType(source, R.id.activity_student_profile, "field 'activityStudentProfile'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second call fails at the check above, even
        // though the fields are already null.
        this.target = null;

        // Nulls the same 32 fields the constructor bound, dropping the activity's references to
        // its views; any code touching them afterwards sees null.
        target.imageViewBack = null;
        target.textViewHead = null;
        target.spinnerAccount = null;
        target.imageViewOption = null;
        target.rlTop = null;
        target.imageViewStudentImage = null;
        target.textviewStandar = null;
        target.txtStudentName = null;
        target.txtStudentRollNo = null;
        target.txtClass = null;
        target.textViewClass = null;
        target.llClass = null;
        target.txtSection = null;
        target.textViewSection = null;
        target.llSection = null;
        target.txtfatherName = null;
        target.textViewfatherName = null;
        target.llfatherName = null;
        target.txtmotherName = null;
        target.textViewmotherName = null;
        target.llMotherName = null;
        target.txtIdCard = null;
        target.txtIdCardView = null;
        target.llIdCard = null;
        target.txtFatherNo = null;
        target.textViewFatherNo = null;
        target.llFatherNo = null;
        target.txtAddress = null;
        target.textViewAddress = null;
        target.llAddress = null;
        target.rlview = null;
        target.activityStudentProfile = null;
    }
}
