package ad.engine

import com.greedygame.core.uii.FullScreenAdType
import com.greedygame.sdkx.core.AdOptions
import util.AdLogger
import util.logTag

/**
 * Every entry in adListeners is cast to FullScreenMediatedAdsEventListener, so a listener of any other type makes
 * notifying throw ClassCastException.
 */
internal abstract class FullScreenAdDispatcher(uii: AdOptions.Builder, errorType: Int) : AdWrapper(uii, errorType) {

    open fun notifyAdOpened(adInfo: FullScreenAdType) {
        AdLogger.log(logTag, "Ad Opened: ${partnerName()}")
        adListeners.forEach {
            (it as FullScreenMediatedAdsEventListener).onAdOpened(adInfo)
        }
    }

    open fun notifyAdClosed(adInfo: FullScreenAdType) {
        AdLogger.log(logTag, "Ad Closed: ${partnerName()}")
        adListeners.forEach {
            (it as FullScreenMediatedAdsEventListener).onAdClosed(adInfo)
        }
    }

}
