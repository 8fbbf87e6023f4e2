/*
 * Follows the same steps as CategoryMovieListCallback, except that a child whose key is "priority"
 * is skipped. Each kept child is converted to a HistoryItem and copied into both the passed list
 * and movies.movies. After the loop, the passed list is shuffled, ad placeholders are merged in,
 * and a three-column grid with an adapter is installed. The progress indicator is dismissed after
 * a success, a missing node or an error.
 */
package com.quatato.videoplayer.movielite.activities;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

import config.ConfigCallback;
import config.ConfigChannel;
import config.ConfigError;
import config.ConfigNode;

import json.JsonConverter;

import models.HistoryItem;

import nodes.IndexedEntry;
import nodes.NamedEntry;

public class PriorityFilteredMovieListCallback implements ConfigCallback {
    public final ArrayList movieList;
    public final CategoryMovies movies;

    public PriorityFilteredMovieListCallback(CategoryMovies movies, ArrayList movieList) {
        this.movies = movies;
        this.movieList = movieList;
    }

    @Override
    public void onSuccess(ConfigNode configNode) {
        if (configNode.exists()) {
            for (Object child : configNode.children()) {
                NamedEntry entry = (NamedEntry) child;
                ConfigChannel childReference = configNode.reference.child(entry.key.name);
                IndexedEntry indexedEntry = IndexedEntry.from(entry.node);
                // The key is compared exactly, so only a child named "priority" is left out. Every
                // other child must hold data that JsonConverter can turn into a HistoryItem.
                if (!childReference.getKey().equals("priority")) {
                    HistoryItem historyItem = JsonConverter.convert(indexedEntry.data.getValue(), HistoryItem.class);
                    movieList.add(new HistoryItem(
                            historyItem.getTitle(),
                            historyItem.getThumb(),
                            historyItem.getVideoId(),
                            historyItem.getDescp()
                    ));
                    movies.movies.add(new HistoryItem(
                            historyItem.getTitle(),
                            historyItem.getThumb(),
                            historyItem.getVideoId(),
                            historyItem.getDescp()
                    ));
                }
            }

            // Shuffling happens after all children are read, so the passed list and movies.movies
            // end up in different orders.
            Collections.shuffle(movieList);
            ArrayList<HistoryItem> mergedList = new ArrayList<HistoryItem>();
            int nativeCounter = 0;
            int interval = 6;
            // Insert a native ad slot at position 6 and then every 18 items, cycling through three slots
            for (int i2 = 0; i2 < movieList.size(); i2++) {
                // With 10 kept items, a single ad slot goes before index 6 and the merged list has
                // 11 entries. The next slot would need index 24.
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

            // 0 is View.VISIBLE. The search button appears once an existing node has been read,
            // even if no movies were kept.
            movies.searchButton.setVisibility(0);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(movies, 3, 1, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // A native placeholder fills a whole row of three spans, and each movie takes
                    // one.
                    return mergedList.get(i).isNative() ? 3 : 1;
                }
            });
            movies.movieList.setLayoutManager(gridLayoutManager);
            CategoryMovies.MovieAdapter adapter = movies.new MovieAdapter(mergedList);
            movies.movieList.setAdapter(adapter);
        }
        CategoryMovies.dismissProgress(movies);
    }

    @Override
    public void onError(ConfigError configError) {
        CategoryMovies.dismissProgress(movies);
    }
}
