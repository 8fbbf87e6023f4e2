package app.ads;

import android.app.Activity;

import com.quatato.videoplayer.movielite.activities.Main_Screen;

import callbacks.AdEventListener;
import events.AdEvent;

/**
 * GreedyGame interstitial listener: when the ad closes, goes where the user was going and loads
 * the next ad (Main_Screen's ggInterstitial, the other screens' ggInterstitialSecond).
 */
public class GreedyGameAdRouter implements AdEventListener {

    public final Activity activity;

    public GreedyGameAdRouter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLoadFailed(AdEvent adEvent) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        // Navigation starts before the next ad loads. The reload picks ggInterstitial on
        // Main_Screen and ggInterstitialSecond everywhere else, no matter which instance closed.
        AdManager.continueNavigation(activity);
        (activity instanceof Main_Screen ? AdManager.ggInterstitial : AdManager.ggInterstitialSecond).controller.loadAd();
    }

    @Override
    public void onRefreshReady() {
    }
}
