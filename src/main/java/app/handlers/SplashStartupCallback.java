/*
 * Both callbacks touch shared state. Success sets the MyApplication apiKey and fills the
 * MoviElite_SharedPref preferences through the static AdTimerPrefs.editor. Failure chains reads:
 * it listens on DirectMoviElite, and from that node's key_name and vCode it attaches one dialog
 * callback to a second channel, which is read on its own. The success path ends by posting a
 * DelayedTaskRunner that holds this callback, to run 7000 ms later.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;

import com.quatato.videoplayer.movielite.activities.SplashScreen;
import com.quatato.videoplayer.movielite.classes.MyApplication;

import json.JsonConverter;

import config.ConfigCallback;
import config.ConfigChannel;
import config.ConfigError;
import config.ConfigNode;

/**
 * Startup config callback for the splash screen. A successful read stores the API key and ad
 * settings and then continues; a failed read falls back to the status channel, which picks a
 * migrate, update or maintenance dialog.
 */
public class SplashStartupCallback implements ConfigCallback {

    public final SplashScreen splashScreen;

    public SplashStartupCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onError(ConfigError error) {
        // The spinner is hidden at once because this path can only end in a dialog or in nothing
        // at all.
        splashScreen.progressBar.setVisibility(View.INVISIBLE);
        // getting the channel reference
        AdManager adManager = new AdManager(splashScreen);
        // A fresh AdManager is built only to reach its instance and open the channel. The same
        // pattern repeats for each follow-up channel below.
        ConfigChannel ref = adManager.instance.channel("DirectMoviElite");
        // for offline storage
        ref.keepSynced(true);
        ConfigCallback callback = new ConfigCallback() {
            @Override
            public void onSuccess(ConfigNode snapshot) {
                String key_name = JsonConverter.convert(snapshot.child("key_name").value.data.getValue(), String.class);
                // vCode is read as an Integer and unboxed into an int for the version comparison
                // below.
                int vCode = JsonConverter.convert(snapshot.child("vCode").value.data.getValue(), Integer.class);

                // the server status decides which dialog is shown
                if (key_name != null) {
                    if (key_name.equals("T")) {

                        SplashScreen splashScreen = SplashStartupCallback.this.splashScreen;
                        // getting the channel reference
                        AdManager adManager = new AdManager(splashScreen);
                        // key_name "T": the migrate dialog takes its contents from the
                        // MigrateMoviElite channel.
                        ConfigChannel ref = adManager.instance.channel("MigrateMoviElite");
                        // for offline storage
                        ref.keepSynced(true);
                        ConfigCallback callback = new MigrateDialogCallback(splashScreen);
                        ref.addListener(callback);
                    } else if (key_name.equals("A")) {

                        // thisVer is compared with the server's vCode. With vCode 6, 5 < 6 picks
                        // the update dialog. With vCode 5 or lower, the maintenance dialog is
                        // shown instead.
                        int thisVer = 5;
                        if (thisVer < vCode) {
                            SplashScreen splashScreen = SplashStartupCallback.this.splashScreen;
                            // getting the channel reference
                            AdManager adManager = new AdManager(splashScreen);
                            ConfigChannel ref = adManager.instance.channel("UpdateMoviElite");
                            // for offline storage
                            ref.keepSynced(true);
                            ConfigCallback callback = new UpdateDialogCallback(splashScreen);
                            ref.addListener(callback);
                        } else {
                            SplashScreen splashScreen = SplashStartupCallback.this.splashScreen;
                            // getting the channel reference
                            AdManager adManager = new AdManager(splashScreen);
                            ConfigChannel ref = adManager.instance.channel("MaintainMoviElite");
                            // for offline storage
                            ref.keepSynced(true);
                            ConfigCallback callback = new MaintenanceDialogCallback(splashScreen);
                            ref.addListener(callback);
                        }
                    }
                }
            }

            @Override
            public void onError(ConfigError error) {
            }
        };
        // fetching the channel value
        ref.addListener(callback);
    }

    @Override
    public void onSuccess(ConfigNode dataSnapshot) {
        // setting the API key
        ((MyApplication) splashScreen.getApplication()).apiKey =
                JsonConverter.convert(dataSnapshot.child("api").value.data.getValue(), String.class);

        //Initializing Shared Preference
        @SuppressLint("CommitPrefEdits")
        SharedPreferences sharedPreferences = splashScreen.getSharedPreferences("MoviElite_SharedPref", Context.MODE_PRIVATE);
        // The editor is kept in the static AdTimerPrefs.editor field, so other code reaches the
        // same editor. Every put below is only staged on it until apply at the end.
        AdTimerPrefs.editor = sharedPreferences.edit();
        // setting the app timer
        AdTimerPrefs.editor.putLong("ServerQurekaTimer", dataSnapshot.child("QurekaTimer").parse(long.class));
        AdTimerPrefs.editor.putLong("ServerAdTimer_MOPUB", dataSnapshot.child("AdTimer_MOPUB").parse(long.class));
        AdTimerPrefs.editor.putLong("ServerAdTimer_GG", dataSnapshot.child("AdTimer_GG").parse(long.class));

        // getting Mpub and GG ads strings
        AdTimerPrefs.editor.putString("QurekaID", JsonConverter.convert(dataSnapshot.child("QurekaID").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubBanner1", JsonConverter.convert(dataSnapshot.child("MPubBanner1").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubBanner2", JsonConverter.convert(dataSnapshot.child("MPubBanner2").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubInter1", JsonConverter.convert(dataSnapshot.child("MPubInter1").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubInter2", JsonConverter.convert(dataSnapshot.child("MPubInter2").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubInterSplash", JsonConverter.convert(dataSnapshot.child("MPubInterSplash").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubNative1", JsonConverter.convert(dataSnapshot.child("MPubNative1").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubNative2", JsonConverter.convert(dataSnapshot.child("MPubNative2").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("MPubNativeExit", JsonConverter.convert(dataSnapshot.child("MPubNativeExit").value.data.getValue(), String.class));

        AdTimerPrefs.editor.putString("GGBanner1", JsonConverter.convert(dataSnapshot.child("GGBanner1").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGBanner2", JsonConverter.convert(dataSnapshot.child("GGBanner2").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGInter1", JsonConverter.convert(dataSnapshot.child("GGInter1").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGInter2", JsonConverter.convert(dataSnapshot.child("GGInter2").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGInterSplash", JsonConverter.convert(dataSnapshot.child("GGInterSplash").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGNative1", JsonConverter.convert(dataSnapshot.child("GGNative1").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGNative2_1", JsonConverter.convert(dataSnapshot.child("GGNative2_1").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGNative2_2", JsonConverter.convert(dataSnapshot.child("GGNative2_2").value.data.getValue(), String.class));
        AdTimerPrefs.editor.putString("GGNative2_3", JsonConverter.convert(dataSnapshot.child("GGNative2_3").value.data.getValue(), String.class));
        // This preference key is GGNativeExit while the node read is GGNative_Exit, so any code
        // reading the preference must use the key without the underscore.
        AdTimerPrefs.editor.putString("GGNativeExit", JsonConverter.convert(dataSnapshot.child("GGNative_Exit").value.data.getValue(), String.class));
        // apply writes all the staged values together in the background and reports no failure.
        AdTimerPrefs.editor.apply();

        // continuing after a short delay
        new Handler().postDelayed(new DelayedTaskRunner(this), 7000L);
    }
}
