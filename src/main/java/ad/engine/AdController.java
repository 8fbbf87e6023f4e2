/*
 * Contract for showing, resetting and releasing a loaded ad, with event callbacks.
 */
package ad.engine;

import callbacks.AdEventListener;

public interface AdController {
    void show();
    boolean isLoaded();
    void reset();
    void release();
    void setCallback(AdEventListener pair);
}
