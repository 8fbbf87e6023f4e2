// Stand-in for the GreedyGame SDK's container of an ad being prepared or shown.
package com.greedygame.sdkx.core;

import com.greedygame.core.network.model.responses.Ad;

public class AdContainer {
    public final Ad ad;

    public AdContainer(Ad ad) {
        this.ad = ad;
    }
}
