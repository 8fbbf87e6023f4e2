// Stand-in for the GreedyGame SDK's ad host: its container, mediation source and close.
package ad.engine;

import com.greedygame.sdkx.core.AdContainer;

import mediation.MediationSource;

public interface AdHost {
    AdContainer getAdContainer();

    MediationSource getMediationSource();

    void close();
}
