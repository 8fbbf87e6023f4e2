/*
 * Follows a movie from the first card of the "Comedy" grid to its detail screen and on to the
 * player. The card's intent must carry the item's video id and thumb. The detail screen shows the
 * title and description, and its watchlist button adds and removes the database entry with a toast
 * each way. The play button passes the same four extras on to the player.
 */
package com.quatato.videoplayer.movielite.activities;

import static com.quatato.videoplayer.movielite.activities.ScreenTestSupport.layout;
import static com.quatato.videoplayer.movielite.activities.ScreenTestSupport.openCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quatato.videoplayer.movielite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import models.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class MovieDetailScreenTest {

    @Test
    public void cardOpensDetailWithWatchlistToggleAndPlay() {
        ScreenTestSupport.qurekaNotDue();
        CategoryMovies movies = openCategory("eng_categories", "Comedy");
        // Lays out the grid so its first card exists and can be clicked.
        layout(movies.movieList);
        movies.movieList.getChildAt(0).performClick();
        Intent intent = shadowOf(movies).getNextStartedActivity();
        // Position 0 is a real movie, because the ad row sits at position 6.
        HistoryItem movie = ((CategoryMovies.MovieAdapter) movies.movieList.getAdapter()).items.get(0);
        assertEquals(movie.getVideoId(), intent.getStringExtra("videoUrl"));

        MovieDetail_Screen detail = Robolectric.buildActivity(MovieDetail_Screen.class, intent).setup().get();
        assertEquals(movie.getTitle(), ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(movie.getDescp(), detail.descriptionView.getText().toString());
        assertEquals(movie.getThumb(), intent.getStringExtra("videoThumb"));

        detail.favoriteButton.performClick();
        // Each check reopens the database through createDatabase, so it reads the state the button
        // just wrote.
        assertTrue(Main_Screen.createDatabase(detail).isFavorite(movie.getVideoId()));
        assertEquals("Added to Watchlist", ShadowToast.getTextOfLatestToast());
        detail.favoriteButton.performClick();
        assertFalse(Main_Screen.createDatabase(detail).isFavorite(movie.getVideoId()));
        assertEquals("Removed from Watchlist", ShadowToast.getTextOfLatestToast());

        detail.playLayout.performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoPlayerScreen.class.getName(), play.getComponent().getClassName());
        // The player must receive exactly the extras that the detail screen was opened with.
        for (String key : new String[]{"videoName", "videoUrl", "videoThumb", "videoDescp"}) {
            assertEquals(intent.getStringExtra(key), play.getStringExtra(key));
        }
    }
}
