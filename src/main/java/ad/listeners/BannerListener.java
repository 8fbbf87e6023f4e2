package ad.listeners;

import android.view.View;

import banner.BannerError;
import nativead.NativeAdView;

/**
 * Callbacks for the life of a single banner view, from load or failure through attach, detach and
 * close.
 */
public interface BannerListener {

    /**
     * Called when the banner is loaded
     *
     * @param view The view that was loaded
     */
    void onBannerLoaded(NativeAdView view);

    /**
     * Called when the banner is added in view hierarchy
     *
     * @param view The view that is added.
     */
    void onViewAttached(View view);

    /**
     * Called when the banner is removed from view hierarchy
     *
     * @param view The view that is removed.
     */
    void onViewDetached(View view);

    /**
     * Called when the ad is not loaded.
     *
     * @param code The reason/error {@link BannerError} code.
     */
    void onBannerFailed(BannerError code);

    /**
     * Called when the banner is closed.
     */
    void onBannerClosed();
}
