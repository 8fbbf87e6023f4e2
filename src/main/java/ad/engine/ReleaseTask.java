/*
 * Runnable that tells the owner's full-ad listener that the ad opened, if a listener is set.
 */
package ad.engine;

import ad.listeners.FullAdListener;

public final class ReleaseTask implements Runnable {

    public final Object owner;

    public ReleaseTask(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The owner must be a SignalHolder, or this cast throws.
        FullAdListener listener = ((SignalHolder)this.owner).listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

}
