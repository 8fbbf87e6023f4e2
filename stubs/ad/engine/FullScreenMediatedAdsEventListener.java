// Stand-in for the GreedyGame SDK's listener of a full-screen mediated ad's events.
package ad.engine;

import com.greedygame.core.uii.FullScreenAdType;

public interface FullScreenMediatedAdsEventListener extends MediatedAdListener {
    void onAdOpened(FullScreenAdType adInfo);

    void onAdClosed(FullScreenAdType adInfo);

    void onAdShowFailed();
}
