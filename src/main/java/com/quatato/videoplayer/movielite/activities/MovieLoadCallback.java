package com.quatato.videoplayer.movielite.activities;

import java.util.ArrayList;

import k6.i_2;
import k6.m_2;
import o3.HistoryItem;

public class MovieLoadCallback implements x5.o_2 {
    public final Main_Screen screen;

    public final ArrayList movies;

    @Override
    public void b(x5.c_2 moviefirebasedb_failedreason) {
    }

    @Override
    public void a(x5.b_2 moviemainclass_movies) {
        // When d() is false, nothing is added; the dialog is only dismissed if it is showing.
        if (!moviemainclass_movies.d()) {
            if (screen.loadingDialog == null || !screen.loadingDialog.isShowing()) {
                return;
            }
        } else {
            x5.b_2.a firebasequeryiterable = (x5.b_2.a) moviemainclass_movies.b();
            while (firebasequeryiterable.val$c.hasNext()) {
                m_2 movieentry = (m_2) firebasequeryiterable.val$c.next();
                // child reference for this entry; the result is not used
                firebasequeryiterable.this$0.b_4.e(movieentry.a.c_4);
                HistoryItem movieinfo = g6.a_2.b(i_2.b(movieentry.b_4).c.getValue(), HistoryItem.class);
                // Entries are appended to the list passed in by the caller, so a repeated call
                // adds to it rather than replacing it.
                movies.add(new HistoryItem(movieinfo.getTitle(), movieinfo.getThumb(), movieinfo.getVideoId(), movieinfo.getDescp()));
            }

            screen.flipperPager.setAdapter(screen.new MovieSliderAdapter(screen, movies, true));
            // The dialog is dismissed only if it exists and is still showing.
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
