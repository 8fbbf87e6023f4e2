package ad.listeners;

import com.greedygame.sdkx.core.AdContainer;
import events.AdEvent;

/**
 * Reports whether an ad container became ready or failed before it could be shown.
 */
public interface ContainerListener {

    /**
     * Notifies you that container is ready to show
     *
     * @param container The container model which is ready to show.
     */
    void onContainerReady(AdContainer container);


    /**
     * Called instead of onContainerReady when the container cannot be prepared.
     */
    void onContainerError(AdEvent reason);

}
