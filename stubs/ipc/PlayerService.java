// Stand-in for the YouTube Android Player API's player service: plays a loaded video on the clock.
package ipc;

import android.os.RemoteException;
import android.os.SystemClock;

public class PlayerService {
    // Nothing here knows a video's real length, so every loaded video lasts ten minutes.
    public static final int VIDEO_LENGTH_MS = 10 * 60 * 1000;

    public String videoId;
    public boolean fullscreen;
    private int positionMs;
    private long playingSince = -1;

    // Loads the video and plays it from startMs, as the real player's loadVideo does.
    public void loadVideo(String videoId, int startMs) throws RemoteException {
        this.videoId = videoId;
        positionMs = startMs;
        playingSince = SystemClock.uptimeMillis();
    }

    public void setFullscreen(boolean fullscreen) throws RemoteException {
        this.fullscreen = fullscreen;
    }

    public void pause() throws RemoteException {
        positionMs = getCurrentPosition();
        playingSince = -1;
    }

    public int getDuration() throws RemoteException {
        return videoId == null ? 0 : VIDEO_LENGTH_MS;
    }

    public int getCurrentPosition() throws RemoteException {
        if (playingSince < 0) {
            return positionMs;
        }
        return (int) Math.min(positionMs + SystemClock.uptimeMillis() - playingSince, getDuration());
    }
}
