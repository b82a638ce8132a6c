/*
 * Stand-in for the YouTube Android Player API (never published to a registry): the player
 * fragment for androidx. Plain behaviour: initialize(key, listener) reports success right away
 * (synchronously, wasRestored = false) for a non-empty key and failure for an empty or null one.
 * Its view is a plain TextView showing the id of the video loaded; release() empties it and
 * stops the player. Tests read the loaded id from that TextView (getView()).
 */
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    private String loadedVideoId = "";
    private TextView textView;
    /** The player whose video is shown; releasing another player leaves the text alone. */
    private Player showing;

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            // This calls back before initialize returns. The real fragment reports later, on the
            // main thread, after connecting to the YouTube app.
            listener.onInitializationSuccess(this, new Player(), false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        textView.setText(loadedVideoId);
        textView.setTextColor(Color.WHITE);
        return textView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        textView = null;
    }

    private void show(Player player, String videoId) {
        showing = player;
        loadedVideoId = videoId;
        if (textView != null) {
            textView.setText(videoId);
        }
    }

    private final class Player implements YouTubePlayer {
        private boolean released;

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }

        @Override
        public void release() {
            if (!released) {
                released = true;
                if (showing == this) {
                    show(null, "");
                }
            }
        }

        @Override
        public void loadVideo(String videoId) {
            checkNotReleased();
            show(this, videoId == null ? "" : videoId);
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            checkNotReleased();
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
            checkNotReleased();
        }
    }
}
