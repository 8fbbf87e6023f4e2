/*
 * Handles the outcome of a MoPub native ad request made for a CategoryMovies.MovieAdapter item at
 * a given position. On failure, the position is handed to NativeAdLoadTask on the activity's UI
 * thread. On success, the activity's placeholder text and view are hidden and the rendered ad view
 * is shown in nativeAdLayout.
 */
package com.quatato.videoplayer.movielite.activities;

import android.view.View;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import app.handlers.NativeAdLoadTask;

public class NativeAdLoadListener implements MoPubNative.MoPubNativeNetworkListener {
    public final int position;
    public final CategoryMovies.MovieAdapter adapter;

    public NativeAdLoadListener(CategoryMovies.MovieAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNativeFail(NativeErrorCode nativeErrorCode) {
        // runOnUiThread lets NativeAdLoadTask touch views even when this callback is not already
        // on the UI thread.
        adapter.outer.runOnUiThread(new NativeAdLoadTask(NativeAdLoadListener.this, position));
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        adapter.outer.nativeAdText.setVisibility(View.GONE);
        adapter.outer.nativeAdLayout.setVisibility(View.VISIBLE);
        adapter.outer.nativeAd.setVisibility(View.GONE);

        View adView = new AdapterHelper(adapter.outer, 0, 5).getAdView(null, null, nativeAd, new ViewBinder.Builder(0).build());
        if (adapter.outer.nativeAdLayout != null) {
            // Clearing the layout first means the new ad view replaces any earlier one, so only
            // one native ad is shown there.
            adapter.outer.nativeAdLayout.removeAllViews();
            adapter.outer.nativeAdLayout.addView(adView);
        }
    }
}
