// Stand-in for the GreedyGame SDK's mediation loaded signal.
package com.greedygame.core.signals;

public class MediationLoadedSignal {
    public final long ts;
    public final String sessionId;
    public final String adUnitId;

    public MediationLoadedSignal(long ts, String sessionId, String adUnitId) {
        this.ts = ts;
        this.sessionId = sessionId;
        this.adUnitId = adUnitId;
    }
}
