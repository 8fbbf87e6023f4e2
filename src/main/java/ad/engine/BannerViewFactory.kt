/*
 * Supplies the view for a mediated banner, choosing how to present the network ad object by
 * adNetworkType.
 */
package ad.engine

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.greedygame.core.network.model.responses.Ad
import sdk.ViewUtils
import ui.AdViewParams
import views.ViewCreator

class BannerViewFactory(ad: AdViewParams, mediationAd: com.greedygame.core.mediation.MediationAd<*>, assignedAd: Ad, private val adNetworkType: Int) : ViewCreator(ad, mediationAd, assignedAd) {

    override fun createView(): View {
        return when (adNetworkType) {
            // Type 0 expects networkAd to be a Google Mobile Ads AdView and returns it unwrapped;
            // any other object makes the cast throw ClassCastException.
            0 -> mediatedAd.networkAd as AdView
            else -> FrameLayout(context).also {
                val param = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                ViewUtils.addAdView(
                    mediatedAd.networkAd as com.facebook.ads.AdView, it,
                    param
                )
            }
        }
    }
}
