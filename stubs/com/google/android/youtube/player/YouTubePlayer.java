/*
 * Stand-in for the YouTube Android Player API (never published to a registry): the player
 * interface with the members the app calls (release, loadVideo, the full-screen flags),
 * plus its nested Provider and OnInitializedListener. Written from the app's calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

    /** Stops the player; it cannot be used afterwards (calls throw IllegalStateException). */
    void release();

    /** Loads the video with the given id; the stand-in shows the id as text. */
    void loadVideo(String videoId);

    void setFullscreenControlFlags(int flags);

    void addFullscreenControlFlag(int flag);

    /** Something that can be initialized into a player (the player fragment). */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
