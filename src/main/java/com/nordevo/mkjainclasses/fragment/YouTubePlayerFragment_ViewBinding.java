/*
 * Binds YouTubePlayerFragment's annotated view fields to the views of an inflated layout and
 * clears them again. ButterKnife.bind in the fragment's onCreateView creates this object and
 * returns it as the Unbinder that the fragment stores. The constructor looks up each id in the
 * source view and assigns the result to the matching field. unbind sets those same fields back to
 * null.
 */
package com.nordevo.mkjainclasses.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;

public class YouTubePlayerFragment_ViewBinding implements Unbinder {
  private YouTubePlayerFragment target;

  @UiThread
  public YouTubePlayerFragment_ViewBinding(YouTubePlayerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted field name appears in that error.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textViewHead, "field 'textViewHead'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgViewPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgViewPlaceHolder, "field 'imgViewPlaceHolder'", ImageView.class);
    target.txtNoImages = Utils.findRequiredViewAsType(source, R.id.txtNoImages, "field 'txtNoImages'", TextView.class);
    target.relativeNoImages = Utils.findRequiredViewAsType(source, R.id.relativeNoImages, "field 'relativeNoImages'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouTubePlayerFragment target = this.target;
    // A second call to unbind fails here, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later call takes the branch above.
    this.target = null;

    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar = null;
    target.appbar = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.imgViewPlaceHolder = null;
    target.txtNoImages = null;
    target.relativeNoImages = null;
  }
}
