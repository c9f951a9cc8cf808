/*
 * Fills the three view fields of a SublistAdapter.MyViewHolder from a row view and clears them
 * again on unbind. The constructor assigns each field by id and fails when a view is absent or of
 * the wrong type. unbind works once per instance: it drops its target reference, and a second call
 * throws IllegalStateException.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class SublistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SublistAdapter.MyViewHolder target;

  @UiThread
  public SublistAdapter$MyViewHolder_ViewBinding(SublistAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up the id in source and checks the view's type; the
    // string names the field in the error message.
    target.txtSubject = Utils.findRequiredViewAsType(source,
        R.id.txtSubject, "field 'txtSubject'", TextView.class);
    target.rlimgmenu1 = Utils.findRequiredViewAsType(source,
        R.id.rlimgmenu1, "field 'rlimgmenu1'", RelativeLayout.class);
    target.rlDirectorMsg = Utils.findRequiredViewAsType(source,
        R.id.rlDirectorMsg, "field 'rlDirectorMsg'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SublistAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what lets a repeated unbind reach the exception
    // above.
    this.target = null;

    target.txtSubject = null;
    target.rlimgmenu1 = null;
    target.rlDirectorMsg = null;
  }
}
