// Stand-in for the GreedyGame SDK's mediated ad: the network's ad object, the assets and the partner.
package com.greedygame.core.mediation;

import com.greedygame.core.models.core.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Partner;

public class MediationAd<T> {
    public final T a;
    public final NativeMediatedAsset ad;
    public final Partner c;

    public MediationAd(T a, NativeMediatedAsset ad, Partner c) {
        this.a = a;
        this.ad = ad;
        this.c = c;
    }
}
