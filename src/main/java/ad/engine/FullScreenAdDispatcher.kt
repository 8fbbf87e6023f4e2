package ad.engine

import com.greedygame.core.uii.a_2
import com.greedygame.sdkx.core.b_2
import logging.AdLogger
import util.logTag

/**
 * Every entry in d is cast to FullScreenAdListener, so a listener of any other type makes
 * notifying throw ClassCastException.
 */
internal abstract class FullScreenAdDispatcher(uii: b_2.a_2, errorType: Int) : b_2(uii) {

    open fun notifyAdOpened(adInfo: a_2.a_3) {
        AdLogger.log(logTag, "Ad Opened: ${g()}")
        d.forEach {
            (it as FullScreenAdListener).onAdOpened(adInfo)
        }
    }

    open fun notifyAdClosed(adInfo: a_2.a_3) {
        AdLogger.log(logTag, "Ad Closed: ${g()}")
        d.forEach {
            (it as FullScreenAdListener).onAdClosed(adInfo)
        }
    }

}
