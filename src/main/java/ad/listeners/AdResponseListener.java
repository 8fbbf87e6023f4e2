package ad.listeners;

import events.AdEvent;

/**
 * Base interface for ad listeners
 */
public interface AdResponseListener {

    /**
     * Notifies you about the events that are happening in the SDK.
     *
     * @param reason The cause because of which this method was called.
     */
    void onAdResponse(AdEvent reason);
}
