// Stand-in for the GreedyGame SDK's source of the mediated ad of a unit.
package mediation;

import com.greedygame.core.mediation.MediationAd;

public interface MediationSource {
    MediationAd<?> getMediationAd();
}
