/*
 * Fills NewsDetailActivity's @BindView fields with views found by id and clears them again in
 * unbind. Each lookup is required and checked against the field's type, and the field description
 * string is used in the error when the lookup fails.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole content set by
        // setContentView, which must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        // Every id here has to exist in the layout passed to setContentView, with the matching
        // view class.
        target.imageViewNewsDetail = Utils.findRequiredViewAsType(source, R.id.imageViewNewsDetail, "field 'imageViewNewsDetail'", ImageView.class);
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.imageViewShare = Utils.findRequiredViewAsType(source, R.id.imageViewShare, "field 'imageViewShare'", ImageView.class);
        target.rlEventImage = Utils.findRequiredViewAsType(source, R.id.rlEventImage, "field 'rlEventImage'", RelativeLayout.class);
        target.textViewNewsHeadline = Utils.findRequiredViewAsType(source, R.id.textViewNewsHeadline, "field 'textViewNewsHeadline'", TextView.class);
        target.txtNewsDescription = Utils.findRequiredViewAsType(source, R.id.txtNewsDescription, "field 'txtNewsDescription'", TextView.class);
        target.activityEventDetails = Utils.findRequiredViewAsType(source, R.id.activityEventDetails, "field 'activityEventDetails'", RelativeLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target reference first marks the binding as cleared before the fields are
        // nulled.
        this.target = null;

        target.imageViewNewsDetail = null;
        target.imageViewBack = null;
        target.imageViewShare = null;
        target.rlEventImage = null;
        target.textViewNewsHeadline = null;
        target.txtNewsDescription = null;
        target.activityEventDetails = null;
        target.coordinatorLayout = null;
        target.textViewDate = null;
    }
}
