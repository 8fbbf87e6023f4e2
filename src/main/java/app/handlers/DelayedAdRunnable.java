/*
 * Runs the show of the Second MoPub or GreedyGame interstitial, posted after a delay by the
 * favourites branch of ActionClickListener, and stores the current time through AdTimerPrefs
 * against item.outer.
 */
package app.handlers;

import com.quatato.videoplayer.movielite.activities.FavouriteList;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;

/**
 * 0=MoPub   1=GreedyGame
 */
public final class DelayedAdRunnable implements Runnable {

    public final int   kind;
    public final FavouriteList.FavouriteAdapter item;

    public DelayedAdRunnable(FavouriteList.FavouriteAdapter item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        // Kind 0 uses MoPub. Every other value uses GreedyGame through its controller with no null
        // check, so the caller must already have checked ggInterstitialSecond. The time is saved
        // only after the show call returns.
        switch (kind) {
            case 0:
                AdManager.mopubInterstitialSecond.show();
                AdTimerPrefs.saveMopubAdTime(item.outer, System.currentTimeMillis());
                break;
            default:
                AdManager.ggInterstitialSecond.controller.showAd();
                AdTimerPrefs.saveGgAdTime(item.outer, System.currentTimeMillis());
                break;
        }
    }
}
