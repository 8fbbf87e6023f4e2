/*
 * Updates a category screen's banner area through the ad listener's activity, chosen by caseIndex:
 * case 0 hides the ad text and reveals the banner ad view, any other value removes the whole
 * banner layout with GONE.
 */
package app.handlers;

import android.view.View;

import com.quatato.videoplayer.movielite.activities.CategoryMovies;

public final class ViewHideTask implements Runnable {

    // 0 swaps in the banner ad, any other value hides the banner layout.
    public final int caseIndex;

    public final CategoryMovies.CategoryAdListener target;

    @Override
    public final void run() {
        switch (caseIndex) {

            case 0 -> {
                CategoryMovies.CategoryAdListener categoryAdListener = target;

                // INVISIBLE keeps the text's space so the surrounding layout does not shift.
                categoryAdListener.outer.adText.setVisibility(View.INVISIBLE);

                categoryAdListener.outer.bannerAd.setVisibility(View.VISIBLE);
            }

            default -> {
                target.outer.bannerLayout.setVisibility(View.GONE);
            }

        }
    }

    public ViewHideTask(CategoryMovies.CategoryAdListener target, int i) {
        caseIndex = i;
        this.target = target;
    }

}
