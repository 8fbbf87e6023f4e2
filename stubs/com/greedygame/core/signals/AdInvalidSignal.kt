// Stand-in for the GreedyGame SDK's ad-invalid signal.
package com.greedygame.core.signals

data class AdInvalidSignal(
    val ts: Long = System.currentTimeMillis(),
    val sessionId: String? = null,
    val adUnitId: String? = null,
    val advId: String? = null,
    val gameId: String? = null,
    val reason: String? = null
)
