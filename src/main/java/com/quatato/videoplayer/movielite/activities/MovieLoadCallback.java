/*
 * Fills a list supplied by the caller with movies from a loaded configuration node, shows them in
 * the screen's flipper pager, then closes the loading dialog if it is open. Each child value is
 * converted to a HistoryItem and copied field by field into a new HistoryItem before being
 * appended. The list is the one passed to the constructor and is never cleared here, so entries
 * accumulate across calls and the caller sees them.
 */
package com.quatato.videoplayer.movielite.activities;

import java.util.ArrayList;
import java.util.Iterator;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigNode;
import json.JsonConverter;
import models.HistoryItem;
import nodes.IndexedEntry;
import nodes.NamedEntry;

public class MovieLoadCallback implements ConfigCallback {
    public final Main_Screen screen;

    public final ArrayList movies;

    @Override
    public void onError(ConfigError moviefirebasedb_failedreason) {
    }

    @Override
    public void onSuccess(ConfigNode moviemainclass_movies) {
        // When exists() is false, nothing is added; the dialog is only dismissed if it is showing.
        if (!moviemainclass_movies.exists()) {
            if (screen.loadingDialog == null || !screen.loadingDialog.isShowing()) {
                return;
            }
        } else {
            Iterator firebasequeryiterable = moviemainclass_movies.children().iterator();
            while (firebasequeryiterable.hasNext()) {
                NamedEntry movieentry = (NamedEntry) firebasequeryiterable.next();
                // child reference for this entry; the result is not used
                moviemainclass_movies.reference.child(movieentry.key.name);
                HistoryItem movieinfo = JsonConverter.convert(IndexedEntry.from(movieentry.node).data.getValue(), HistoryItem.class);
                // Only title, thumb, video id and description are carried into the stored item.
                movies.add(new HistoryItem(movieinfo.getTitle(), movieinfo.getThumb(), movieinfo.getVideoId(), movieinfo.getDescp()));
            }

            // Set after the loop so the adapter is created over the full list.
            screen.flipperPager.setAdapter(screen.new FlipperAdapter(screen, movies, true));
            if (screen.loadingDialog == null || !screen.loadingDialog.isShowing()) {
                return;
            }
        }
        screen.loadingDialog.dismiss();
    }

    public MovieLoadCallback(Main_Screen screen, ArrayList list) {
        this.screen = screen;
        movies = list;
    }
}
