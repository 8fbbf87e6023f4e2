// Stand-in for the GreedyGame SDK's entry point: initWith runs the SDK init chain (SdkInitAction).
package com.greedygame.core

import ad.engine.SdkHelper
import com.greedygame.sdkx.core.AssetManager
import errors.InitError
import lifecycle.InternalDestroyListener
import sdk.bootstrap.SdkInitAction
import storage.AdStorage

class GreedyGameAds private constructor(val config: AppConfig) {
    var adStorage: AdStorage? = null
    var sdkHelper: SdkHelper? = null
    val components = Components(config.assetManager)

    class Components(val assetManager: AssetManager)

    companion object {
        var INSTANCE: GreedyGameAds? = null
        private val destroyListeners = mutableListOf<InternalDestroyListener>()

        // The listener hears null when the SDK is ready, else the init error.
        fun initWith(appConfig: AppConfig, listener: ((InitError?) -> Unit)?) {
            val ads = GreedyGameAds(appConfig)
            INSTANCE = ads
            SdkInitAction(ads, { listener?.invoke(null) }, { listener?.invoke(it) }).invoke()
        }

        fun addInternalDestroyListener(listener: InternalDestroyListener) {
            destroyListeners.add(listener)
        }
    }
}
