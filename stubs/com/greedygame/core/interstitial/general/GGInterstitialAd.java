// Stand-in for the GreedyGame SDK's interstitial: never fills.
package com.greedygame.core.interstitial.general;

import android.content.Context;

import com.greedygame.core.ad.models.UnitConfig;
import com.greedygame.sdkx.core.AdUnitController;

public class GGInterstitialAd {
    public final AdUnitController controller;

    public GGInterstitialAd(Context context, String unitId) {
        controller = new AdUnitController(new UnitConfig(unitId));
    }

    // Ready to show: never.
    public boolean isAdLoaded() {
        return false;
    }
}
