/*
 * Connects ten view fields of GalleryFragment to views of its inflated layout and nulls the same
 * ten fields on unbind. The caller passes the fragment's root view, constructs the binding once
 * and calls unbind once when the views go away. Several field names differ from their layout ids,
 * so a renamed id must be changed here and not just in the field.
 */
package com.nordevo.mkjainclasses.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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

/**
 * Copies each view from the inflated layout into the fragment fields. Every id is required, so a
 * missing or wrongly typed view makes binding fail.
 */
public class GalleryFragment_ViewBinding implements Unbinder {
  /**
   * The target reference is what marks the binding as live; unbind sets it to null.
   */
  private GalleryFragment target;

  /**
   * A fragment has no window of its own, so the caller must pass the inflated root view as the
   * search root.
   */
  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    // Lookups run under source only, so every id must be in the fragment's own layout.
    target.txtNoImages = Utils.findRequiredViewAsType(source, R.id.txt_no_images, "field 'txtNoImages'", TextView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.txt_head, "field 'textViewHead'", TextView.class);
    target.imgViewPlaceHolder = Utils.findRequiredViewAsType(source, R.id.img_view_placeholder, "field 'imgViewPlaceHolder'", ImageView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imageViewBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field name and its id differ: the "no images" container is found under rl_nolive.
    target.relativeNoImages = Utils.findRequiredViewAsType(source, R.id.rl_nolive, "field 'relativeNoImages'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The root CoordinatorLayout is bound like any other view, so the layout's root must carry
    // this id.
    target.activityGallery2 = Utils.findRequiredViewAsType(source, R.id.activity_gallery2, "field 'activityGallery2'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail, even one made while this call is still
    // running.
    this.target = null;

    // The fields are cleared so the fragment holds no views after unbinding.
    target.txtNoImages = null;
    target.textViewHead = null;
    target.imgViewPlaceHolder = null;
    target.imageViewBack = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.relativeNoImages = null;
    target.toolbar = null;
    target.appbar = null;
    target.activityGallery2 = null;
  }
}
