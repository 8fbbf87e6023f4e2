// Stand-in for the GreedyGame SDK's holder of a full-screen ad listener.
package ad.engine;

import ad.listeners.FullAdListener;

public class SignalHolder {
    public FullAdListener listener;
}
