/*
 * Checks that the API key read by the splash screen at startup is the key the video player later
 * starts with. The test copies the stub config, gives the startup node its own key and makes the
 * top-level "api" node refuse reads. It then points config.data at the copy and runs the splash
 * screen. Finally it opens the player for "vid1" and checks both its cached key and that a player
 * object was created.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quatato.videoplayer.movielite.classes.MyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiKeyFromStartTest {

    /**
     * Removes the property after each test so the temp config file does not carry over into other
     * tests run in the same JVM.
     */
    @After
    public void restoreData() {
        System.clearProperty("config.data");
    }

    @Test
    public void playerInitializesWithTheKeyReadAtStart() throws Exception {
        // The startup node holds its own key and the "api" node refuses reads, so a second read
        // could not give the player a key.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config-data.json")), StandardCharsets.UTF_8));
        data.getJSONObject("StartupMoviElite").put("api", "startup-key");
        data.put("api", new JSONObject().put(".read", false));
        File file = File.createTempFile("config-data", ".json");
        // The temp file is only needed for this run, so the JVM deletes it when it exits.
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("config.data", file.getPath());

        Robolectric.buildActivity(SplashScreen.class).setup();
        // Three seconds of simulated time lets the splash screen's posted startup work run and
        // store the key on the application.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("startup-key", ((MyApplication) RuntimeEnvironment.getApplication()).apiKey);

        // Sets up the app database before the player activity is built, the same way the other
        // player tests do before opening it.
        Main_Screen.createDatabase(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerScreen.class).putExtra("videoUrl", "vid1");
        VideoPlayerScreen player = Robolectric.buildActivity(VideoPlayerScreen.class, intent).setup().get();
        // Runs what the player posted during setup, so its key and player object are in place
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("startup-key", player.cachedApiKey);
        assertNotNull(player.youTubePlayer);
    }
}
