/*
 * Performs the delayed interstitial show that FlipperItemClickListener posts for a slider item,
 * then records when it happened. Kind 0 shows the first MoPub interstitial and saves the MoPub
 * time. Any other kind shows the first GreedyGame interstitial through its controller and saves
 * the GreedyGame time, both against holder.outer.
 */
package app.handlers;

import com.quatato.videoplayer.movielite.activities.Main_Screen;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;

/**
 * 0=Mopub   1=GG
 */
public final class FlipperAdRunnable implements Runnable {
    public final Main_Screen.FlipperAdapter holder;

    public final int         kind;

    public FlipperAdRunnable(Main_Screen.FlipperAdapter holder, int kind) {
        this.kind = kind; this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final Main_Screen.FlipperAdapter holder = this.holder;
                AdManager.mopubInterstitial.show();
                AdTimerPrefs.saveMopubAdTime(holder.outer, System.currentTimeMillis());
                break;
            }
            default: {
                final Main_Screen.FlipperAdapter holder = this.holder;
                AdManager.ggInterstitial.controller.showAd();
                AdTimerPrefs.saveGgAdTime(holder.outer, System.currentTimeMillis());
                break;
            }
        }
    }
}
