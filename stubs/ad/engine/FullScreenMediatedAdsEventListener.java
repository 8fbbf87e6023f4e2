// Stand-in for the GreedyGame SDK's listener of a full-screen mediated ad's events.
package ad.engine;

import com.greedygame.core.uii.a_2;

public interface FullScreenMediatedAdsEventListener extends MediatedAdListener {
    void onAdOpened(a_2.a_3 adInfo);

    void onAdClosed(a_2.a_3 adInfo);

    void onAdShowFailed();
}
