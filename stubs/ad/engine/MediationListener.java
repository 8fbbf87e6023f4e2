// Stand-in for the GreedyGame SDK's listener of a partner's mediated ad load.
package ad.engine;

import com.greedygame.core.models.core.NativeMediatedAsset;

public interface MediationListener {
    void onAdLoaded(NativeMediatedAsset asset);

    void onAdLoadFailed(String error);
}
