package ad.engine

import com.facebook.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.greedygame.core.mediation.MediationAd

internal class MediatedAdLoader (@JvmField val owner: AdOwner, @JvmField val type: Int): MediatedAdBase(owner) {

    override fun getOwner(): AdOwner {
        return owner
    }

    private fun ensureMediatedAsset() {
        if(mediationAd != null) {
            return
        }

        val currentAd = ad ?: return
        val partner = currentAd.partner ?: return
        val asset = currentAd.nativeMediatedAsset ?: return
        mediationAd = MediationAd(null, asset, partner)
    }

    override fun loadAd() {

        // type selects which kind of mediated ad gets loaded
        when (type) {
            // A missing mediationAd is first built from ad's partner and asset; if still null,
            // the owner hears onLoadFailed.
            0 -> {
                if (mediationAd == null) {
                        ad?.let {
                            it.partner?.let { partner ->
                                it.nativeMediatedAsset?.let { asset ->
                                    mediationAd = MediationAd(null, asset, partner)
                                }
                            }
                        }
                    }
                    mediationAd?.let { asset ->
                        ad?.let {
                            FullScreenAssetLoader(this@MediatedAdLoader, mediationAd = asset, ad = it).load()
                        }
                    } ?: getOwner().onLoadFailed()
            }
            1 -> {
                // As in type 0, a missing asset or ad gives the owner onLoadFailed.
                ensureMediatedAsset()
                mediationAd?.let { mediationAd_ ->
                    ad?.let {
                        // Delegate to Preloader
                        AssetPreloader(this@MediatedAdLoader, mediationAd_, it).load()
                    } ?: getOwner().onLoadFailed()
                } ?: getOwner().onLoadFailed()
            }
            2 -> {
                // A null mediationAd gives the owner onLoadFailed here, once.
                if (mediationAd == null) {
                    getOwner().onLoadFailed()
                }
                // mediationAd_.networkAd must hold a Google NativeAd; any other object throws
                // ClassCastException.
                mediationAd?.let { mediationAd_ ->
                    ad?.let { ad_ ->
                        GoogleNativeAdLoader(
                            this@MediatedAdLoader,
                            mediationAd_,
                            ad_,
                            mediationAd_.networkAd as NativeAd
                        ).load()

                    } ?: getOwner().onLoadFailed()
                }

            }
            // The AdView cast runs before ad is checked, and a null ad gives the owner
            // onLoadFailed.
            3 -> {
                if (mediationAd == null) {
                    getOwner().onLoadFailed()
                }
                mediationAd?.let { mediationAd_ ->
                    val adView = mediationAd_.networkAd as AdView
                    ad?.let { ad_ ->
                        FacebookBannerAdLoader(
                            this@MediatedAdLoader,
                            mediationAd_,
                            ad_,
                            adView
                        ).load()
                    } ?: getOwner().onLoadFailed()
                }
            }
            else -> {
                // Any type other than 0 to 3 loads a Facebook native ad; a null mediationAd also
                // reports failure once.
                if (mediationAd == null) {
                    getOwner().onLoadFailed()
                }
                mediationAd?.let { mediationAd_ ->
                    ad?.let { ad_ ->
                        FacebookNativeAdLoader(
                            this@MediatedAdLoader,
                            mediationAd_,
                            ad_,
                            mediationAd_.networkAd as com.facebook.ads.NativeAd
                        ).load()
                    } ?: getOwner().onLoadFailed()
                }
            }
        }
    }
}
