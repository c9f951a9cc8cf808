/*
 * Connects SyllabusActivity's view fields to its inflated layout and clears them again. The
 * single-argument constructor passes the window's decor view as the search root to the
 * two-argument one. That constructor finds each id under the root and assigns the view, cast to
 * the expected type, to the matching field. unbind nulls those fields and the stored target, and
 * allows only one call.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class SyllabusActivity_ViewBinding implements Unbinder {
  private SyllabusActivity target;

  @UiThread
  public SyllabusActivity_ViewBinding(SyllabusActivity target) {
    // The decor view holds the content set by setContentView(R.layout.activity_syllabus), so
    // binding must happen after that layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyllabusActivity_ViewBinding(SyllabusActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife raises an error naming the quoted field when the id is
    // missing or the view has another type. Every id here must therefore exist in the layout.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.spSubject, "field 'spSubject'", MaterialSpinner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtLastUpdated = Utils.findRequiredViewAsType(source, R.id.txtLastUpdated, "field 'txtLastUpdated'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDownloadPdf = Utils.findRequiredViewAsType(source, R.id.txtDownloadPdf, "field 'txtDownloadPdf'", TextView.class);
    target.imgCloud = Utils.findRequiredViewAsType(source, R.id.imgCloud, "field 'imgCloud'", ImageView.class);
    target.lldownload = Utils.findRequiredViewAsType(source, R.id.lldownload, "field 'lldownload'", LinearLayout.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.llBottomView, "field 'llBottomView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The id activity_time_table fills the field activityTimeTable; the quoted text names the
    // field, not the id.
    target.activityTimeTable = Utils.findRequiredViewAsType(source, R.id.activity_time_table, "field 'activityTimeTable'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyllabusActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here rather than nulling
    // fields through a stale reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; the list must mirror the
    // assignments made in the constructor.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.txtClassName = null;
    target.textViewName = null;
    target.spSubject = null;
    target.webView = null;
    target.txtLastUpdated = null;
    target.txtDate = null;
    target.txtDownloadPdf = null;
    target.imgCloud = null;
    target.lldownload = null;
    target.llBottomView = null;
    target.progressBar = null;
    target.img = null;
    target.rl = null;
    target.activityTimeTable = null;
  }
}
