/*
 * Stand-in for the YouTube Android Player API (never published to a registry): the reason an
 * initialization failed. The stand-in fails only for an empty developer key.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID
}
