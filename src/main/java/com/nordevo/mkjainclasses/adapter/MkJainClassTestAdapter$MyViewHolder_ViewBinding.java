/*
 * Links the six text-view fields of MkJainClassTestAdapter.MyViewHolder to views found by id in a
 * row, and unlinks them again. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class MkJainClassTestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MkJainClassTestAdapter.MyViewHolder target;

  @UiThread
  public MkJainClassTestAdapter$MyViewHolder_ViewBinding(MkJainClassTestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so the row layout must contain
    // all six ids. txtDate and txtdate are separate ids that differ only in case.
    target.txtTestType = Utils.findRequiredViewAsType(source, R.id.txtTestType, "field 'txtTestType'", TextView.class);
    target.txtsub = Utils.findRequiredViewAsType(source, R.id.txtsub, "field 'txtsub'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtdate = Utils.findRequiredViewAsType(source, R.id.txtdate, "field 'txtdate'", TextView.class);
    target.txtDownloadQuesPaper = Utils.findRequiredViewAsType(source, R.id.txtDownloadQuesPaper, "field 'txtDownloadQuesPaper'", TextView.class);
    target.txtDownloadSolution = Utils.findRequiredViewAsType(source, R.id.txtDownloadSolution, "field 'txtDownloadSolution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MkJainClassTestAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row's views reachable.
    target.txtTestType = null;
    target.txtsub = null;
    target.txtDate = null;
    target.txtdate = null;
    target.txtDownloadQuesPaper = null;
    target.txtDownloadSolution = null;
  }
}
