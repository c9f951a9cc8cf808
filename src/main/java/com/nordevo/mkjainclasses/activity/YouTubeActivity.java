/*
 * Plays one video in a YouTube player view with a caption below it. onCreate reads the video id
 * and caption from the intent extras, then starts player initialization with this activity as the
 * listener. The outcome arrives in one of the two callbacks. On success the player is configured
 * for landscape fullscreen and either resumes or loads the video. On failure the activity shows a
 * recovery dialog or a toast.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nordevo.mkjainclasses.R;

public class YouTubeActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {
    /**
     * Request code handed to the recovery error dialog.
     */
    public static final int RECOVERY_REQUEST = 1;
    private String videoId;
    YouTubePlayerView playerView;
    TextView titleView;


    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube);
        playerView = (YouTubePlayerView) findViewById(R.id.playerView);
        titleView = (TextView) findViewById(R.id.titleView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caption is read only when the video id key exists. Without that key, both stay
            // null and nothing plays.
            if (extras.containsKey("KEY_VIDEO_ID")) {
                videoId = extras.getString("KEY_VIDEO_ID");
                description = extras.getString("description");
                titleView.setText(description);
            }
        }

        // Looks up the same view that playerView already holds and initializes it with this
        // activity as the callback.
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.playerView);
        youTubePlayerView.initialize(getString(R.string.google_maps_key), this);

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {

        player.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);


        if (videoId != null) {
            // A restored player already holds the video, so it only resumes. Otherwise loadVideo
            // fetches the video and starts it.
            if (wasRestored) {
                player.play();
            } else {
                player.loadVideo(videoId);
            }
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // Recoverable errors get the library's own dialog. All other errors get a long toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            Toast.makeText(this, R.string.error_player, Toast.LENGTH_LONG).show();
        }
    }
}
