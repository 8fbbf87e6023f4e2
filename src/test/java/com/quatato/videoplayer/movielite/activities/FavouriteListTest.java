/*
 * Checks the watchlist screen. When empty it shows its empty-state text. Once a row is written to
 * Fav_Table and the screen is paused and resumed, it hides that text and lists the row. Tapping
 * the row opens the detail screen carrying the row's title and video id.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.quatato.videoplayer.movielite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavouriteListTest {

    @Test
    public void listsWatchlistRowsAndOpensDetail() {
        ScreenTestSupport.qurekaNotDue();
        ActivityController<FavouriteList> controller = Robolectric.buildActivity(FavouriteList.class).setup();
        FavouriteList list = controller.get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.favEmptyText).getVisibility());

        // The keys must match the Fav_Table column names, because the row is inserted directly
        // rather than through the detail screen's toggle.
        ContentValues row = new ContentValues();
        row.put("TITLE", "Night Chase");
        row.put("THUMB", "https://img.invalid/night-chase.jpg");
        row.put("VIDEOID", "vidact02");
        row.put("DESCP", "A chase.");
        Main_Screen.createDatabase(list).getWritableDatabase().insert("Fav_Table", null, row);
        // The screen picks up the new row on resume without being recreated, which is why
        // pause().resume() comes right after the insert.
        controller.pause().resume();
        assertEquals(View.GONE, list.findViewById(R.id.favEmptyText).getVisibility());
        assertEquals(1, list.favList.getAdapter().getItemCount());

        // Lays the list out so its first row exists and can be clicked.
        ScreenTestSupport.layout(list.favList);
        list.favList.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MovieDetail_Screen.class.getName(), detail.getComponent().getClassName());
        assertEquals("Night Chase", detail.getStringExtra("videoName"));
        assertEquals("vidact02", detail.getStringExtra("videoUrl"));
    }
}
