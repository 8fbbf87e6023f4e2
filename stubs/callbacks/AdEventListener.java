// Stand-in for the GreedyGame SDK's listener of an ad view or interstitial.
package callbacks;

import events.AdEvent;

public interface AdEventListener {
    void onAdLoaded();

    void onAdLoadFailed(AdEvent adEvent);

    void onAdOpened();

    void onAdClosed();

    void onRefreshReady();
}
