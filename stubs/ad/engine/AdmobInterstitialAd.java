// Stand-in for the GreedyGame SDK's AdMob interstitial mediation: never fills.
package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public class AdmobInterstitialAd extends FullScreenAdDispatcher {
    public AdmobInterstitialAd(AdOptions.Builder builder) {
        super(builder, 0);
    }

    // Drops the shown ad: the stand-in never holds one.
    public void clearAd() {
    }

    // Resets the show state: the stand-in has none.
    public void resetShowState() {
    }
}
