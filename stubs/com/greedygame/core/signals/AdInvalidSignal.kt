// Stand-in for the GreedyGame SDK's ad-invalid signal.
package com.greedygame.core.signals

data class AdInvalidSignal(
    val ts: Long = System.currentTimeMillis(),
    val sessionId: String? = null,
    val adUnitId: String? = null,
    val advId: String? = null,
    val gameId: String? = null,
    val reason: String? = null
) {
    // Java form of a call that leaves out the arguments whose bits are set in mask (only ts has a non-null default).
    constructor(ts: Long, sessionId: String?, adUnitId: String?, advId: String?, gameId: String?, reason: String?, mask: Int, marker: Any?) :
            this(if ((mask and 1) != 0) System.currentTimeMillis() else ts, sessionId, adUnitId, advId, gameId, reason)
}
