// Stand-in for the GreedyGame SDK's MoPub mediation: never fills.
package com.greedygame.sdkx.core;

import ad.engine.AdWrapper;

public class MopubNativeAd extends AdWrapper {
    public MopubNativeAd(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
