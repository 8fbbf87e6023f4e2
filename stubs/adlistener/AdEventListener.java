// Stand-in for the GreedyGame SDK's listener of a full-screen ad.
package adlistener;

import events.AdEvent;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdClicked();

    void onAdClosed();

    void onAdEvent(AdEvent event);
}
