package ad.listeners;

import com.greedygame.core.ad.models.UnitConfig;
import com.greedygame.sdkx.core.AdContainer;

/**
 * State callbacks for one ad unit request. A failed init calls onAdFailed and then onNoFill, so
 * both can fire for the same unit.
 */
public interface AdStateListener {

    /**
     * Called when there is no fill for the given unit
     *
     * @param config The ad unit for which there is no fill
     */
    void onNoFill(UnitConfig config);

    /**
     * Called when there is a fill config and the container is ready to be shown
     *
     * @param config The config that is representing ad
     * @param c      Container that is ready to be shown
     */
    void onAdReady(UnitConfig config, AdContainer c);

    /**
     * Called when a type of state has occurred and the expected flow is interrupted.
     *
     * @param msg the reason why the ad has failed.
     */
    void onAdFailed(UnitConfig unitConfig, String msg);
}
