/*
 * Fills the player activity's view fields by looking up each id in a source view, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set. findRequiredViewAsType throws when an id is missing
 * or has the wrong type, and its message names the field given in the quoted text. The target
 * reference doubles as the bound/unbound flag.
 */
package com.nordevo.mkjainclasses.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.PlayPauseButton;

public class MusicPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, so a second unbind call can be detected.
   */
  private MusicPlayerActivity target;

  @UiThread
  public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target) {
    // The decor view is the root of the window, so it covers every id in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target, View source) {
    this.target = target;

    // The id must resolve to an ImageView; R.id.Image_ is the back arrow the activity wires to
    // onBackPressed.
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.Image_, "field 'imageViewBack'", ImageView.class);
    target.textViewHead = Utils.findRequiredViewAsType(source, R.id.textHeader, "field 'textViewHead'", TextView.class);
    target.toolbar1 = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar1'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.imgMusic = Utils.findRequiredViewAsType(source, R.id.musicImg, "field 'imgMusic'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.songElapsedTime = Utils.findRequiredViewAsType(source, R.id.songElapsedTime, "field 'songElapsedTime'", TextView.class);
    target.songDuration = Utils.findRequiredViewAsType(source, R.id.songDuration, "field 'songDuration'", TextView.class);
    target.previous = Utils.findRequiredViewAsType(source, R.id.previous, "field 'previous'", ImageView.class);
    // Cast to the custom PlayPauseButton type, whose played flag and animation the activity
    // toggles.
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", PlayPauseButton.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", Button.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_music, "field 'txtTitle'", TextView.class);
    target.txtSongName = Utils.findRequiredViewAsType(source, R.id.txt_song_name, "field 'txtSongName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPlayerActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step fails the binding
    // already counts as cleared.
    this.target = null;

    // Each view field is nulled so the activity no longer holds the views after unbinding.
    target.imageViewBack = null;
    target.textViewHead = null;
    target.toolbar1 = null;
    target.appbar = null;
    target.imgMusic = null;
    target.seekBar = null;
    target.songElapsedTime = null;
    target.songDuration = null;
    target.previous = null;
    target.play = null;
    target.next = null;
    target.pause = null;
    target.coordinatorLayout = null;
    target.txtTitle = null;
    target.txtSongName = null;
  }
}
