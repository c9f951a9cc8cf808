/*
 * Stand-in for com.google.android.youtube.player.YouTubeThumbnailLoader (YouTube Android Player
 * API); the app uses it only as a type.
 */
package com.google.android.youtube.player;

public interface YouTubeThumbnailLoader {
}
