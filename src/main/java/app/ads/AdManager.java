/*
 * Keeps process-wide ad state in static fields: the two interstitial pairs, the loading dialog,
 * and the destination that the tag-taking constructors record. A screen constructs an AdManager
 * with a tag and movie data before it shows an interstitial. When the ad closes,
 * InterstitialRouter or GreedyGameAdRouter calls continueNavigation, which reads those same
 * statics to build the Intent. Because the destination lives in statics, the most recent
 * constructor call decides where the user goes. Every instance also looks up the config database
 * handle when it is created.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.CategoryMovies;
import com.quatato.videoplayer.movielite.activities.Exit_activity;
import com.quatato.videoplayer.movielite.activities.MovieDetail_Screen;
import com.mopub.mobileads.MoPubInterstitial;

import config.ConfigChannel;
import config.ConfigDatabase;

/**
 * The config database handles, the shared interstitials, and where the user was going when an
 * interstitial was asked for, so the routers can continue there once it closes.
 */
public class AdManager {

    public static MoPubInterstitial mopubInterstitial;
    /**
     * Created by loadSecondInterstitials and replaced on each call to it, together with
     * ggInterstitialSecond.
     */
    public static MoPubInterstitial mopubInterstitialSecond;
    public static GGInterstitialAd ggInterstitial;
    public static GGInterstitialAd ggInterstitialSecond;
    /**
     * Created by showAdProgress and dismissed in continueNavigation; each call to showAdProgress
     * replaces the reference.
     */
    public static ProgressDialog progressDialog;

    // "Main" category, "Lang" language, "Exit", or "CatList"/"History"/"Flipper" movie.
    public static String tag;
    public static String title;
    public static String thumb;
    public static String videoId;
    public static String descp;

    /**
     * Field initializers run before every constructor body, so adsDatabase is ready whichever
     * constructor is used, including the empty ones.
     */
    public ConfigDatabase instance = ConfigDatabase.getInstance();
    public ConfigChannel adsDatabase = instance.getReference();

    public AdManager() {
    }

    public AdManager(Context context) {
    }

    /**
     * Used for destinations without movie data, such as categories, languages and exit. Passing
     * nulls resets thumb, videoId and descp, so values from an earlier movie do not linger.
     */
    public AdManager(String tag, String title) {
        this(tag, title, null, null, null);
    }

    /**
     * This instance constructor writes only static fields. Creating the object is what records the
     * destination, and the object itself can be dropped.
     */
    public AdManager(String tag, String title, String thumb, String videoId, String descp) {
        AdManager.tag = tag;
        AdManager.title = title;
        AdManager.thumb = thumb;
        AdManager.videoId = videoId;
        AdManager.descp = descp;
    }

    public ConfigChannel getConfigReference() {
        return adsDatabase;
    }

    public static void showAdProgress(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.ad_loading));
        // Not cancelable, so the dialog stays up until continueNavigation dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** The second interstitial pair, shown before a movie opens from a list (units "MPubInter2"/"GGInter2"). */
    public static void loadSecondInterstitials(Activity activity) {
        // Mode 0 is MODE_PRIVATE. The unit IDs come from the same preferences file that
        // AdTimerPrefs reads, and the literal defaults apply when a key is absent.
        SharedPreferences prefs = activity.getSharedPreferences("MoviElite_SharedPref", 0);
        mopubInterstitialSecond = new MoPubInterstitial(activity,
                prefs.getString("MPubInter2", "YOUR_MOPUB_INTERSTITIAL2_UNIT_ID"));
        // The router keeps this activity, so the dismissal navigates away from this screen.
        mopubInterstitialSecond.setInterstitialAdListener(new InterstitialRouter(activity));
        mopubInterstitialSecond.load();
        ggInterstitialSecond = new GGInterstitialAd(activity, prefs.getString("GGInter2", "YOUR_GG_INTERSTITIAL2_UNIT_ID"));
        ggInterstitialSecond.controller.setListener(new GreedyGameAdRouter(activity));
        ggInterstitialSecond.controller.loadAd();
    }

    /** Called by the routers when an interstitial closes: continues to the recorded screen. */
    static void continueNavigation(Activity activity) {
        // progressDialog is null if showAdProgress has never run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Intent intent;
        // Example: tag "Lang" with title "Hindi" opens CategoryMovies with CategoryName "Hindi"
        // and type "languages", which CategoryMovies uses as the path languages/Hindi.
        if ("Main".equals(tag) || "Lang".equals(tag)) {
            intent = new Intent(activity, CategoryMovies.class);
            intent.putExtra("CategoryName", title);
            intent.putExtra("type", "Main".equals(tag) ? "eng_categories" : "languages");
        } else if ("Exit".equals(tag)) {
            intent = new Intent(activity, Exit_activity.class);
        } else if ("CatList".equals(tag) || "History".equals(tag) || "Flipper".equals(tag)) {
            // videoId is passed under the "videoUrl" key.
            intent = new Intent(activity, MovieDetail_Screen.class);
            intent.putExtra("videoName", title);
            intent.putExtra("videoUrl", videoId);
            intent.putExtra("videoThumb", thumb);
            intent.putExtra("videoDescp", descp);
        } else {
            // Any other tag, including null before any constructor has run, starts nothing and
            // leaves the user on the current screen.
            return;
        }
        activity.startActivity(intent);
    }
}
