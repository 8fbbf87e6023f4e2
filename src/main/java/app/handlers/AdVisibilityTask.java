/*
 * Shows one of two interstitial ads and records when it was shown, so later ad timing can read the
 * stored time. The constructor fixes caseIndex and the card click listener; run picks the ad
 * network from caseIndex and saves the current time through AdTimerPrefs, passing the listener
 * adapter's outer object.
 */
package app.handlers;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;
import com.quatato.videoplayer.movielite.activities.MovieCardClickListener;

public final class AdVisibilityTask implements Runnable {

    // 0 shows the MoPub interstitial, any other value the GreedyGame one.
    public final int caseIndex;

    public final MovieCardClickListener target;

    @Override
    public final void run() {
        switch (caseIndex) {

            case 0 -> {
                MovieCardClickListener movieCardClickListener = target;
                // getClass() throws a NullPointerException on a null target before any ad is
                // shown.
                movieCardClickListener.getClass();

                AdManager.mopubInterstitialSecond.show();
                AdTimerPrefs.saveMopubAdTime(movieCardClickListener.adapter.outer, System.currentTimeMillis());
            }

            default -> {
                MovieCardClickListener movieCardClickListener = target;
                movieCardClickListener.getClass();

                AdManager.ggInterstitialSecond.controller.showAd();

                AdTimerPrefs.saveGgAdTime(movieCardClickListener.adapter.outer, System.currentTimeMillis());
            }

        }
    }

    public AdVisibilityTask(MovieCardClickListener target, int i) {
        caseIndex = i;
        this.target = target;
    }
}
