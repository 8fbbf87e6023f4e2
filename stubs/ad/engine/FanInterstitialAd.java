// Stand-in for the GreedyGame SDK's Facebook Audience Network interstitial mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class FanInterstitialAd extends AdWrapper {
    public FanInterstitialAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
