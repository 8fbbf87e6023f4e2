// Stand-in for the GreedyGame SDK's AdMob rewarded interstitial mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class AdmobRewardedInterstitialAd extends AdWrapper {
    public AdmobRewardedInterstitialAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
