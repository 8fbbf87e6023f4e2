/*
 * Checks that back on the main screen opens the exit screen instead of closing the app, and that
 * both its "no" and "yes" buttons finish that screen. Two activities are built from the same
 * captured intent, so each button is tested on a fresh instance.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatato.videoplayer.movielite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void backOnMainScreenAsksToExit() {
        // Marks the promo as just shown so navigation is not diverted.
        ScreenTestSupport.qurekaNotDue();
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        main.onBackPressed();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Exit_activity.class.getName(), intent.getComponent().getClassName());

        Exit_activity no = Robolectric.buildActivity(Exit_activity.class, intent).setup().get();
        no.findViewById(R.id.exitNo).performClick();
        assertTrue(no.isFinishing());

        // A second, separate instance is needed because the first one is already finishing.
        Exit_activity yes = Robolectric.buildActivity(Exit_activity.class, intent).setup().get();
        yes.findViewById(R.id.exitYes).performClick();
        assertTrue(yes.isFinishing());
    }
}
