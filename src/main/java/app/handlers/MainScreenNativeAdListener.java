/*
 * Receives MoPub native ad results for Main_Screen. On load it hides the activity's nativeAdText,
 * renders the ad into a fresh view and makes that view the only child of adLayout; on failure it
 * posts a DelayedTaskRunner built with this listener to the UI thread.
 */
package app.handlers;

import android.view.View;

import com.quatato.videoplayer.movielite.activities.Main_Screen;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class MainScreenNativeAdListener implements MoPubNative.MoPubNativeNetworkListener {
    public final Main_Screen activity;

    public MainScreenNativeAdListener(Main_Screen activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        activity.nativeAdText.setVisibility(View.INVISIBLE);
        // getAdView receives no view to reuse and no parent, so each load builds a new ad view.
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 5);
        View adView = adapterHelper.getAdView(
                null,
                null,
                nativeAd,
                new ViewBinder.Builder(0).build()
        );
        // When adLayout is null, the built view is dropped. Otherwise removeAllViews runs first,
        // which keeps at most one ad inside the layout.
        if (activity.adLayout != null) {
            activity.adLayout.removeAllViews();
            activity.adLayout.addView(adView);
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        activity.runOnUiThread(new DelayedTaskRunner(this));
    }
}
