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

/**
 * Fills the holder's view fields from the row layout and clears them again on unbind.
 */
public class ViewAssignmentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ViewAssignmentAdapter.MyViewHolder target;

  @UiThread
  public ViewAssignmentAdapter$MyViewHolder_ViewBinding(ViewAssignmentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup names the field so a missing or mistyped view reports which binding failed.
    target.imgnotes = Utils.a(source, R.id.imgnotes, "field 'imgnotes'", ImageView.class);
    target.rlimage = Utils.a(source, R.id.rlimage, "field 'rlimage'", RelativeLayout.class);
    target.txtSub = Utils.a(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtsub = Utils.a(source, R.id.txtsub, "field 'txtsub'", TextView.class);
    target.txtTopic = Utils.a(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.txtClass = Utils.a(source, R.id.txtClass, "field 'txtClass'", TextView.class);
    target.textClass = Utils.a(source, R.id.textClass, "field 'textClass'", TextView.class);
    target.txtdescription = Utils.a(source, R.id.txtdescription, "field 'txtdescription'", TextView.class);
    target.textDescription = Utils.a(source, R.id.textDescription, "field 'textDescription'", TextView.class);
    target.rlcontent = Utils.a(source, R.id.rlcontent, "field 'rlcontent'", RelativeLayout.class);
    // Bound as a plain View, so no cast is applied.
    target.view = Utils.a(source, R.id.view, "field 'view'");
    target.AssignedBy = Utils.a(source, R.id.AssignedBy, "field 'AssignedBy'", TextView.class);
    target.Assigner = Utils.a(source, R.id.Assigner, "field 'Assigner'", TextView.class);
    target.txtdate = Utils.a(source, R.id.txtdate, "field 'txtdate'", TextView.class);
    target.imgAttach = Utils.a(source, R.id.imgAttach, "field 'imgAttach'", ImageView.class);
    target.txtDownloadPdf = Utils.a(source, R.id.txtDownloadPdf, "field 'txtDownloadPdf'", TextView.class);
    target.rlAttach = Utils.a(source, R.id.rlAttach, "field 'rlAttach'", RelativeLayout.class);
    target.rlmain = Utils.a(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAssignmentAdapter.MyViewHolder target = this.target;
    // Unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so later calls see the cleared
    // state.
    this.target = null;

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
