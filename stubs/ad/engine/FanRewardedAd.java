// Stand-in for the GreedyGame SDK's Facebook Audience Network rewarded mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class FanRewardedAd extends AdWrapper {
    public FanRewardedAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
