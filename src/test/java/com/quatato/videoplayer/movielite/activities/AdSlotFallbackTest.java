/*
 * Checks which ad each banner and native slot ends up with on Main_Screen, CategoryMovies and
 * Exit_activity. With GreedyGame unit ids saved in MoviElite_SharedPref, Main_Screen's GreedyGame
 * views take those ids. When no network fills, banners are hidden and native slots either show
 * placeholder text or are hidden, depending on the screen. ScreenTestSupport supplies the idle,
 * layout and category-opening helpers.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSlotFallbackTest {

    @Test
    public void mainScreenSlotsAskGreedyGameWithSavedUnitsThenFallBack() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MoviElite_SharedPref", 0).edit()
                .putString("GGBanner1", "gg-banner-1").putString("GGNative1", "gg-native-1").commit();
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        ScreenTestSupport.idle();
        // The unit ids are read from the GGBanner1 and GGNative1 keys saved above.
        assertEquals("gg-banner-1", main.ggBannerAdView.unitConfig.unitId);
        assertEquals("gg-native-1", main.ggNativeAdView.unitConfig.unitId);
        // On Main_Screen the banner row is hidden while the native slot's text shows.
        assertEquals(View.GONE, main.bannerLayout.getVisibility());
        assertEquals(View.VISIBLE, main.nativeAdText.getVisibility());
    }

    @Test
    public void unfilledSlotsFallBackToTextOrHide() {
        CategoryMovies movies = ScreenTestSupport.openCategory("eng_categories", "Action");
        // movieList is laid out before the looper is idled, so the slot states checked below are
        // already set.
        ScreenTestSupport.layout(movies.movieList);
        ScreenTestSupport.idle();
        // Banner: MoPub fails, GreedyGame fails, the row is hidden.
        assertEquals(View.GONE, movies.bannerLayout.getVisibility());
        // Native row: MoPub fails, GreedyGame fails, the placeholder text shows.
        assertEquals(View.VISIBLE, movies.nativeAdText.getVisibility());
        assertEquals(View.GONE, movies.nativeAd.getVisibility());

        Exit_activity exit = Robolectric.buildActivity(Exit_activity.class).setup().get();
        ScreenTestSupport.idle();
        // On the exit screen both the ad layout and the native view are hidden when nothing fills.
        assertEquals(View.GONE, exit.adLayout.getVisibility());
        assertEquals(View.GONE, exit.nativeAd.getVisibility());
    }
}
