// Stand-in for the GreedyGame SDK's ad-available signal.
package com.greedygame.core.signals

data class AdAvailableSignal(
    val ts: Long = System.currentTimeMillis(),
    val sessionId: String? = null,
    val adUnitId: String? = null
)
