/*
 * Decides what follows the splash wait: the MPub interstitial if it is ready, else the GG
 * interstitial if it exists and is loaded, else Main_Screen at once. For either ad, AdManager's
 * progress indicator goes up first, and the ad's show call is posted on a Handler to run a second
 * later.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.ads.AdManager;

import com.quatato.videoplayer.movielite.activities.Main_Screen;
import com.quatato.videoplayer.movielite.activities.SplashScreen;

public class AdShowRunnable implements Runnable {

    public final SplashScreen splashScreen;

    public AdShowRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        // Hidden first so the spinner is gone whichever of the three branches runs.
        splashScreen.progressBar.setVisibility(View.INVISIBLE);

        Handler handler = new Handler();

        Runnable runnable;
        // checking if MPub is loaded or not
        if (splashScreen.interstitialAd.isReady()) {
            AdManager.showAdProgress(splashScreen);

            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    splashScreen.interstitialAd.show();
                }
            };
        } else {
            // checking if GG is loaded or not
            if (splashScreen.greedyInterstitial != null && splashScreen.greedyInterstitial.isAdLoaded()) {
                AdManager.showAdProgress(splashScreen);

                runnable = new Runnable() {
                    @Override
                    public void run() {
                        splashScreen.greedyInterstitial.controller.showAd();
                    }
                };
            } else {
                // Neither ad is ready: open Main_Screen and finish the splash. The return skips
                // the delayed post below.
                Intent intent = new Intent(splashScreen, Main_Screen.class);
                splashScreen.startActivity(intent);
                splashScreen.finish();
                return;
            }
        }
        // Only the two ad branches reach this point, so the ad appears 1000 ms after the progress
        // indicator was shown.
        handler.postDelayed(runnable, 1000L);
    }
}
