/*
 * Turns the children of a config node into movie items for CategoryMovies and shows them in a
 * three-column grid with full-width native ad rows. onSuccess converts each child's data to a
 * HistoryItem and appends a copy to both the passed list and movies.movies. When the children run
 * out, it shuffles the passed list, builds a merged list with ad placeholders, and installs a
 * layout manager and adapter on the activity's RecyclerView. Both onSuccess and onError end by
 * dismissing the activity's progress indicator, so the spinner also goes away when the node is
 * missing or the load fails.
 */
package com.quatato.videoplayer.movielite.activities;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigNode;

import json.JsonConverter;

import models.HistoryItem;

import nodes.IndexedEntry;
import nodes.NamedEntry;

public class CategoryMovieListCallback implements ConfigCallback {

    /**
     * Receives the loaded items. It is shuffled in place before display, so the caller's list
     * order changes.
     */
    public final ArrayList movieList;
    public final CategoryMovies movies;

    public CategoryMovieListCallback(CategoryMovies movies, ArrayList movieList) {
        this.movies = movies;
        this.movieList = movieList;
    }

    @Override
    public void onSuccess(ConfigNode configNode) {
        if (configNode.exists()) {
            Iterator i = configNode.children().iterator();
            // Each pass reads one child. Once none remain, the UI is built a single time and the
            // loop breaks, so with zero children an empty adapter is still installed.
            while (true) {
                if (i.hasNext()) {
                    NamedEntry entry = (NamedEntry) i.next();
                    configNode.reference.child(entry.key.name);
                    IndexedEntry indexedEntry = IndexedEntry.from(entry.node);
                    HistoryItem historyItem = JsonConverter.convert(indexedEntry.data.getValue(), HistoryItem.class);
                    movieList.add(new HistoryItem(
                            historyItem.getTitle(),
                            historyItem.getThumb(),
                            historyItem.getVideoId(),
                            historyItem.getDescp()
                    ));
                    // The second copy goes to the activity's own list, which is never shuffled and
                    // so keeps the node's child order.
                    movies.movies.add(new HistoryItem(
                            historyItem.getTitle(),
                            historyItem.getThumb(),
                            historyItem.getVideoId(),
                            historyItem.getDescp()
                    ));
                } else {
                    Collections.shuffle(movieList);
                    ArrayList<HistoryItem> mergedList = new ArrayList<HistoryItem>();
                    int nativeCounter = 0;
                    int interval = 6;
                    // Insert a native ad slot at position 6 and then every 18 items, cycling through three slots
                    for (int i2 = 0; i2 < movieList.size(); i2++) {
                        // True only when i2 equals interval and is not zero. With 30 items, slots
                        // go before indices 6 and 24 with counters 1 and 2, giving a merged list
                        // of 32. The counter wraps from 3 back to 0, so a fourth slot would get 1
                        // again.
                        if (!(i2 == 0 || i2 != interval)) {
                            nativeCounter++;
                            mergedList.add(new HistoryItem("", "", "", "", true, nativeCounter));
                            if (nativeCounter == 3) {
                                nativeCounter = 0;
                            }
                            interval += 18;
                        }
                        HistoryItem h3 = (HistoryItem) movieList.get(i2);
                        mergedList.add(new HistoryItem(h3.getTitle(), h3.getThumb(), h3.getVideoId(), h3.getDescp(), false));
                    }

                    movies.searchButton.setVisibility(0);
                    // Three spans, vertical orientation (1), not reversed. The lookup below gives
                    // native rows all three spans and movies one each.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(movies, 3, 1, false);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int i) {
                            // Indexes mergedList, the same list handed to the adapter, so grid
                            // positions and adapter positions line up.
                            return mergedList.get(i).isNative() ? 3 : 1;
                        }
                    });
                    movies.movieList.setLayoutManager(gridLayoutManager);
                    CategoryMovies.MovieAdapter adapter = movies.new MovieAdapter(mergedList);
                    movies.movieList.setAdapter(adapter);
                    break;
                }
            }
        }
        CategoryMovies.dismissProgress(movies);
    }

    @Override
    public void onError(ConfigError configError) {
        CategoryMovies.dismissProgress(movies);
    }
}
