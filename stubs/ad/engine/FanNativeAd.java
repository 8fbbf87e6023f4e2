// Stand-in for the GreedyGame SDK's Facebook Audience Network native mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class FanNativeAd extends AdWrapper {
    public FanNativeAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
