// Stand-in for the GreedyGame SDK's AdMob banner mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class AdmobBannerAd extends AdWrapper {
    public AdmobBannerAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
