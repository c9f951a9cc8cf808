/*
 * Wires each annotated view field of ViewAssignmentAdapter.MyViewHolder to its view in the row
 * layout, and clears those fields again on unbind. The constructor looks up every id under the
 * given source view, checking both presence and type, and keeps the holder so that unbind can null
 * the same fields. A binding can be cleared only once.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class ViewAssignmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the binding as already
   * cleared.
   */
  private ViewAssignmentAdapter.MyViewHolder target;

  @UiThread
  public ViewAssignmentAdapter$MyViewHolder_ViewBinding(ViewAssignmentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing or the view has
    // another class, so a layout change fails at bind time rather than at first use.
    target.imgnotes = Utils.findRequiredViewAsType(source, R.id.imgnotes, "field 'imgnotes'", ImageView.class);
    target.rlimage = Utils.findRequiredViewAsType(source, R.id.rlimage, "field 'rlimage'", RelativeLayout.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    // txtSub and txtsub are separate ids and separate fields; they differ only in letter case.
    target.txtsub = Utils.findRequiredViewAsType(source, R.id.txtsub, "field 'txtsub'", TextView.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'txtClass'", TextView.class);
    target.textClass = Utils.findRequiredViewAsType(source, R.id.textClass, "field 'textClass'", TextView.class);
    target.txtdescription = Utils.findRequiredViewAsType(source, R.id.txtdescription, "field 'txtdescription'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.rlcontent = Utils.findRequiredViewAsType(source, R.id.rlcontent, "field 'rlcontent'", RelativeLayout.class);
    // Bound as a plain View, so there is no class check for this one.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.AssignedBy = Utils.findRequiredViewAsType(source, R.id.AssignedBy, "field 'AssignedBy'", TextView.class);
    target.Assigner = Utils.findRequiredViewAsType(source, R.id.Assigner, "field 'Assigner'", TextView.class);
    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txtdate, "field 'txtdate'", TextView.class);
    target.imgAttach = Utils.findRequiredViewAsType(source, R.id.imgAttach, "field 'imgAttach'", ImageView.class);
    target.txtDownloadPdf = Utils.findRequiredViewAsType(source, R.id.txtDownloadPdf, "field 'txtDownloadPdf'", TextView.class);
    target.rlAttach = Utils.findRequiredViewAsType(source, R.id.rlAttach, "field 'rlAttach'", RelativeLayout.class);
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAssignmentAdapter.MyViewHolder target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above also trips if unbind is entered
    // again.
    this.target = null;

    // Nulling drops the holder's references to the row views; the holder must not use these fields
    // after unbind.
    target.imgnotes = null;
    target.rlimage = null;
    target.txtSub = null;
    target.txtsub = null;
    target.txtTopic = null;
    target.txtClass = null;
    target.textClass = null;
    target.txtdescription = null;
    target.textDescription = null;
    target.rlcontent = null;
    target.view = null;
    target.AssignedBy = null;
    target.Assigner = null;
    target.txtdate = null;
    target.imgAttach = null;
    target.txtDownloadPdf = null;
    target.rlAttach = null;
    target.rlmain = null;
  }
}
