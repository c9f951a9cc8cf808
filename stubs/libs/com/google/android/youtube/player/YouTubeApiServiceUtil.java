/*
 * Stand-in for com.google.android.youtube.player.YouTubeApiServiceUtil (YouTube Android Player
 * API): the stand-in player needs no YouTube app, so the service is always available.
 */
package com.google.android.youtube.player;

import android.content.Context;

public final class YouTubeApiServiceUtil {
    private YouTubeApiServiceUtil() {
    }

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SUCCESS;
    }
}
