/*
 * Robolectric tests of how Main_Screen paces full-screen ads. launchMain seeds
 * MoviElite_SharedPref with the server timers and the dialog's link, then builds the activity and
 * idles its looper. The tests replace AdManager's static interstitials with subclasses that report
 * as loaded, click category tiles and press back. ShadowDialog and the activity shadow's
 * started-intent queue then show which ad or dialog appeared and which activity each one leads to.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.CategoryMovies;
import com.quatato.videoplayer.movielite.activities.Exit_activity;
import com.quatato.videoplayer.movielite.activities.Main_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    /** A MoPub interstitial that has filled (the stand-in never does). */
    static class ReadyMoPub extends MoPubInterstitial {
        /**
         * Records show() instead of opening an ad, while isReady returns true so AdManager treats
         * the ad as filled.
         */
        boolean shown;

        ReadyMoPub(Activity activity) {
            super(activity, "test-unit");
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void show() {
            shown = true;
        }
    }

    /** A GreedyGame interstitial that has filled. */
    static class ReadyGg extends GGInterstitialAd {
        ReadyGg(Activity activity) {
            super(activity, "test-unit");
        }

        /**
         * Reports loaded so that the GreedyGame branch can be chosen.
         */
        @Override
        public boolean isAdLoaded() {
            return true;
        }
    }

    private static void idle() {
        // Two seconds of simulated time lets delayed work posted to the main looper run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** Main_Screen after a startup that saved the server timers (ms). */
    private static Main_Screen launchMain() {
        // The timers are in milliseconds: 60000 for each ad network and 300000 for the dialog,
        // with QurekaID holding the link the dialog and sponsor page open.
        RuntimeEnvironment.getApplication().getSharedPreferences("MoviElite_SharedPref", 0).edit()
                .putLong("ServerAdTimer_MOPUB", 60000).putLong("ServerAdTimer_GG", 60000)
                .putLong("ServerQurekaTimer", 300000).putString("QurekaID", "https://qureka.invalid/play")
                .putBoolean("DisclaimerAccepted", true).commit();
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        idle();
        return main;
    }

    private static Dialog qurekaDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only if it is showing and contains qurekaImage, so any other
        // dialog does not count.
        return d != null && d.isShowing() && d.findViewById(R.id.qurekaImage) != null ? d : null;
    }

    @Test
    public void interstitialPacingAndRouting() {
        Main_Screen main = launchMain();
        ReadyMoPub mopub = new ReadyMoPub(main);
        AdManager.mopubInterstitial = mopub;
        AdManager.ggInterstitial = new ReadyGg(main);

        // Both due and ready: MoPub goes first, then its close continues to the genre.
        main.findViewById(R.id.Category2).performClick();
        idle();
        assertTrue(mopub.shown);
        // No activity starts while the interstitial is up, because navigation waits for the
        // interstitial to be dismissed.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The dismissal is delivered by hand through a new InterstitialRouter, since ReadyMoPub's
        // show() opens nothing.
        new InterstitialRouter(main).onInterstitialDismissed(mopub);
        Intent genre = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryMovies.class.getName(), genre.getComponent().getClassName());
        assertEquals(main.getString(R.string.action), genre.getStringExtra("CategoryName"));
        assertEquals("eng_categories", genre.getStringExtra("type"));
        // The progress dialog shown while waiting for the ad must no longer be showing once the
        // router continues.
        assertFalse(AdManager.progressDialog.isShowing());

        // MoPub no longer due: GreedyGame shows, and its close continues to the exit screen.
        main.onBackPressed();
        idle();
        // Both timers now count from the ads just shown, so neither network is due.
        assertFalse(AdTimerPrefs.isMopubAdDue(main));
        assertFalse(AdTimerPrefs.isGgAdDue(main));
        // The close of the GreedyGame ad is delivered by hand, as with MoPub above.
        new GreedyGameAdRouter(main).onAdClosed();
        assertEquals(Exit_activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Neither network due: the Qureka dialog stands in, and nothing opens yet.
        main.findViewById(R.id.Category3).performClick();
        // With no network due, the dialog appears first and navigation is held until the dialog
        // closes.
        assertNotNull(qurekaDialogShown());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void qurekaDialog_linkCloseAndTimer() {
        Main_Screen main = launchMain();
        main.findViewById(R.id.Category1).performClick();
        Dialog dialog = qurekaDialogShown();

        // Clicking the image opens the saved QurekaID link with ACTION_VIEW.
        dialog.findViewById(R.id.qurekaImage).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://qureka.invalid/play", link.getDataString());

        // Closing the dialog dismisses it and then continues to the genre of Category1.
        dialog.findViewById(R.id.qurekaClose).performClick();
        assertFalse(dialog.isShowing());
        Intent genre = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.hindi_dubbed), genre.getStringExtra("CategoryName"));

        // Shown once within its timer: the next click goes straight to the genre.
        main.findViewById(R.id.Category2).performClick();
        // The dialog's 300000 ms timer has just started, so the dialog is not shown a second time.
        assertNull(qurekaDialogShown());
        assertEquals(CategoryMovies.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sponsorPageInFlipperOpensItsLink() {
        Main_Screen main = launchMain();
        ViewPager pager = main.flipperPager;
        View sponsorPage = null;
        // The user swipes through the flipper until the sponsor's card is on screen.
        for (int page = 0; sponsorPage == null && page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).findViewById(R.id.ad_card).getVisibility() == View.VISIBLE) {
                    sponsorPage = pager.getChildAt(i);
                }
            }
        }
        // Throws NullPointerException if no sponsor card was found, which fails the test.
        sponsorPage.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://qureka.invalid/play", link.getDataString());
    }
}
