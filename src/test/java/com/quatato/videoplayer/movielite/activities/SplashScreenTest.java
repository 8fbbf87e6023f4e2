/*
 * Exercises the splash screen in several cases. An online launch stores ad unit ids, timers and
 * the API key from the startup config, then opens the main screen. A splash ad failure reaches the
 * main screen once the ad progress is showing. An offline launch shows a no-network snackbar, and
 * its retry continues once a network is connected. The last case covers the status dialogs chosen
 * when the startup node refuses reads, using a config file that config.data points to.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.classes.MyApplication;

import com.mopub.mobileads.MoPubErrorCode;

import app.ads.AdManager;
import app.handlers.SplashAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Clears the config file path set by launchRefused, so later tests use the default config.
     */
    @After
    public void restoreConfigData() {
        System.clearProperty("config.data");
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void launchOnline_storesStartupConfigAndOpensMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Twelve simulated seconds cover the startup loading and the splash wait before the main
        // screen is started.
        idle(12);

        SharedPreferences sp = splash.getSharedPreferences("MoviElite_SharedPref", 0);
        assertEquals(60000L, sp.getLong("ServerAdTimer_MOPUB", 0));
        assertEquals(300000L, sp.getLong("ServerQurekaTimer", 0));
        assertEquals("mopub-inter-unit-1", sp.getString("MPubInter1", null));
        assertEquals("gg-native-unit-exit", sp.getString("GGNativeExit", null));
        // The timers, unit ids and key all come from the default stub config.
        assertEquals("AIzaFakeKeyForOfflinePlayer0001", ((MyApplication) splash.getApplication()).apiKey);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_Screen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdFailingWhileShownGoesOnToMainScreen() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        SplashAdListener listener = new SplashAdListener(splash);
        // AdManager.progressDialog is static and outlives each activity, so it is reset here to
        // keep a dialog from an earlier test from counting as showing.
        AdManager.progressDialog = null;

        // A failed load leaves the way on to AdShowRunnable.
        listener.onAdFailed();
        // Without the progress dialog, the failure starts no activity yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Once showAdProgress has shown the dialog, the same failure goes straight on to the main
        // screen and finishes the splash.
        AdManager.showAdProgress(splash);
        listener.onAdFailed();
        assertEquals(Main_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The same for the MoPub splash ad.
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AdManager.showAdProgress(splash);
        // The MoPub failure callback must do the same; the interstitial argument is null because
        // only the error path is exercised.
        splash.onInterstitialFailed(null, MoPubErrorCode.EXPIRED);
        assertEquals(Main_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchOffline_showsSnackbarAndRetryGoesOnOnceConnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every reported network is marked disconnected so the splash screen's connectivity check
        // fails.
        NetworkInfo[] networks = cm.getAllNetworkInfo();
        for (NetworkInfo network : networks) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle(12);

        // These are the Material Snackbar's own view ids, found through the activity's view tree.
        TextView text = splash.findViewById(R.id.snackbar_text);
        assertEquals(splash.getString(R.string.no_network), text.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Reconnecting one network is enough. The retry action then runs the check again and the
        // launch continues.
        shadowOf(networks[0]).setConnectionStatus(NetworkInfo.State.CONNECTED);
        splash.findViewById(R.id.snackbar_action).performClick();
        idle(12);
        assertEquals(Main_Screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Launches with the startup node refused and the status node holding keyName and vCode. */
    private SplashScreen launchRefused(String keyName, int vCode) throws Exception {
        // The temp file is deleted when the JVM exits; config.data keeps pointing at it until the
        // after hook clears the property.
        File data = File.createTempFile("config", ".json");
        data.deleteOnExit();
        // StartupMoviElite refuses reads, so the splash screen falls back to DirectMoviElite,
        // whose key_name and vCode select a dialog. The other nodes supply the dialog texts and
        // the migration link.
        String json = "{\"StartupMoviElite\": {\".read\": false},"
                + " \"DirectMoviElite\": {\"key_name\": \"" + keyName + "\", \"vCode\": " + vCode + "},"
                + " \"MigrateMoviElite\": {\"appHead\": \"We moved\", \"comment\": \"Get the new app\","
                + " \"appIcon\": \"https://img.invalid/icon.png\", \"head\": \"MoviElite 2\", \"appLink\": \"https://apps.invalid/movielite2\"},"
                + " \"UpdateMoviElite\": {\"title\": \"Update available\", \"descp\": \"Get the new version\"},"
                + " \"MaintainMoviElite\": {\"head\": \"Maintenance\", \"comment\": \"Back soon\"}}";
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("config.data", data.getPath());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Three simulated seconds let the refused read and the status lookup finish and the dialog
        // appear.
        idle(3);
        return splash;
    }

    @Test
    public void startupNodeRefused_statusPicksMigrateUpdateOrMaintenance() throws Exception {
        // Key "T" shows the migration dialog: its button opens appLink and finishes the splash.
        SplashScreen splash = launchRefused("T", 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("MoviElite 2", ((TextView) dialog.findViewById(R.id.app_title)).getText().toString());
        dialog.findViewById(R.id.update_btn).performClick();
        assertEquals("https://apps.invalid/movielite2", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());

        // Key "A" with vCode 6 shows the update dialog, whose OK button opens the store page.
        splash = launchRefused("A", 6);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update available", ((TextView) dialog.findViewById(R.id.maintainTitle)).getText().toString());
        dialog.findViewById(R.id.okBtn).performClick();
        assertEquals("market://details?id=com.quatato.videoplayer.movielite",
                shadowOf(splash).getNextStartedActivity().getDataString());

        // Key "A" with vCode 5 shows the maintenance dialog, whose OK button finishes the splash
        // without starting anything.
        splash = launchRefused("A", 5);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Maintenance", ((TextView) dialog.findViewById(R.id.maintainTitle)).getText().toString());
        dialog.findViewById(R.id.okBtn).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
