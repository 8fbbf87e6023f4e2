// Stand-in for the GreedyGame SDK's unit click signal.
package com.greedygame.core.signals;

public class UnitClickSignal {
    public final long ts;
    public final String sessionId;
    public final String adUnitId;

    public UnitClickSignal(long ts, String sessionId, String adUnitId) {
        this.ts = ts;
        this.sessionId = sessionId;
        this.adUnitId = adUnitId;
    }
}
