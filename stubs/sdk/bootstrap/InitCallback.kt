// Stand-in for the GreedyGame SDK's init result callback: hands the outcome to the waiting caller.
package sdk.bootstrap

import com.greedygame.core.GreedyGameAds
import errors.InitError
import util.AdLogger

class InitCallback(val ads: GreedyGameAds, private val onReady: () -> Unit, private val onFailure: (InitError) -> Unit) {
    fun onInitSuccess() {
        AdLogger.info("GreedyGameAds", "SDK initialized for ${ads.config.appId}")
        onReady()
    }

    fun onInitFailed(error: InitError) {
        AdLogger.warn("GreedyGameAds", "SDK init failed: ${error.reason}")
        onFailure(error)
    }
}
