/*
 * Runs when MoPub initialization finishes. It creates and loads the splash interstitials of both
 * networks, stores them on the SplashScreen, then subscribes to the startup config node. Unit IDs
 * come from the shared preferences, with literal defaults when a key is absent.
 */
package callbacks;

import android.content.SharedPreferences;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubInterstitial;
import com.quatato.videoplayer.movielite.activities.SplashScreen;

import app.ads.AdManager;
import app.handlers.SplashAdListener;
import app.handlers.SplashStartupCallback;

/**
 * MoPub's init listener for the splash: loads the splash interstitials of both networks and reads
 * the startup config node.
 */
public class InitCallback implements SdkInitializationListener {

    public final SplashScreen splashScreen;

    public InitCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onInitializationFinished() {
        SharedPreferences sp = splashScreen.getSharedPreferences("MoviElite_SharedPref", 0);

        // Created here, after the SDK reports that initialization is done; the SplashScreen itself
        // listens for this ad.
        splashScreen.interstitialAd = new MoPubInterstitial(splashScreen,
                sp.getString("MPubInterSplash", "YOUR_MOPUB_SPLASH_INTERSTITIAL_UNIT_ID"));
        splashScreen.interstitialAd.setInterstitialAdListener(splashScreen);
        splashScreen.interstitialAd.load();

        splashScreen.greedyInterstitial = new GGInterstitialAd(splashScreen,
                sp.getString("GGInterSplash", "YOUR_GG_SPLASH_INTERSTITIAL_UNIT_ID"));
        // The GreedyGame splash ad gets its own SplashAdListener instead of the screen.
        splashScreen.greedyInterstitial.controller.setListener(new SplashAdListener(splashScreen));
        splashScreen.greedyInterstitial.controller.loadAd();

        // A fresh AdManager is used only for its database handle; the Context constructor records
        // no destination.
        new AdManager(splashScreen).instance.channel("StartupMoviElite").addListener(new SplashStartupCallback(splashScreen));
    }
}
