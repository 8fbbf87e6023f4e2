package ad.engine

import android.content.Context
import assets.AssetRequest
import download.DownloadResult
import com.greedygame.core.AppConfig
import com.greedygame.core.models.core.NativeMediatedAsset
import com.greedygame.core.network.model.responses.Ad
import com.greedygame.core.network.model.responses.Partner
import com.greedygame.core.network.model.responses.TemplateMeta
import com.greedygame.core.signals.AdAvailableSignal
import com.greedygame.core.signals.AdInvalidSignal
import com.greedygame.mystique2.models.MediationType
import sdk.bootstrap.PrivacyConfig
import net.Request
import partners.MediationTypeResolver
import mystique.Mystique
import mystique.TemplateAssetCallback
import sdk.InvalidBuilderException
import sdk.TemplateListener
import templates.TemplateDownloadCallback
import templates.TemplatesManager
import util.AdLogger
import util.Hasher
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * AdProcessor class handles the preparation of an ad before it is handed over.
 * For partners that need it, the native ad assets are downloaded
 * and the template is prepared before the ad is reported as available.
 *
 * */
internal class AdProcessor(builder: Builder) : TemplateListener, MediationListener {

    /**
     * The registry is a single shared instance, so the entry put in by startMediation is seen by
     * every processor.
     */
    private val mediationRegistry = MediationRegistry.instance
    private val context: Context = builder.context
    /**
     * The builder fields are asserted with !!, so a missing appConfig, sdkConfig, assetManager,
     * listener or unitConfig throws at construction.
     */
    @JvmField val appConfig: AppConfig = builder.appConfig!!

    init {
        // The privacy config has to be set on the builder, although it is not kept here
        builder.sdkConfig!!
    }

    private var assetManager: com.greedygame.sdkx.core.AssetManager = builder.assetManager!!
    var listener: MediatedAdListener = builder.listener!!
    private val unitConfig: com.greedygame.core.ad.models.UnitConfig = builder.unitConfig!!

    /**
     * The container, base path and both callbacks must be set before use, otherwise reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adContainer: com.greedygame.sdkx.core.AdContainer

    lateinit var campaignBasePath: String

    lateinit var success: (com.greedygame.sdkx.core.AdContainer) -> Unit
    lateinit var failure: (String) -> Unit


    companion object {

        /**
         * Process the native ad mediated assets.
         *
         * @param processor The [AdProcessor] associated with the native ad.
         * @param item The [NativeMediatedAsset] object containing the native ad assets.
         */
        @JvmStatic
        fun processNativeAd(processor: AdProcessor, item: NativeMediatedAsset) {
            AdLogger.debug(
                "AdProcessor", "Processing Native Ads hashcode: ${item.hashCode()} ${processor.getAd().sessionId}"
            )

            val bridgeBuilder = com.greedygame.sdkx.core.n_2.a_2(processor.context)
            bridgeBuilder.c = processor.assetManager
            val ad = processor.getAd()
            bridgeBuilder.e = ad
            bridgeBuilder.g = ad.partner
            bridgeBuilder.b = item
            bridgeBuilder.d = processor
            bridgeBuilder.f = processor.campaignBasePath

            val bridgeAd = bridgeBuilder.e
            // A missing item, ad, processor or partner stops the build here, before any bridge is
            // looked up or stored.
            if (bridgeBuilder.b == null || bridgeAd == null || bridgeBuilder.d == null || bridgeBuilder.g == null) {
                AdLogger.debug("TMBridg", "Need all the objects to construct the object")
                throw InvalidBuilderException()
            }

            // One bridge is kept per session id; later listeners join the existing one
            val bridges = com.greedygame.sdkx.core.n_2.j
            // A null session id keys to 0, so every ad without one shares a single bridge slot.
            var bridge = bridges[bridgeAd.sessionId?.hashCode() ?: 0]
            if (bridge != null) {
                AdLogger.debug("TMBridg", "TemplateManagerBridge already created for ${bridgeBuilder.e?.sessionId}")
                val templateListener: TemplateListener = bridgeBuilder.d!!
                // The listener joins the bridge's existing list and only hears the outcome of the
                // preparation already under way.
                bridge.e[bridge.g.hashCode()]?.add(templateListener)
            } else {
                AdLogger.debug("TMBridg", "TemplateManagerBridge newly created for ${bridgeBuilder.e?.sessionId}")
                bridge = com.greedygame.sdkx.core.n_2(bridgeBuilder)
                bridges[bridgeBuilder.e?.sessionId?.hashCode() ?: 0] = bridge
            }

            AdLogger.debug("TMBridg", "Preparing Template ${bridge.d.sessionId} with state ${bridge.f}")

            // Case 1 starts the preparation, case 2 reports it as ready and case 3 reports it as
            // failed; any other state returns without notifying anyone.
            when (com.greedygame.sdkx.core.n_2.e_2.`$SwitchMap$com$greedygame$sdkx$core$n_2$c_2`[bridge.f.ordinal]) {
                1 -> {
                    // The state is set to PROCESSING before any download starts, so a second call
                    // for the same session takes the else branch and does not start preparation
                    // again.
                    bridge.f = com.greedygame.sdkx.core.n_2.c_2.PROCESSING
                    val templateMeta: TemplateMeta = bridge.d.j
                    val version = templateMeta.a()
                    if (version == "v1") {
                        AdLogger.debug("TMBridg", "Preparing V1 template for ${bridge.d.sessionId}")
                        // The file name is a hash of the template URL plus the session id, so the
                        // same template gets a separate cached file for each session.
                        val templatePath =
                            bridge.h + File.separator + Hasher.hash(templateMeta.c + bridge.d.sessionId) + ".png"
                        templateMeta.e = templatePath

                        val managerBuilder = TemplatesManager.Builder(bridge.a)
                        managerBuilder.assetInterface = bridge
                        managerBuilder.crashInterface = bridge
                        managerBuilder.unitPathMap = hashMapOf(templatePath to templateMeta.c)
                        managerBuilder.nativeAdAsset = bridge.b_4
                        managerBuilder.templateListener = bridge.d_2()

                        val templatesManager = if (managerBuilder.assetInterface != null && managerBuilder.unitPathMap != null) {
                            TemplatesManager(managerBuilder)
                        } else {
                            AdLogger.debug("TemMngr", "[ERROR] Need all the objects to create the Object")
                            null
                        }
                        // The builder was just filled with non-null values, so the null branch
                        // above cannot be taken and the !! does not throw.
                        val manager = templatesManager!!
                        AdLogger.debug("TemMngr", "Downloading template json")
                        val urls = manager.unitPathMap!!.values.toList()
                        manager.assetInterface.downloadAssets(
                            urls,
                            TemplatesManager.templatesPath,
                            TemplateDownloadCallback(manager, urls)
                        )
                        // This returns early, so the bridge stays registered until a later call
                        // sees the ready or failed state.
                        return
                    }
                    if (version == "v2") {
                        AdLogger.debug("TMBridg", "Preparing V2 template for ${bridge.d.sessionId}")
                        val mediationType: MediationType = MediationTypeResolver.resolve(bridge.i)
                        val bridgeContext = bridge.a
                        val templateListener = bridge.d_2()
                        val templateUrl = bridge.d.j.c

                        val mystique = Mystique.Holder.instance
                        // The shared Mystique instance is configured and used inside one
                        // synchronized block, so one caller's URL and listener are not mixed with
                        // another's partway through.
                        synchronized(mystique) {
                            mystique.context = bridgeContext
                            mystique.assetInterface = bridge
                            mystique.templateUrl = templateUrl
                            mystique.templateListener = templateListener
                            AdLogger.debug("MystqV2", "Initialised Mystiquev2 for ${mystique.templateUrl}")
                            val url = mystique.templateUrl
                            AdLogger.debug("MystqV2", "Preparing template assets for $url")
                            // An empty template URL downloads nothing and reports the template as
                            // ready straight away.
                            if (url.isEmpty()) {
                                AdLogger.debug("MystqV2", "Url is empty. Will use default templates")
                                mystique.templateListener?.onTemplateReady()
                            } else {
                                mystique.assetInterface.downloadAssets(
                                    listOf(url),
                                    Mystique.templatesPath,
                                    TemplateAssetCallback(mystique, url)
                                )
                            }
                            return
                        }
                    }
                    // A version other than "v1" or "v2" fails every waiting listener, and the
                    // bridge is dropped below.
                    bridge.e[bridge.g.hashCode()]?.forEach {
                        AdLogger.debug("TMBridg", "Template prep failed ${bridge.d.sessionId}")
                        it.onTemplateError("Template version received is invalid")
                    }
                }
                2 -> {
                    bridge.e[bridge.g.hashCode()]?.forEach { it.onTemplateReady() }
                    // Listeners are cleared after being notified, so each one is called at most
                    // once.
                    bridge.e[bridge.g.hashCode()]?.clear()
                }
                3 -> {
                    bridge.e[bridge.g.hashCode()]?.forEach { it.onTemplateError("") }
                    bridge.e[bridge.g.hashCode()]?.clear()
                }
                else -> return
            }
            // Only the ready and failed states and an invalid template version reach this line,
            // so a finished bridge is dropped and the next call for that key builds a new one.
            com.greedygame.sdkx.core.n_2.j.remove(bridge.g.hashCode())
        }
    }


    internal class Builder(val context: Context) {
        @JvmField var sdkConfig: PrivacyConfig? = null
        @JvmField var appConfig: AppConfig? = null
        @JvmField var assetManager: com.greedygame.sdkx.core.AssetManager? = null
        @JvmField var unitConfig: com.greedygame.core.ad.models.UnitConfig? = null
        @JvmField var listener: MediatedAdListener? = null
    }

    fun getAd(): Ad = adContainer.ad

    /**
     * Notify adView availability to the developer
     */
    fun notifyAdAvailable(ad: Ad) {
        AdLogger.debug("AdProcessor", "Ad processed: ${ad.sessionId}")

        // Placeholder strings stand in for null ids, so the signal is always built with non-null
        // values.
        val signal = AdAvailableSignal(adUnitId = ad.campaignId ?: "null_campaign_id", sessionId = ad.sessionId ?: "null_session_id")
        SignalEventRequest(signal, null).send()

        success(adContainer)
    }

    /**
     * Notify Ad Invalid to the developer
     */
    fun notifyAdInvalid(s: String) {
        // The signal gets a default reason when the message is empty, but the failure callback
        // still receives the original string, which may be empty.
        val trimmedString = if (s.isNotEmpty()) s else "Campaign Unavailable"

        AdLogger.debug("AdProcessor", "[ERROR] ${getAd().sessionId} Ad processing error: $s")

        val signal = AdInvalidSignal(
            adUnitId = getAd().campaignId ?: "null",
            sessionId = getAd().sessionId ?: "null",
            reason = trimmedString
        )
        SignalEventRequest(signal, null).send()

        failure(s)
    }

    /**
     * Downloads the native assets before handing the control of ads to developers
     *
     * @param  adUrlBundle the bundle containing all unique native assets
     */
    fun downloadNativeAssets(adUrlBundle: NativeMediatedAsset) {
        AdLogger.debug("AdProcessor", "Downloading native assets for ${getAd().sessionId}")

        val resources = adUrlBundle.a()

        val request = AssetRequest(resources, AppConfig.u, Request.Priority.IMMEDIATE)
        assetManager.download(
            request,
            object : com.greedygame.sdkx.core.AssetManager.Listener {
                override fun onCompleted(result: DownloadResult) {
                    if (result.status == com.greedygame.commons.models.a_2.SUCCESS) {
                        AdLogger.debug("AdProcessor", "Asset cache success ${getAd().sessionId}")
                    } else {
                        AdLogger.debug("AdProcessor", "Asset cache failed: ${result.message} ${getAd().sessionId}")
                    }

                    // Template processing runs whether or not caching succeeded; a cache failure
                    // is only logged.
                    processNativeAd(this@AdProcessor, adUrlBundle)
                }
            }
        )
    }

    /**
     * Initialize the appropriate mediation for the partner of the ad.
     */
    fun startMediation() {
        val partner: Partner? = getAd().partner

        // A null partner also counts as empty here, so the ad is reported invalid and no mediation
        // is started.
        if (partner?.e.isNullOrEmpty()) {
            notifyAdInvalid("Placment id is either empty or null")
            return
        }

        val builder = com.greedygame.sdkx.core.AdOptions.Builder(context)
        val container = adContainer
        builder.i = container
        container.ad.partner?.let { builder.b = it }
        builder.e = appConfig
        builder.f = appConfig.c
        builder.g = AppConfig.u
        builder.h = assetManager
        builder.c = this
        builder.d = listener
        builder.j = unitConfig

        if (builder.b == null || builder.c == null || builder.d == null) {
            AdLogger.debug("MedBase", "[ERROR] Need all the objects to create the MediationBase")
            throw InvalidBuilderException()
        }

        // Mediation bases are shared per ad; an existing one only gets this listener added
        val mediationBases = AdWrapper.m
        // The key is derived from the partner's name, so one mediation base is reused for each
        // key.
        var mediationBase = mediationBases[AdWrapper.b(builder.b().ad)]
        if (mediationBase != null) {
            AdLogger.debug("MedBase", "MediationBase already created for ${builder.b().ad.sessionId}")
            // The listener list is replaced with a new copy-on-write list rather than changed in
            // place, so code already iterating the old list is not affected.
            val listeners = CopyOnWriteArrayList(mediationBase.c)
            listeners.add(builder.c!!)
            mediationBase.c = listeners
        } else {
            val serviceSpecificMediation: AdWrapper? = when (builder.b!!.c) {
                "admob" -> AdmobNativeAd(builder)
                "admob_banner" -> AdmobBannerAd(builder)
                "admob_interstitial" -> AdmobInterstitialAd(builder)
                "admob_rewarded" -> AdmobRewardedAd(builder)
                "admob_rewarded_interstitial" -> AdmobRewardedInterstitialAd(builder)
                "admob_app_open" -> AdmobAppOpenAd(builder)
                "fan" -> FanNativeAd(builder)
                "fan_banner" -> FanBannerAd(builder)
                "fan_interstitial" -> FanInterstitialAd(builder)
                "fan_rewarded" -> FanRewardedAd(builder)
                "mopub" -> com.greedygame.sdkx.core.e_2(builder)
                else -> null
            }

            val baseReference = AdWrapper.b(builder.b().ad)

            AdLogger.debug("MedBase", "MediationBase newly created: ${builder.b().ad.sessionId} $baseReference")

            // An unknown partner name gives null, so nothing is stored and e() is not called.
            if (serviceSpecificMediation != null) {
                mediationBases[baseReference] = serviceSpecificMediation
            }
            mediationBase = serviceSpecificMediation
        }

        val ad = getAd()
        if (mediationBase != null) {
            // putIfAbsent keeps the first base stored under a session id. A null session id maps
            // to "", so all ads without one share that entry.
            mediationRegistry.mediationBases.putIfAbsent(ad.sessionId ?: "", mediationBase)
        }

        mediationBase?.e()
    }

    override fun onAdLoaded(asset: NativeMediatedAsset) {
        when (com.greedygame.sdkx.core.PartnerType.fromPartner(getAd().partner).ordinal) {
            // Only ordinals 1, 2 and 9 need native assets and template preparation; every other
            // type is reported as available at once.
            1, 2, 9 -> downloadNativeAssets(asset)
            else -> notifyAdAvailable(getAd())
        }
    }

    override fun onTemplateReady() {
        notifyAdAvailable(getAd())
    }

    override fun onTemplateError(error: String) {
        notifyAdInvalid(error)
    }

    override fun onAdLoadFailed(s: String) {
        notifyAdInvalid(s)
    }
}
