/*
 * Shows, one second after a history-row tap in ActionClickListener, the first MoPub interstitial
 * for kind 0 or the first GreedyGame interstitial for any other kind, then saves that network's
 * current time against holder.outer. The GreedyGame branch has no null check and relies on the
 * caller's check of ggInterstitial.
 */
package app.handlers;

import com.quatato.videoplayer.movielite.activities.Main_Screen;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;

/**
 * 0=MoPub   1=GreedyGame
 */
public final class HistoryAdRunnable implements Runnable {
    public final Main_Screen.HistoryAdapter holder;

    public final int         kind;

    public HistoryAdRunnable(Main_Screen.HistoryAdapter holder, int kind) {
        this.kind = kind; this.holder = holder;

    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final Main_Screen.HistoryAdapter holder = this.holder;
                AdManager.mopubInterstitial.show();
                AdTimerPrefs.saveMopubAdTime(holder.outer, System.currentTimeMillis());
                break;
            }
            default: {
                final Main_Screen.HistoryAdapter holder = this.holder;
                AdManager.ggInterstitial.controller.showAd();
                AdTimerPrefs.saveGgAdTime(holder.outer, System.currentTimeMillis());
                break;
            }
        }
    }
}
