/*
 * Drives the category movies screen, opened either from a genre card or from a language row on the
 * main screen. It checks the grid with one full-width ad row, that loading ends even for a
 * language with no movies, and the search dialog that filters titles and opens the detail screen.
 * The intent the main screen starts is captured and fed to a freshly built CategoryMovies, since
 * Robolectric records started activities instead of launching them.
 */
package com.quatato.videoplayer.movielite.activities;

import static com.quatato.videoplayer.movielite.activities.ScreenTestSupport.layout;
import static com.quatato.videoplayer.movielite.activities.ScreenTestSupport.openCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.videoplayer.movielite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import models.HistoryItem;

@RunWith(RobolectricTestRunner.class)
public class CategoryMoviesTest {

    /**
     * Before each test, marks the promo as just shown, so clicks start the next screen directly
     * instead of waiting on an interstitial ad.
     */
    @Before
    public void setUp() {
        ScreenTestSupport.qurekaNotDue();
    }

    @Test
    public void genreCardOpensGridWithAdRowAndBackReturns() {
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        main.findViewById(R.id.Category2).performClick();
        // Robolectric only records the intent here, so the test builds the category screen from it
        // by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryMovies.class.getName(), intent.getComponent().getClassName());
        assertEquals("eng_categories", intent.getStringExtra("type"));

        CategoryMovies movies = Robolectric.buildActivity(CategoryMovies.class, intent).setup().get();
        // Five simulated seconds let the movie list load; after that the progress dialog must be
        // hidden.
        ScreenTestSupport.idle();
        assertFalse(movies.progressDialog.isShowing());
        CategoryMovies.MovieAdapter adapter = (CategoryMovies.MovieAdapter) movies.movieList.getAdapter();
        // "Action" holds 10 movies: 6, the ad row, 4.
        assertEquals(11, adapter.getItemCount());
        // Only position 6 is the native ad item. The six movies before it and the four after it
        // are all regular rows.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(i == 6, adapter.items.get(i).isNative());
        }
        GridLayoutManager grid = (GridLayoutManager) movies.movieList.getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        // In a three-column grid, the ad row takes a span size of 3, so it fills a whole line. A
        // movie cell such as position 5 takes one column.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(6));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(5));

        movies.findViewById(R.id.categoryBack).performClick();
        assertTrue(movies.isFinishing());
    }

    @Test
    public void languageRowOpensItsMoviesWithoutPriority() {
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        ScreenTestSupport.idle();
        // Without a measure and layout pass, the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        layout(main.langRecyclerView);
        main.langRecyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("languages", intent.getStringExtra("type"));

        CategoryMovies movies = Robolectric.buildActivity(CategoryMovies.class, intent).setup().get();
        ScreenTestSupport.idle();
        // The "languages" type lists only movies for the chosen language. In the stub data that is
        // three movies, each title starting with the language name.
        assertEquals(3, movies.movies.size());
        for (HistoryItem item : movies.movies) {
            assertTrue(item.getTitle().startsWith(intent.getStringExtra("CategoryName")));
        }
    }

    @Test
    public void languageWithoutMoviesEndsTheLoading() {
        // "Klingon" matches no movies, yet the loading dialog must still be dismissed rather than
        // left showing.
        assertFalse(openCategory("languages", "Klingon").progressDialog.isShowing());
    }

    @Test
    public void searchListsMatchesAndOpensDetail() {
        CategoryMovies movies = openCategory("eng_categories", "Action");
        movies.searchButton.performClick();
        EditText text = movies.searchDialog.findViewById(R.id.searchText);
        RecyclerView results = movies.searchDialog.findViewById(R.id.searchList);

        // An empty query lists no results, not every movie. "ROAD" matches "Thunder Road"
        // regardless of case.
        text.setText("");
        assertEquals(0, results.getAdapter().getItemCount());
        text.setText("ROAD");
        assertEquals(1, results.getAdapter().getItemCount());

        // The results list also needs a layout pass before its first row can be clicked.
        layout(results);
        results.getChildAt(0).performClick();
        Intent detail = shadowOf(movies).getNextStartedActivity();
        assertEquals(MovieDetail_Screen.class.getName(), detail.getComponent().getClassName());
        assertEquals("Thunder Road", detail.getStringExtra("videoName"));
        // Opening the detail screen from a search result also closes the search dialog.
        assertFalse(movies.searchDialog.isShowing());
    }
}
