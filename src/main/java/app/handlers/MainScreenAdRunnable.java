/*
 * Shows the first MoPub or GreedyGame interstitial for Main_Screen, then saves the time of that
 * show through AdTimerPrefs against the activity. Kinds 0 and 2 run identical MoPub code, and kind
 * 1 runs the same GreedyGame code as every other value, so kinds 2 and 3 behave exactly as 0 and
 * 1.
 */
package app.handlers;

import com.quatato.videoplayer.movielite.activities.Main_Screen;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;

/**
 * 0 and 2 = MoPub, 1 and 3 = GreedyGame
 */
public final class MainScreenAdRunnable implements Runnable {
    public final Main_Screen activity;

    public final int         kind;

    public MainScreenAdRunnable(Main_Screen activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final Main_Screen activity = this.activity;
                AdManager.mopubInterstitial.show();
                AdTimerPrefs.saveMopubAdTime(activity, System.currentTimeMillis());
                break;
            }
            case 1: {
                final Main_Screen activity = this.activity;
                // Shows the GreedyGame interstitial through its controller; there is no null check,
                // so the caller must have checked ggInterstitial first.
                AdManager.ggInterstitial.controller.showAd();
                AdTimerPrefs.saveGgAdTime(activity, System.currentTimeMillis());
                break;
            }

            case 2: {

                final Main_Screen activity = this.activity;
                // Same two calls as case 0, in the same order: show first, then save the time.
                AdManager.mopubInterstitial.show();
                AdTimerPrefs.saveMopubAdTime(activity, System.currentTimeMillis());
                break;
            }

            // Also reached by any kind outside 0 to 2, including negative values.
            default:{
                final Main_Screen activity = this.activity;
                AdManager.ggInterstitial.controller.showAd();
                AdTimerPrefs.saveGgAdTime(activity, System.currentTimeMillis());
                break;
            }
        }
    }
}
