package ad.listeners;

import events.AdEvent;

/**
 * Ad listener with additional lifecycle callbacks.
 */

public interface FullAdListener extends AdResponseListener {

    /**
     * Redeclared from the base interface; the events passed here come alongside the lifecycle
     * callbacks below.
     */
    @Override
    void onAdResponse(AdEvent reason);

    /**
     * Called whenever ad is opened by the SDK.
     */
    void onAdOpened();

    /**
     * Called whenever ad is closed by the SDK.
     */
    void onAdClosed();

    /**
     * Called whenever ad is clicked.
     */

    void onAdClicked();

    /**
     * Called whenever ad is loaded by the SDK.
     */

    void onAdLoaded();
}
