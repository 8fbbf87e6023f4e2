/*
 * Forwards an interstitial's full-screen events to its owning AdmobInterstitialAd: show failures
 * go to its listeners, showing to notifyAdOpened, and dismissal to cleanup and then
 * notifyAdClosed.
 */
package ad.engine

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import util.logTag
import util.AdLogger

/**
 * FullScreenContentCallback for AdMob Interstitial ads
 *
 * */
class AdmobInterstitialCallback(private val owner: AdmobInterstitialAd) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        owner.run {
            val error = "Admob interstitial ad show failed reason- $adError"
            AdLogger.error(logTag, "Failed to show fullscreen ad $error")
            // Every listener is cast to FullScreenMediatedAdsEventListener, so a listener of
            // another type makes the cast throw ClassCastException; the error text is only logged.
            adListeners.forEach { (it as FullScreenMediatedAdsEventListener).onAdShowFailed() }
        }
    }

    override fun onAdShowedFullScreenContent() {
        owner.notifyAdOpened(com.greedygame.core.uii.FullScreenAdType.INTERSTITIAL)
    }

    override fun onAdDismissedFullScreenContent() {
        // These run in the order clearAd, resetShowState, then notifyAdClosed.
        owner.clearAd()
        owner.resetShowState()
        owner.notifyAdClosed(com.greedygame.core.uii.FullScreenAdType.INTERSTITIAL)
    }
}
