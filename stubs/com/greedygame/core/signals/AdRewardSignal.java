// Stand-in for the GreedyGame SDK's ad reward signal.
package com.greedygame.core.signals;

public class AdRewardSignal {
    public final long ts;
    public final String sessionId;
    public final String adUnitId;

    public AdRewardSignal(long ts, String sessionId, String adUnitId) {
        this.ts = ts;
        this.sessionId = sessionId;
        this.adUnitId = adUnitId;
    }
}
