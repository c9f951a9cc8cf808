/*
 * Connects each field of a LeaveApproveAdapter.MyViewHolder to its view inside a row, and later
 * releases those links. The constructor looks up every view by id in source and stores it in the
 * holder. unbind then nulls the same fields and drops the target. The two run once each, in that
 * order.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class LeaveApproveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a later unbind call
   * knows the bindings are already gone.
   */
  private LeaveApproveAdapter.MyViewHolder target;

  @UiThread
  public LeaveApproveAdapter$MyViewHolder_ViewBinding(LeaveApproveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, and the quoted field name goes into the message. A layout missing any of these ids
    // therefore fails when the holder is created, not when the field is first used.
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    target.textViewStudentName = Utils.findRequiredViewAsType(source, R.id.textViewStudentName, "field 'textViewStudentName'", TextView.class);
    target.txtDateFrom = Utils.findRequiredViewAsType(source, R.id.txtDateFrom, "field 'txtDateFrom'", TextView.class);
    target.textViewDateFrom = Utils.findRequiredViewAsType(source, R.id.textViewDateFrom, "field 'textViewDateFrom'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.txtDateTo = Utils.findRequiredViewAsType(source, R.id.txtDateTo, "field 'txtDateTo'", TextView.class);
    target.textViewDateTo = Utils.findRequiredViewAsType(source, R.id.textViewDateTo, "field 'textViewDateTo'", TextView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txtReason, "field 'txtReason'", TextView.class);
    target.textViewReason = Utils.findRequiredViewAsType(source, R.id.textViewReason, "field 'textViewReason'", TextView.class);
    // rlmain is the one view bound as a RelativeLayout, so the view with this id in the layout
    // must be of that type.
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApproveAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder object outlive its views without keeping them reachable.
    target.txtStudentName = null;
    target.textViewStudentName = null;
    target.txtDateFrom = null;
    target.textViewDateFrom = null;
    target.textViewStatus = null;
    target.txtDateTo = null;
    target.textViewDateTo = null;
    target.txtReason = null;
    target.textViewReason = null;
    target.rlmain = null;
  }
}
