// Stand-in for the GreedyGame SDK's mediated ad: the network's ad object, the assets and the partner.
package com.greedygame.core.mediation;

import com.greedygame.core.models.core.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Partner;

public class MediationAd<T> {
    public final T networkAd;
    public final NativeMediatedAsset nativeAsset;
    public final Partner partner;

    public MediationAd(T networkAd, NativeMediatedAsset nativeAsset, Partner partner) {
        this.networkAd = networkAd;
        this.nativeAsset = nativeAsset;
        this.partner = partner;
    }
}
