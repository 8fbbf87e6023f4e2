/*
 * Loads a GreedyGame native ad into a category screen's shared native view, choosing the unit ID
 * by the list item at index. run reads that item's difUnitId from the listener's adapter, maps it
 * to a preference key, and loads with a new MovieAdListener from the same adapter.
 */
package app.handlers;

import android.content.SharedPreferences;

import com.quatato.videoplayer.movielite.activities.CategoryMovies;
import com.quatato.videoplayer.movielite.activities.NativeAdLoadListener;
import com.greedygame.core.adview.general.GGAdview;

public final class NativeAdLoadTask implements Runnable {
    public final NativeAdLoadListener category;
    public final int index;

    public NativeAdLoadTask(NativeAdLoadListener category, int i) {
        this.category = category;
        this.index = i;
    }

    @Override
    public final void run() {
        NativeAdLoadListener move = this.category;
        int i = this.index;

        CategoryMovies.MovieAdapter movieAdapter = move.adapter;

        GGAdview gGAdview = movieAdapter.outer.nativeAd;
        // Throws if index is outside the adapter's item list.
        int difUnitId = movieAdapter.items.get(i).getDifUnitId();
        SharedPreferences sharedPreferences = movieAdapter.outer.getSharedPreferences("MoviElite_SharedPref", 0);
        String key = "GGNative2_1";
        String defValue = "YOUR_GG_NATIVE2_1_UNIT_ID";
        // Values 1 to 3 pick GGNative2_1 to GGNative2_3; any other value keeps the GGNative2_1
        // defaults set above. For example, difUnitId 2 reads the GGNative2_2 entry, falling back
        // to its placeholder if absent.
        switch (difUnitId) {
            case 1:
                key = "GGNative2_1";
                defValue = "YOUR_GG_NATIVE2_1_UNIT_ID";
                break;
            case 2:
                key = "GGNative2_2";
                defValue = "YOUR_GG_NATIVE2_2_UNIT_ID";
                break;
            case 3:
                key = "GGNative2_3";
                defValue = "YOUR_GG_NATIVE2_3_UNIT_ID";
                break;
        }
        gGAdview.setUnitId(sharedPreferences.getString(key, defValue));
        gGAdview.loadAd(movieAdapter.new MovieAdListener());
    }

}
