// Stand-in for the GreedyGame SDK's MoPub native handler: no MoPub ad ever loads here, so attaching and clicks do nothing.
package com.greedygame.sdkx.core;

import com.greedygame.core.mediation.MediationAd;

import ad.engine.MediationHandler;
import nativead.NativeAdView;

public class MopubMediationHandler implements MediationHandler {
    public final MediationAd<?> mediationAd;
    public final NativeAdView view;

    public MopubMediationHandler(MediationAd<?> mediationAd, NativeAdView view) {
        this.mediationAd = mediationAd;
        this.view = view;
    }

    public static void handleClick(MopubMediationHandler handler) {
    }

    @Override
    public void attach() {
    }
}
