/*
 * Handles taps on slider items, where kind 0 marks a sponsor entry and any other kind marks a
 * movie. Sponsor taps go straight to SponsorLauncher with no ad checks. Movie taps follow the same
 * ordered ad choice as the history rows: first a due, ready MoPub interstitial, then a due, loaded
 * GreedyGame one, each shown one second later by FlipperAdRunnable, then the QurekaAdDialog path,
 * and otherwise a direct start of MovieDetail_Screen.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.quatato.videoplayer.movielite.activities.Main_Screen;
import com.quatato.videoplayer.movielite.activities.MovieDetail_Screen;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;
import app.ads.QurekaAdDialog;
import app.ads.SponsorLauncher;
import models.HistoryItem;
import slider.SliderBaseAdapter;

/**
 * 0=sponsor item   1=movie item
 */
public final class FlipperItemClickListener implements View.OnClickListener {
    public final HistoryItem movie;
    public final Main_Screen.FlipperAdapter holder;
    public final int         kind;

    public FlipperItemClickListener(Main_Screen.FlipperAdapter holder, HistoryItem movie, int kind) {
        this.kind = kind; this.holder = holder; this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Typed as SliderBaseAdapter because only its context field is needed here; the
                // assignment compiles only because FlipperAdapter is a SliderBaseAdapter subtype.
                final SliderBaseAdapter holder = this.holder;
                final HistoryItem movie = this.movie;
                // The title is trimmed before an exact, case-sensitive compare, so " Qureka "
                // matches but "qureka" does not; any other title is sent as "otherSponsAd".
                boolean isQureka = movie.getTitle().trim().equals("Qureka");
                String sponsName = (isQureka) ? "Qureka" : "otherSponsAd";
                // The item's video id is passed as openSponsor's third argument.
                SponsorLauncher.openSponsor(holder.context, sponsName, movie.getVideoId());
                break;
            }
            default: {
                final Main_Screen.FlipperAdapter holder = this.holder;

                final HistoryItem movie = this.movie;
                // Built with the "Flipper" label and the movie's four fields, as the list-row
                // listeners do with their own labels.
                AdManager flipperAdManager = new AdManager("Flipper", movie.getTitle(), movie.getThumb(), movie.getVideoId(), movie.getDescp());
                // Reads the first mopubInterstitial and ggInterstitial, like the history and
                // language rows do.
                if (AdTimerPrefs.isMopubAdDue(holder.outer) && AdManager.mopubInterstitial.isReady()) {
                    AdManager.showAdProgress(holder.outer);
                    new Handler().postDelayed(new FlipperAdRunnable(holder, 0), 1000);
                } else if (AdTimerPrefs.isGgAdDue(holder.outer) && AdManager.ggInterstitial != null && AdManager.ggInterstitial.isAdLoaded()) {
                    AdManager.showAdProgress(holder.outer);
                    new Handler().postDelayed(new FlipperAdRunnable(holder, 1), 1000);
                } else if (AdTimerPrefs.isQurekaAdDue(holder.outer)) {
                    // These are the same four extras the list-row listeners use, so
                    // MovieDetail_Screen receives identical keys from each of these entry points.
                    Intent intent = new Intent(holder.outer, MovieDetail_Screen.class);
                    intent.putExtra("videoName", movie.getTitle());
                    intent.putExtra("videoUrl", movie.getVideoId());
                    intent.putExtra("videoThumb", movie.getThumb());
                    intent.putExtra("videoDescp", movie.getDescp());
                    QurekaAdDialog.showQurekaAd(holder.outer, intent);
                } else {
                    Intent intent = new Intent(holder.outer, MovieDetail_Screen.class);
                    intent.putExtra("videoName", movie.getTitle());
                    intent.putExtra("videoUrl", movie.getVideoId());
                    intent.putExtra("videoThumb", movie.getThumb());
                    intent.putExtra("videoDescp", movie.getDescp());
                    holder.outer.startActivity(intent);
                }
                break;
            }
        }
    }
}
