/*
 * Handles a tap on a search result. It closes the search dialog of the CategoryMovies activity
 * that owns the adapter, then opens MovieDetail_Screen with the movie's title, thumbnail, video id
 * and description as extras, and with the type fixed to "Movies".
 */
package com.quatato.videoplayer.movielite.activities;

import android.content.Intent;
import android.view.View;

import models.HistoryItem;

public class SearchItemClickListener implements View.OnClickListener {

    public final HistoryItem movie;
    public final CategoryMovies.SearchAdapter owner;

    @Override
    public void onClick(View view) {
        owner.outer.searchDialog.dismiss();
        Intent intent = new Intent(owner.outer, MovieDetail_Screen.class);
        intent.putExtra("videoName", movie.getTitle());
        intent.putExtra("videoThumb", movie.getThumb());
        intent.putExtra("videoUrl", movie.getVideoId());
        intent.putExtra("videoDescp", movie.getDescp());
        intent.putExtra("Type", "Movies");
        owner.outer.startActivity(intent);
    }

    public SearchItemClickListener(CategoryMovies.SearchAdapter searchadapter, HistoryItem videoinfo) {
        owner = searchadapter;
        movie = videoinfo;
    }
}
