/*
 * Drives the video player screen under Robolectric through two paths. With an empty API key no
 * player is created and back closes the screen. With a saved history row, playback starts at the
 * stored position, advances with looper time and stops advancing after back.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quatato.videoplayer.movielite.classes.MyApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import embed.EmbeddedPlayer;
import ipc.PlayerService;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerScreenTest {

    /**
     * The video id goes in the videoUrl extra. setup() takes the activity through create, start,
     * resume and visible, and idling the main looper then runs anything posted during startup, so
     * callers get a fully started screen.
     */
    private VideoPlayerScreen open(String videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerScreen.class)
                .putExtra("videoName", "Title").putExtra("videoThumb", "thumb")
                .putExtra("videoUrl", videoId).putExtra("videoDescp", "descp");
        VideoPlayerScreen screen = Robolectric.buildActivity(VideoPlayerScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void emptyKeyReportsFailureAndBackLeaves() {
        // Robolectric builds a fresh application for each test, so the empty key set here does not
        // reach the second test.
        Main_Screen.createDatabase(RuntimeEnvironment.getApplication());
        ((MyApplication) RuntimeEnvironment.getApplication()).apiKey = "";

        VideoPlayerScreen screen = open("vid1");
        assertNull(screen.youTubePlayer);

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keyFromConfigPlaysFromSavedPositionAndPausesOnBack() throws Exception {
        Main_Screen.createDatabase(RuntimeEnvironment.getApplication())
                .insertHistory("Title", "thumb", "vid1", "descp", 600000, 42000);

        VideoPlayerScreen screen = open("vid1");
        PlayerService service = ((EmbeddedPlayer) screen.youTubePlayer).service;
        assertEquals("vid1", service.videoId);
        // 42000 is the last value given to insertHistory for vid1, and playback starts there.
        assertEquals(42000, service.getCurrentPosition());

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // 47000 is the 42000 start plus 5000 ms of idled looper time, so the position grows one
        // millisecond per millisecond of clock.
        assertEquals(47000, service.getCurrentPosition());

        screen.onBackPressed();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The position is still 47000 after three more seconds, so back pauses playback rather
        // than letting it run on.
        assertEquals(47000, service.getCurrentPosition());
    }
}
