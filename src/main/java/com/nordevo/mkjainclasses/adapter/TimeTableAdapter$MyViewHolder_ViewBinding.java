/*
 * Fills the four text view fields of a TimeTableAdapter.MyViewHolder from a timetable row and
 * clears them on unbind. Each view is found by id and checked to be a TextView, failing with the
 * field's name when it is absent. unbind may run only once, because it drops its target before
 * clearing the fields and a second call throws IllegalStateException.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class TimeTableAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TimeTableAdapter.MyViewHolder target;

  @UiThread
  public TimeTableAdapter$MyViewHolder_ViewBinding(TimeTableAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtSubjectName = Utils.findRequiredViewAsType(source,
        R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.txtTimePeriod = Utils.findRequiredViewAsType(source,
        R.id.txtTimePeriod, "field 'txtTimePeriod'", TextView.class);
    target.txtTeacherName = Utils.findRequiredViewAsType(source,
        R.id.txtTeacherName, "field 'txtTeacherName'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source,
        R.id.txtDuration, "field 'txtDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the check above catches a repeated call.
    this.target = null;

    target.txtSubjectName = null;
    target.txtTimePeriod = null;
    target.txtTeacherName = null;
    target.txtDuration = null;
  }
}
