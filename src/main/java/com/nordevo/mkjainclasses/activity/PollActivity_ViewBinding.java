/*
 * Connects each @BindView field of PollActivity to its view and later clears those references. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. Both constructors assign all 29 fields in one pass. unbind then nulls
 * the same fields and can succeed only once per instance.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class PollActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks this binding as spent.
     */
    private PollActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run, as
     * it does in PollActivity.onCreate before ButterKnife.bind.
     */
    @UiThread
    public PollActivity_ViewBinding(PollActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view by id under source and casts it to the field's type. The quoted
     * field name is used in the exception thrown when the view is missing or is of another type.
     */
    @UiThread
    public PollActivity_ViewBinding(PollActivity target, View source) {
        this.target = target;

        // Fields are assigned directly; this works because the bound fields in PollActivity are
        // not private and share this package.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
        target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
        target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.imageViewBack1 = Utils.findRequiredViewAsType(source, R.id.imageViewBack1, "field 'imageViewBack1'", ImageView.class);
        target.textViewHead1 = Utils.findRequiredViewAsType(source, R.id.textViewHead1, "field 'textViewHead1'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
        target.EditAnswer = Utils.findRequiredViewAsType(source, R.id.EditAnswer, "field 'EditAnswer'", EditText.class);
        target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ScrollView.class);
        target.txtStandard = Utils.findRequiredViewAsType(source, R.id.txtStandard, "field 'txtStandard'", TextView.class);
        target.textviewSubmit = Utils.findRequiredViewAsType(source, R.id.textviewSubmit, "field 'textviewSubmit'", TextView.class);
        target.rlcalendar = Utils.findRequiredViewAsType(source, R.id.rlcalendar, "field 'rlcalendar'", RelativeLayout.class);
        target.txtSections = Utils.findRequiredViewAsType(source, R.id.txtSections, "field 'txtSections'", TextView.class);
        target.textSection = Utils.findRequiredViewAsType(source, R.id.textSection, "field 'textSection'", TextView.class);
        target.rlSection = Utils.findRequiredViewAsType(source, R.id.rlSection, "field 'rlSection'", RelativeLayout.class);
        target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", TextView.class);
        target.textViewSkip = Utils.findRequiredViewAsType(source, R.id.textViewSkip, "field 'textViewSkip'", TextView.class);
        target.rlRemarks = Utils.findRequiredViewAsType(source, R.id.rlRemarks, "field 'rlRemarks'", RelativeLayout.class);
        target.llinfo = Utils.findRequiredViewAsType(source, R.id.llinfo, "field 'llinfo'", LinearLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", LinearLayout.class);
        target.activityQuery = Utils.findRequiredViewAsType(source, R.id.activityQuery, "field 'activityQuery'", RelativeLayout.class);
        // llButton is cast to android.widget.GridLayout, so the layout element with this id must
        // be that class; PollActivity adds the option rows to it.
        target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", GridLayout.class);
        target.PollImage = Utils.findRequiredViewAsType(source, R.id.PollImage, "field 'PollImage'", ImageView.class);
        target.PollQues = Utils.findRequiredViewAsType(source, R.id.PollQues, "field 'PollQues'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.rlno = Utils.findRequiredViewAsType(source, R.id.rlno, "field 'rlno'", RelativeLayout.class);
    }

    /**
     * Releases the view references held in the activity's fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        PollActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // After this, any access to these fields in PollActivity, such as a network callback
        // touching progressBar, meets null.
        target.imageViewBack = null;
        target.textViewHead = null;
        target.toolbar1 = null;
        target.appbar = null;
        target.imageViewBack1 = null;
        target.textViewHead1 = null;
        target.rg = null;
        target.txt = null;
        target.EditAnswer = null;
        target.ScrollView = null;
        target.txtStandard = null;
        target.textviewSubmit = null;
        target.rlcalendar = null;
        target.txtSections = null;
        target.textSection = null;
        target.rlSection = null;
        target.txtRemarks = null;
        target.textViewSkip = null;
        target.rlRemarks = null;
        target.llinfo = null;
        target.llBottomView = null;
        target.activityQuery = null;
        target.llButton = null;
        target.PollImage = null;
        target.PollQues = null;
        target.progressBar = null;
        target.rl = null;
        target.img = null;
        target.rlno = null;
    }
}
