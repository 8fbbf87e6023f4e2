// Stand-in for the YouTube Android Player API's embedded player: a YouTubePlayer backed by a PlayerService.
package embed;

import com.google.android.youtube.player.YouTubePlayer;

import ipc.PlayerService;

public class EmbeddedPlayer implements YouTubePlayer {
    public final PlayerService service;

    public EmbeddedPlayer(PlayerService service) {
        this.service = service;
    }
}
