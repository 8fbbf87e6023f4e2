/*
 * Checks resume-watching end to end. A history row saved at 42 s of a 600 s video makes the player
 * start at 42 s. After 18 s of play, pressing back and confirming stores 60 s, and the main screen
 * then lists the row with progress 10. The second test checks that a row whose total time is 0
 * shows progress 0.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quatato.videoplayer.movielite.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import embed.EmbeddedPlayer;
import ipc.PlayerService;
import models.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class ResumeWatchingTest {

    @Test
    public void resumesAtSavedPositionSavesOnExitAndMainShowsProgress() throws Exception {
        // The arguments are title, thumb, video id, description, total time of 600000 ms and saved
        // position of 42000 ms. The order follows the getters asserted later.
        Main_Screen.createDatabase(RuntimeEnvironment.getApplication())
                .insertHistory("Title", "thumb", "vid1", "descp", 600000, 42000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerScreen.class)
                .putExtra("videoName", "Title").putExtra("videoThumb", "thumb")
                .putExtra("videoUrl", "vid1").putExtra("videoDescp", "descp");
        VideoPlayerScreen player = Robolectric.buildActivity(VideoPlayerScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // In this setup the player object is an EmbeddedPlayer, whose service reports the playback
        // position.
        PlayerService service = ((EmbeddedPlayer) player.youTubePlayer).service;
        assertEquals(42000, service.getCurrentPosition());

        // 18 s of playing, then back and "yes".
        shadowOf(Looper.getMainLooper()).idleFor(18, TimeUnit.SECONDS);
        player.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isFinishing());

        // A new main screen reads the saved history from the database.
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        assertEquals(1, main.history.size());
        HistoryItem item = main.history.get(0);
        assertEquals("vid1", item.getVideoId());
        assertEquals(60000, item.getTime());
        assertEquals(600000, item.getTotalTime());

        ScreenTestSupport.layout(main.historyRecyclerView);
        assertEquals("Title", ((TextView) main.historyRecyclerView.getChildAt(0).findViewById(R.id.wsTitle)).getText().toString());
        ProgressBar progress = main.historyRecyclerView.getChildAt(0).findViewById(R.id.cont_progress);
        // 60000 out of 600000 ms is 10 percent.
        assertEquals(10, progress.getProgress());
    }

    @Test
    public void historyRowWithoutTotalTimeShowsNoProgress() {
        // A total time of 0 leaves nothing to divide by, so the bar must stay at 0.
        Main_Screen.createDatabase(RuntimeEnvironment.getApplication())
                .insertHistory("Title", "thumb", "vid2", "descp", 0, 0);

        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        ScreenTestSupport.layout(main.historyRecyclerView);
        ProgressBar progress = main.historyRecyclerView.getChildAt(0).findViewById(R.id.cont_progress);
        assertEquals(0, progress.getProgress());
    }
}
