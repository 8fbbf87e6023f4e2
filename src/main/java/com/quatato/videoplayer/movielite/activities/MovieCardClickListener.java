/*
 * Decides what happens when a movie card in CategoryMovies is tapped. It tries, in order, a MoPub
 * interstitial, a GreedyGame interstitial and a Qureka dialog, and otherwise opens
 * MovieDetail_Screen directly. Each ad first has to be reported due by AdTimerPrefs. An ad that is
 * due but not loaded falls through to the next option.
 */
package com.quatato.videoplayer.movielite.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;
import app.ads.QurekaAdDialog;
import app.handlers.AdVisibilityTask;
import models.HistoryItem;

public class MovieCardClickListener implements View.OnClickListener {

    public final HistoryItem movie;
    public final CategoryMovies.MovieAdapter adapter;

    public MovieCardClickListener(CategoryMovies.MovieAdapter movieAdapter, HistoryItem movie) {
        this.adapter = movieAdapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        new AdManager("CatList",
                movie.getTitle(),
                movie.getThumb(),
                movie.getVideoId(),
                movie.getDescp());

        // When the ad is due and ready, a progress dialog is shown and AdVisibilityTask runs one
        // second later with mode 0. Returning here skips every later branch.
        if (AdTimerPrefs.isMopubAdDue(adapter.outer)) {
            if (AdManager.mopubInterstitialSecond.isReady()) {
                AdManager.showAdProgress(adapter.outer);
                new Handler().postDelayed(new AdVisibilityTask(MovieCardClickListener.this, 0), 1000);
                return;
            }
        }

        if (AdTimerPrefs.isGgAdDue(adapter.outer)) {
            GGInterstitialAd interstitialAd = AdManager.ggInterstitialSecond;
            if (interstitialAd != null) {
                // The GreedyGame ad is used only if it is not null and isAdLoaded() returns true.
                if (interstitialAd.isAdLoaded()) {
                    AdManager.showAdProgress(adapter.outer);
                    new Handler().postDelayed(new AdVisibilityTask(MovieCardClickListener.this, 1), 1000);
                    return;
                }
            }
        }

        // On this path the prepared detail intent is handed to the Qureka dialog, and nothing is
        // started here.
        if (AdTimerPrefs.isQurekaAdDue(adapter.outer)) {
            Intent detailIntent = new Intent(adapter.outer, MovieDetail_Screen.class);
            // These four extra keys must match the ones MovieDetail_Screen reads. The videoUrl key
            // carries the value from getVideoId().
            detailIntent.putExtra("videoName", movie.getTitle());
            detailIntent.putExtra("videoUrl", movie.getVideoId());
            detailIntent.putExtra("videoThumb", movie.getThumb());
            detailIntent.putExtra("videoDescp", movie.getDescp());
            QurekaAdDialog.showQurekaAd(adapter.outer, detailIntent);
            return;
        }

        Intent detailIntent = new Intent(adapter.outer, MovieDetail_Screen.class);
        detailIntent.putExtra("videoName", movie.getTitle());
        detailIntent.putExtra("videoUrl", movie.getVideoId());
        detailIntent.putExtra("videoThumb", movie.getThumb());
        detailIntent.putExtra("videoDescp", movie.getDescp());
        adapter.outer.startActivity(detailIntent);
    }
}
