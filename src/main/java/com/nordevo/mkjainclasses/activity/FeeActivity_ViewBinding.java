/*
 * Connects FeeActivity's fields to the views of its layout and later releases them.
 * ButterKnife.bind in the activity creates this class. The constructor resolves each field by its
 * view id under a root view, and unbind nulls the same fields so the activity keeps no view
 * references.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class FeeActivity_ViewBinding implements Unbinder
{
    /**
     * The bound activity. It is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private FeeActivity target;

    @UiThread
    public FeeActivity_ViewBinding(FeeActivity target)
    {
        // Uses the window's decor view as the search root, so every id in the content view is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeeActivity_ViewBinding(FeeActivity target, View source)
    {
        this.target = target;

        // Each lookup needs the id to exist under source with the given type; otherwise
        // ButterKnife throws and the quoted field name appears in the message. Fields assigned
        // before the failing line stay set.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
        target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
        // The id toolbar belongs to the AppBarLayout, while the Toolbar itself is toolbar1.
        // Renaming either id in the layout means changing the matching line here.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'appbar'", AppBarLayout.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
        target.txtPaidAmount = Utils.findRequiredViewAsType(source, R.id.txt_paid_amount, "field 'txtPaidAmount'", TextView.class);
        target.txtPaid = Utils.findRequiredViewAsType(source, R.id.txt_paid, "field 'txtPaid'", TextView.class);
        target.txtDueAmount = Utils.findRequiredViewAsType(source, R.id.txt_due_amount, "field 'txtDueAmount'", TextView.class);
        target.txtDue = Utils.findRequiredViewAsType(source, R.id.txt_due, "field 'txtDue'", TextView.class);
        target.ScrollView = Utils.findRequiredViewAsType(source, R.id.Scroll_view, "field 'ScrollView'", ScrollView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FeeActivity target = this.target;
        // A second unbind call fails here, because the line below has already cleared the
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above catches any later unbind.
        this.target = null;

        // After these assignments, any code in FeeActivity that still uses a view field gets a
        // NullPointerException.
        target.imageViewBack = null;
        target.textViewHead = null;
        target.toolbar1 = null;
        target.appbar = null;
        target.txt = null;
        target.txtAmount = null;
        target.txtPaidAmount = null;
        target.txtPaid = null;
        target.txtDueAmount = null;
        target.txtDue = null;
        target.ScrollView = null;
        target.progressBar = null;
        target.rlMain = null;
        target.coordinatorLayout = null;
    }
}
