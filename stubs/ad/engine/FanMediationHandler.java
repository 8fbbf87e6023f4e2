// Stand-in for the GreedyGame SDK's Facebook Audience Network native handler: no Facebook Audience Network ad ever loads here, so nothing attaches.
package ad.engine;

import com.greedygame.core.mediation.MediationAd;

import nativead.NativeAdView;

public class FanMediationHandler implements MediationHandler {
    public final MediationAd<?> mediationAd;
    public final NativeAdView view;

    public FanMediationHandler(MediationAd<?> mediationAd, NativeAdView view) {
        this.mediationAd = mediationAd;
        this.view = view;
    }

    @Override
    public void attach() {
    }
}
