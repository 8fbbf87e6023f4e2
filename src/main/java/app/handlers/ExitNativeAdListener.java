/*
 * Handles the outcome of a MoPub native ad request for the exit screen. On success it renders the
 * ad into the activity's adLayout, replacing whatever was there; on failure it posts
 * DelayedTaskRunner case 1 to the UI thread, which loads a GreedyGame native ad into the same
 * activity instead.
 */
package app.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.quatato.videoplayer.movielite.activities.Exit_activity;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class ExitNativeAdListener implements MoPubNative.MoPubNativeNetworkListener {

    public final Exit_activity activity;

    public ExitNativeAdListener(Exit_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 5);

        ViewBinder viewBinder = new ViewBinder.Builder(0).build();
        View mediumRectangleView = adapterHelper.getAdView(null, null, nativeAd, viewBinder);
        FrameLayout adLayout = activity.adLayout;
        // If the layout is null the rendered view is dropped.
        if (adLayout != null) {
            adLayout.removeAllViews();
            activity.adLayout.addView(mediumRectangleView);
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        activity.runOnUiThread(new DelayedTaskRunner(this));
    }
}
