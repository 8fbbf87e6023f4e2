/*
 * Covers the main screen's launch dialogs and its options sheet. Every launch builds a new
 * activity within the same test, so preferences written by earlier launches carry over and decide
 * which dialogs appear next. These include the accepted disclaimer and the rate dialog's state.
 * Dialogs are found by a view id they contain, using the shadow list of every dialog shown during
 * the test. That list keeps dismissed dialogs, so counts grow across launches.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.quatato.videoplayer.movielite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenMenuTest {

    private static void idle() {
        // Two simulated seconds let dialogs posted during launch appear before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    private static Main_Screen launchMain() {
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        idle();
        return main;
    }

    /**
     * Counts every dialog shown so far that contains viewId, dismissed or not. The result is the
     * number of times such a dialog has appeared in this test.
     */
    private static int dialogsWith(int viewId) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(viewId) != null) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the most recently shown dialog containing viewId, since later matches overwrite
     * earlier ones. Returns null if none was shown.
     */
    private static Dialog latestWith(int viewId) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(viewId) != null) {
                found = d;
            }
        }
        return found;
    }

    /** Opens the options sheet and taps one of its rows. */
    private static Intent chooseOption(Main_Screen main, int rowId) {
        main.findViewById(R.id.moreOptionBtn).performClick();
        // The sheet is identified by its watchlist row, which every options sheet contains. The
        // helper then asserts that tapping a row closes the sheet, and returns null when the row
        // started no activity.
        Dialog sheet = latestWith(R.id.watchListLayout);
        sheet.findViewById(rowId).performClick();
        assertFalse(sheet.isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void disclaimer_atLaunchUntilAccepted_alwaysFromOptions() {
        launchMain();
        Dialog disclaimer = latestWith(R.id.disclaimerAccept);
        assertTrue(disclaimer.isShowing());
        disclaimer.findViewById(R.id.disclaimerAccept).performClick();
        assertFalse(disclaimer.isShowing());

        Main_Screen main = launchMain();
        // After the disclaimer is accepted, a second launch shows no new one, so the count stays
        // at 1. The options row then shows it again without starting any activity, which raises
        // the count to 2.
        assertEquals(1, dialogsWith(R.id.disclaimerAccept));
        assertNull(chooseOption(main, R.id.disclaimerLayout));
        assertEquals(2, dialogsWith(R.id.disclaimerAccept));
        assertTrue(latestWith(R.id.disclaimerAccept).isShowing());
    }

    @Test
    public void rateDialog_fromThirdLaunch_laterThenRateNow() {
        SharedPreferences rate = RuntimeEnvironment.getApplication().getSharedPreferences("RateApp", 0);
        launchMain();
        launchMain();
        // The first two launches show no rate dialog.
        assertEquals(0, dialogsWith(R.id.positiveBtn));

        Main_Screen third = launchMain();
        Dialog dialog = latestWith(R.id.positiveBtn);
        dialog.findViewById(R.id.negativeBtn).performClick();
        assertFalse(dialog.isShowing());
        // "Later" closes the dialog without opening the store.
        assertNull(shadowOf(third).getNextStartedActivity());

        Main_Screen fourth = launchMain();
        dialog = latestWith(R.id.positiveBtn);
        dialog.findViewById(R.id.positiveBtn).performClick();
        assertEquals("market://details?id=com.quatato.videoplayer.movielite",
                shadowOf(fourth).getNextStartedActivity().getDataString());
        // "Rate now" opens the store link and sets "never show this". The fifth launch therefore
        // adds no dialog, and the total stays at 2 from the third and fourth launches.
        assertTrue(rate.getBoolean("never show this", false));

        launchMain();
        assertEquals(2, dialogsWith(R.id.positiveBtn));
    }

    @Test
    public void optionsSheet_eachRowStartsItsScreen() {
        Main_Screen main = launchMain();
        String pkg = main.getPackageName();
        // chooseOption reopens the sheet on each call, so each row is tested on a fresh sheet.
        assertEquals(FavouriteList.class.getName(), chooseOption(main, R.id.watchListLayout).getComponent().getClassName());
        assertEquals("market://details?id=" + pkg, chooseOption(main, R.id.rateUsLayout).getDataString());
        Intent share = chooseOption(main, R.id.shareAppLayout);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
        assertEquals("https://play.google.com/store/apps/developer?id=" + main.getString(R.string.dev),
                chooseOption(main, R.id.moreAppLayout).getDataString());
        assertEquals("https://privacy-policy.example/home", chooseOption(main, R.id.ppLayout).getDataString());

        // The watchlist button on the screen itself reaches FavouriteList without going through
        // the sheet.
        main.findViewById(R.id.watchListBtn).performClick();
        assertEquals(FavouriteList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inAppUpdate_startsTheFlowWhenOneIsAvailable() {
        ActivityController<Main_Screen> controller = Robolectric.buildActivity(Main_Screen.class).setup();
        idle();
        // The fake replaces appUpdateManager after setup, so only the check run on the next resume
        // sees it. setUpdateAvailable(6, 1) offers version code 6, allowing the immediate update
        // type (AppUpdateType.IMMEDIATE is 1).
        FakeAppUpdateManager store = new FakeAppUpdateManager(controller.get());
        store.setUpdateAvailable(6, 1);
        controller.get().appUpdateManager = store;

        controller.pause().resume();
        idle();
        // A visible immediate flow proves that the resume check requested the update.
        assertTrue(store.isImmediateFlowVisible());
    }
}
