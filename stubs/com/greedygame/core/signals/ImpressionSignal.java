// Stand-in for the GreedyGame SDK's impression signal.
package com.greedygame.core.signals;

public class ImpressionSignal {
    public final long ts;
    public final String sessionId;
    public final String adUnitId;

    public ImpressionSignal(long ts, String sessionId, String adUnitId) {
        this.ts = ts;
        this.sessionId = sessionId;
        this.adUnitId = adUnitId;
    }
}
