/*
 * Streams one audio track into a MediaPlayer and drives a play/pause button, a seek bar and
 * elapsed and total time labels. The track id comes from the launching Intent's extras. The first
 * play press runs the Player task, which resets and prepares the shared player in the background,
 * then sets prepareState to 1 and starts playback on the main thread. Later presses only resume or
 * pause that same player. While it plays, updateProgress reposts itself every second to refresh
 * the bar as a percentage, and touching the bar maps that percentage back to milliseconds;
 * onDestroy cancels the task, stops the loop and releases the player.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.PlayPauseButton;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MusicPlayerActivity extends AppCompatActivity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, View.OnClickListener, View.OnTouchListener {
  private final Handler handler = new Handler();
  @BindView(R.id.Image_)
  ImageView imageViewBack;
  @BindView(R.id.textHeader)
  TextView textViewHead;
  @BindView(R.id.toolbar)
  Toolbar toolbar1;
  @BindView(R.id.appbar)
  AppBarLayout appbar;
  @BindView(R.id.musicImg)
  ImageView imgMusic;
  @BindView(R.id.seekbar)
  SeekBar seekBar;
  @BindView(R.id.songElapsedTime)
  TextView songElapsedTime;
  @BindView(R.id.songDuration)
  TextView songDuration;
  @BindView(R.id.previous)
  ImageView previous;
  @BindView(R.id.play)
  PlayPauseButton play;
  @BindView(R.id.next)
  ImageView next;
  @BindView(R.id.pause)
  Button pause;
  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout coordinatorLayout;
  @BindView(R.id.txt_title_music)
  TextView txtTitle;
  @BindView(R.id.txt_song_name)
  TextView txtSongName;

  String songName, songTitle;

  /**
   * Handed to setDataSource as-is, so it must be a path or URL the player can open; it stays null
   * when the Intent carries no "id" extra.
   */
  String songId;
  private MediaPlayer mediaPlayer;
  private SeekBar seekBarAlt;
  /**
   * Track length in ms, captured only after a successful prepare; the seek and progress math turn
   * it into a 0-100 percentage scale.
   */
  private int trackDuration;
  ProgressDialog progressDialog;
  /**
   * 0 means not prepared (or the last prepare failed) and 1 means prepared; it decides whether a
   * play press starts a Player task or resumes, and whether seek-bar touches seek at all.
   */
  int prepareState;
  Player playerTask;
  String songUrl = "https://media.example/despacito.mp3";
  private boolean userStarted = false;
  private double elapsedMillis = 0;
  private double durationMillis = 0;
  /**
   * One shared instance is reposted each tick, so handler.removeCallbacks in onDestroy can cancel
   * the pending update.
   */
  private final Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      updateProgress();
    }
  };
  private final View.OnClickListener playClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      userStarted = true;
      // The button's played flag is the toggle state: when it is not set, this press means play,
      // otherwise it means pause.
      if (!play.isPlayed()) {
        play.setPlayed(true);
        play.startAnimation();
        //check to ensure a song is being prepared or has been prepared for playback
        if (prepareState == 0) {
          playerTask = new Player();
          playerTask.execute(songId);
        } else {
          //resume player if we have a reference to it
          if (mediaPlayer != null)
            startPlayback();
        }
      } else {
        play.setPlayed(false);
        play.startAnimation();

        pausePlayback();
      }
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
        }
      }, 200);

    }
  };
  private Handler delayHandler = new Handler();
  private int skipForwardMillis = 5000;
  private int skipBackMillis = 5000;
  private Runnable seekUpdater = new Runnable() {
    @Override
    public void run() {

      elapsedMillis = mediaPlayer.getCurrentPosition();

      seekBarAlt.setProgress((int) elapsedMillis);
      delayHandler.postDelayed(this, 100);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_music_player);
    ButterKnife.bind(this);
    Intent i = getIntent();
    if (getIntent().hasExtra("id")) {
      songId = i.getStringExtra("id");
      songName = i.getStringExtra("song");
      songTitle = i.getStringExtra("title");
    }
    progressDialog = new ProgressDialog(this);
    prepareState = 0;
    progressDialog.setMessage("Loading...");
    progressDialog.setCancelable(false);
    mediaPlayer = new MediaPlayer();
    txtSongName.setText(songName);
    txtTitle.setText(songTitle);

    play = (PlayPauseButton) findViewById(R.id.play);
    pause = (Button) findViewById(R.id.pause);

    seekBar = (SeekBar) findViewById(R.id.seekbar);

    play.setOnClickListener(this);
    pause.setOnClickListener(this);

    seekBar.setOnTouchListener(this);
    mediaPlayer.setOnBufferingUpdateListener(this);
    mediaPlayer.setOnCompletionListener(this);

    // A View keeps only one click listener, so this replaces the activity listener set above: play
    // presses go to playClickListener, while pause presses still reach onClick.
    play.setOnClickListener(playClickListener);

    mediaPlayer.setOnInfoListener(this);
    imageViewBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  @Override
  public void onBufferingUpdate(MediaPlayer mp, int percent) {

    // The buffered percent goes straight into secondary progress, on the same percentage scale
    // updateProgress uses for the primary progress.
    seekBar.setSecondaryProgress(percent);

    System.out.println(percent);

  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // The update loop stops by itself here, because updateProgress reschedules only while
    // isPlaying is true.
    seekBar.setProgress(0);
  }

  @Override
  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    // Shows the non-cancelable loading dialog while playback stalls to buffer and hides it when
    // buffering ends; returning true reports the info as handled.
    switch (what) {
      //if playback has stalled and then restarted
      case MediaPlayer.MEDIA_INFO_BUFFERING_START:
        progressDialog.show();
        break;
      case MediaPlayer.MEDIA_INFO_BUFFERING_END:
        progressDialog.dismiss();
        break;
      default:break;
    }
    return true;
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.play:
        if (prepareState == 0) {
          playerTask = new Player();
          playerTask.execute(songId);
        } else {
          //resume player if we have a reference to it
          if (mediaPlayer != null)
            startPlayback();
        }
        break;

      case R.id.pause:
        pausePlayback();
        break;
    }

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Playback is stopped explicitly because leaving the screen does not pause the player by
    // itself.
    mediaPlayer.stop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // cancel(true) may interrupt a prepare that is still running in the background.
    if (playerTask != null)
      playerTask.cancel(true);
    // Dismissed so the dialog does not outlive its window.
    progressDialog.dismiss();
    handler.removeCallbacks(progressUpdater);
    // After release the player cannot be used again, which is why this runs last.
    mediaPlayer.release();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Before a prepare succeeds, touches pass through without seeking; returning false here and
    // below lets the SeekBar still move its thumb itself.
    if (prepareState == 0)
      return false;
    durationMillis = mediaPlayer.getDuration();  // gets the song length in milliseconds from URL

    elapsedMillis = mediaPlayer.getCurrentPosition();

    //Check whether player is playing
    if (mediaPlayer.isPlaying()) {
      SeekBar sb = (SeekBar) v;


      // Integer division happens first: with trackDuration 215000 and progress 40, 215000 / 100 *
      // 40 = 86000 ms.
      mediaPlayer.seekTo(trackDuration / 100 * sb.getProgress());
      // The label shows the position read before the seek; for 86000 ms, toMinutes gives 1 and 86
      // - 60 = 26 seconds, so it reads "01:26".
      songElapsedTime.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) elapsedMillis), TimeUnit.MILLISECONDS.toSeconds((long) elapsedMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) elapsedMillis))));
    } else {
      // The same percentage seek applies while paused, so the position moves without resuming
      // playback.
      SeekBar sb = (SeekBar) v;
      mediaPlayer.seekTo(trackDuration / 100 * sb.getProgress());
      songElapsedTime.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) elapsedMillis), TimeUnit.MILLISECONDS.toSeconds((long) elapsedMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) elapsedMillis))));
    }

    return false;
  }

  /**
   * One tick of the refresh loop; startPlayback starts it, and it reschedules only while the
   * player is playing, so a pause or completion ends it.
   */
  private void updateProgress() {
    if (mediaPlayer != null) {

      durationMillis = mediaPlayer.getDuration();  // gets the song length in milliseconds from URL

      // The bar progress below is a 0-100 percentage: a position of 86000 in a 215000 ms track
      // gives 86000 / 215000 * 100 = 40.
      elapsedMillis = mediaPlayer.getCurrentPosition();


      //Check whether player is playing
      if (mediaPlayer.isPlaying()) {

        //set seek handlers progress
        seekBar.setProgress((int) ((float) mediaPlayer.getCurrentPosition() / trackDuration * 100));
        // For 215000 ms the total label reads "03:35": 3 minutes, then 215 - 180 = 35 seconds.
        songDuration.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) durationMillis), TimeUnit.MILLISECONDS.toSeconds((long) durationMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) durationMillis))));
        // Displaying time completed playing
        songElapsedTime.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) elapsedMillis), TimeUnit.MILLISECONDS.toSeconds((long) elapsedMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) elapsedMillis))));

        // Schedules the next tick one second later on the main-thread handler.
        handler.postDelayed(progressUpdater, 1000);
      }
    }
  }

  //resume stopped playback
  private void startPlayback() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
      // Restarts the once-a-second refresh loop, which stopped when the player was paused.
      updateProgress();
    }
  }

  //pause playback
  private void pausePlayback() {
    if (mediaPlayer != null) {
      mediaPlayer.pause();
    }

  }

  /**
   * Prepares the shared MediaPlayer off the main thread; setDataSource may be called only on an idle
   * player, so each run first resets the player a failed run or an early call left behind.
   */
  class Player extends AsyncTask<String, Void, Boolean> {

    @Override
    protected Boolean doInBackground(String... strings) {
      Boolean prepared;

      try {

        mediaPlayer.reset();
        //set the data source as the streamUrl
        mediaPlayer.setDataSource(strings[0]);

        //prepare synchronously, this task already runs in the background
        mediaPlayer.prepare();
        // The duration is read here, right after prepare, so trackDuration holds it before
        // onPostExecute starts playback.
        trackDuration = mediaPlayer.getDuration();
        prepared = true;
      } catch (IllegalArgumentException e) {
        prepared = false;
        e.printStackTrace();
      } catch (SecurityException e) {
        prepared = false;
        e.printStackTrace();
      } catch (IllegalStateException e) {
        prepared = false;
        e.printStackTrace();
      } catch (IOException e) {
        prepared = false;
        e.printStackTrace();
      }

      return prepared;
    }

    @Override
    protected void onPostExecute(Boolean prepared) {
      super.onPostExecute(prepared);
      // Dismisses the dialog that onPreExecute showed, whatever the result.
      progressDialog.dismiss();

      // A failed prepare puts prepareState back to 0, so the next play press starts a new Player
      // task instead of resuming.
      if (prepared)
        prepareState = 1;
      else
        prepareState = 0;

      //start playing song on successful preparation
      if (prepared)
        startPlayback();
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Runs on the main thread before doInBackground; the dialog was made non-cancelable in
      // onCreate.
      progressDialog.show();

    }
  }
}
