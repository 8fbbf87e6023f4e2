// Stand-in for the GreedyGame SDK's AdMob rewarded mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class AdmobRewardedAd extends AdWrapper {
    public AdmobRewardedAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
