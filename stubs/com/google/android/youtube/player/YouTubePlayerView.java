// Stand-in for the YouTube Android Player API's YouTubePlayerView: a non-empty key gives a player, else failure.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import embed.EmbeddedPlayer;
import ipc.PlayerService;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(developerKey)) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else {
                // wasRestored is always false in this stub, while the YouTube API passes true when
                // the player was restored from saved state.
                listener.onInitializationSuccess(this, new EmbeddedPlayer(new PlayerService()), false);
            }
        });
    }
}
