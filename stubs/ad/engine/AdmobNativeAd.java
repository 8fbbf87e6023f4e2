// Stand-in for the GreedyGame SDK's AdMob native mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class AdmobNativeAd extends AdWrapper {
    public AdmobNativeAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
