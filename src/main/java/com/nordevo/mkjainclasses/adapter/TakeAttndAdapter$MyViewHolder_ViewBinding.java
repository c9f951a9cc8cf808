/*
 * Fills the eight view fields of a TakeAttndAdapter.MyViewHolder from an attendance row and clears
 * them on unbind. Each field is looked up by id, and all but view are also checked against their
 * expected class; a missing or mistyped view stops the lookup with an error naming the field.
 * unbind works once per instance: it drops its target first, so a second call throws
 * IllegalStateException.
 */
package com.nordevo.mkjainclasses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class TakeAttndAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TakeAttndAdapter.MyViewHolder target;

  @UiThread
  public TakeAttndAdapter$MyViewHolder_ViewBinding(TakeAttndAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSNo = Utils.findRequiredViewAsType(source,
        R.id.tvSNo, "field 'tvSNo'", TextView.class);
    // view is typed as a plain View, so only its presence is required, not a particular class.
    target.view = Utils.findRequiredView(source,
        R.id.view, "field 'view'");
    target.tvName = Utils.findRequiredViewAsType(source,
        R.id.tvName, "field 'tvName'", TextView.class);
    target.rbPresent = Utils.findRequiredViewAsType(source,
        R.id.rb_present, "field 'rbPresent'", RadioButton.class);
    target.rbAbsent = Utils.findRequiredViewAsType(source,
        R.id.rb_absent, "field 'rbAbsent'", RadioButton.class);
    target.rbLeave = Utils.findRequiredViewAsType(source,
        R.id.rb_leave, "field 'rbLeave'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source,
        R.id.rg, "field 'rg'", RadioGroup.class);
    // The field cv is filled from the card_view id, not from an id matching its own name.
    target.cv = Utils.findRequiredViewAsType(source,
        R.id.card_view, "field 'cv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeAttndAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSNo = null;
    target.view = null;
    target.tvName = null;
    target.rbPresent = null;
    target.rbAbsent = null;
    target.rbLeave = null;
    target.rg = null;
    target.cv = null;
  }
}
