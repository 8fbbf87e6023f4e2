// Stand-in for the GreedyGame SDK's AdMob native handler: no AdMob ad ever loads here, so nothing attaches.
package ad.engine;

import com.greedygame.core.mediation.MediationAd;

import nativead.NativeAdView;

public class AdmobMediationHandler implements MediationHandler {
    public final MediationAd<?> mediationAd;
    public final NativeAdView view;

    public AdmobMediationHandler(MediationAd<?> mediationAd, NativeAdView view) {
        this.mediationAd = mediationAd;
        this.view = view;
    }

    @Override
    public void attach() {
    }
}
