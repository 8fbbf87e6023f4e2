// Stand-in for the GreedyGame SDK's Facebook Audience Network banner mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class FanBannerAd extends AdWrapper {
    public FanBannerAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
