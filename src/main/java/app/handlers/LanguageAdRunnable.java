/*
 * Performs the delayed show for language-row taps from ActionClickListener. Kind 0 shows the first
 * MoPub interstitial and saves the MoPub time; every other kind shows the first GreedyGame
 * interstitial through its controller and saves the GreedyGame time, both keyed to holder.outer.
 */
package app.handlers;

import com.quatato.videoplayer.movielite.activities.Main_Screen;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;

/**
 * 0=MoPub   1=GreedyGame
 */
public final class LanguageAdRunnable implements Runnable {

    public final int        kind;
    public final Main_Screen.LangAdapter  holder;

    public LanguageAdRunnable(Main_Screen.LangAdapter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AdManager.mopubInterstitial.show();
                AdTimerPrefs.saveMopubAdTime(holder.outer, System.currentTimeMillis());
                break;
            default:
                AdManager.ggInterstitial.controller.showAd();
                AdTimerPrefs.saveGgAdTime(holder.outer, System.currentTimeMillis());
                break;
        }
    }
}
