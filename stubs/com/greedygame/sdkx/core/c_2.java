// Stand-in for the GreedyGame SDK's MoPub native handler: no MoPub ad ever loads here, so attaching and clicks do nothing.
package com.greedygame.sdkx.core;

import com.greedygame.core.mediation.MediationAd;

import ad.engine.MediationHandler;
import nativead.NativeAdView;

public class c_2 implements MediationHandler {
    public final MediationAd<?> mediationAd;
    public final NativeAdView view;

    public c_2(MediationAd<?> mediationAd, NativeAdView view) {
        this.mediationAd = mediationAd;
        this.view = view;
    }

    public static void e(c_2 handler) {
    }

    @Override
    public void attach() {
    }
}
