/*
 * Adjusts a category screen's native ad area through the ad listener's adapter, chosen by
 * caseIndex: case 0 hides the text and fallback layout and shows the native ad view, any other
 * value only makes the native ad text visible.
 */
package app.handlers;

import android.view.View;

import com.quatato.videoplayer.movielite.activities.CategoryMovies;

public final class ViewVisibilityTask implements Runnable {

    // 0 swaps in the native ad view, any other value shows the native ad text.
    public final int caseIndex;

    public final CategoryMovies.MovieAdapter.MovieAdListener target;

    @Override
    public final void run() {
        switch (caseIndex) {

            case 0 -> {
                CategoryMovies.MovieAdapter.MovieAdListener movieAdListener = target;

                movieAdListener.adapter.outer.nativeAdText.setVisibility(View.INVISIBLE);

                // GONE frees the fallback layout's space, while the text above stays INVISIBLE and
                // keeps its space.
                movieAdListener.adapter.outer.nativeAdLayout.setVisibility(View.GONE);

                movieAdListener.adapter.outer.nativeAd.setVisibility(View.VISIBLE);
            }

            default -> {
                target.adapter.outer.nativeAdText.setVisibility(View.VISIBLE);
            }

        }
    }

    public ViewVisibilityTask(CategoryMovies.MovieAdapter.MovieAdListener target, int i) {
        caseIndex = i;
        this.target = target;
    }
}
