// Stand-in for the GreedyGame SDK's MoPub mediation: never fills.
package com.greedygame.sdkx.core;

import ad.engine.AdWrapper;

public class e_2 extends AdWrapper {
    public e_2(AdOptions.Builder builder) {
        super(builder, 0);
    }
}
