// Stand-in for the GreedyGame SDK's install referrer signal.
package com.greedygame.core.signals;

public class InstallReferrerSignal {
    public final long ts;
    public final String referrer;

    public InstallReferrerSignal(long ts, String referrer) {
        this.ts = ts;
        this.referrer = referrer;
    }
}
