// Stand-in for the GreedyGame SDK's AdMob app open mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class AdmobAppOpenAd extends AdWrapper {
    public AdmobAppOpenAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
