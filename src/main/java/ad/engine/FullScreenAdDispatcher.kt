package ad.engine

import com.greedygame.core.uii.a_2
import com.greedygame.sdkx.core.AdOptions
import util.AdLogger
import util.logTag

/**
 * Every entry in d is cast to FullScreenMediatedAdsEventListener, so a listener of any other type makes
 * notifying throw ClassCastException.
 */
internal abstract class FullScreenAdDispatcher(uii: AdOptions.Builder, errorType: Int) : AdWrapper(uii, errorType) {

    open fun notifyAdOpened(adInfo: a_2.a_3) {
        AdLogger.log(logTag, "Ad Opened: ${g()}")
        d.forEach {
            (it as FullScreenMediatedAdsEventListener).onAdOpened(adInfo)
        }
    }

    open fun notifyAdClosed(adInfo: a_2.a_3) {
        AdLogger.log(logTag, "Ad Closed: ${g()}")
        d.forEach {
            (it as FullScreenMediatedAdsEventListener).onAdClosed(adInfo)
        }
    }

}
