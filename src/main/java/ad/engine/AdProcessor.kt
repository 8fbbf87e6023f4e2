/*
 * Carries a mediated ad from the partner load to the point where the caller is told it is
 * available or invalid. startMediation finds or builds one shared mediation wrapper per partner
 * key, registers it by session id and calls load(). The wrapper reports back through onAdLoaded or
 * onAdLoadFailed. For some partner types, onAdLoaded first downloads the native assets and then,
 * in processNativeAd, prepares the template through a bridge shared per session id. That bridge
 * ends in onTemplateReady or onTemplateError. adContainer, campaignBasePath, success and failure
 * are lateinit and must be assigned before any of this runs, since every path reads getAd() and
 * ends in success or failure.
 */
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
import com.greedygame.sdkx.core.TemplateManagerBridge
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
     * Process-wide registry; startMediation records each mediation base here under the ad's
     * session id.
     */
    private val mediationRegistry = MediationRegistry.instance
    private val context: Context = builder.context
    /**
     * Non-null asserted: a builder with a null appConfig makes construction throw
     * NullPointerException, as do the other !! reads below.
     */
    @JvmField val appConfig: AppConfig = builder.appConfig!!

    init {
        // The privacy config has to be set on the builder, although it is not kept here
        builder.sdkConfig!!
    }

    private var assetManager: com.greedygame.sdkx.core.AssetManager = builder.assetManager!!
    /**
     * Mutable; startMediation reads its current value when building the options, so a change only
     * affects later calls.
     */
    var listener: MediatedAdListener = builder.listener!!
    private val unitConfig: com.greedygame.core.ad.models.UnitConfig = builder.unitConfig!!

    /**
     * Must be assigned before getAd(), startMediation or any callback runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adContainer: com.greedygame.sdkx.core.AdContainer

    /**
     * Directory handed to the template bridge as basePath; a v1 template's local file is placed
     * inside it.
     */
    lateinit var campaignBasePath: String

    /**
     * Terminal callbacks: notifyAdAvailable calls success with adContainer, and notifyAdInvalid
     * calls failure with the raw reason string.
     */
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
            // Fills a bridge builder from the processor's ad, partner, asset manager and base
            // path, then joins or creates the bridge for the session and drives it by its state;
            // the processor is the template listener, so results return through onTemplateReady or
            // onTemplateError.
            AdLogger.debug(
                "AdProcessor", "Processing Native Ads hashcode: ${item.hashCode()} ${processor.getAd().sessionId}"
            )

            val bridgeBuilder = TemplateManagerBridge.Builder(processor.context)
            bridgeBuilder.assetManager = processor.assetManager
            val ad = processor.getAd()
            bridgeBuilder.ad = ad
            bridgeBuilder.partner = ad.partner
            bridgeBuilder.nativeAsset = item
            bridgeBuilder.templateListener = processor
            bridgeBuilder.basePath = processor.campaignBasePath

            val bridgeAd = bridgeBuilder.ad
            // A null partner on the ad makes this throw InvalidBuilderException to the caller,
            // which on the download path is the asset listener.
            if (bridgeBuilder.nativeAsset == null || bridgeAd == null || bridgeBuilder.templateListener == null || bridgeBuilder.partner == null) {
                AdLogger.debug("TMBridg", "Need all the objects to construct the object")
                throw InvalidBuilderException()
            }

            // One bridge is kept per session id; later listeners join the existing one
            val bridges = TemplateManagerBridge.bridges
            // The key is the session id's hashCode, or 0 when the session id is null, so every ad
            // without a session id maps to key 0.
            var bridge = bridges[bridgeAd.sessionId?.hashCode() ?: 0]
            if (bridge != null) {
                AdLogger.debug("TMBridg", "TemplateManagerBridge already created for ${bridgeBuilder.ad?.sessionId}")
                val templateListener: TemplateListener = bridgeBuilder.templateListener!!
                // A later processor for the session joins the existing bridge's waiting list; if
                // that map has no entry for the key, the ?. call does nothing and the listener is
                // not added.
                bridge.waitingListeners[bridge.sessionId.hashCode()]?.add(templateListener)
            } else {
                AdLogger.debug("TMBridg", "TemplateManagerBridge newly created for ${bridgeBuilder.ad?.sessionId}")
                // Stored under the same key computed above, so the next call for this session
                // finds it.
                bridge = TemplateManagerBridge(bridgeBuilder)
                bridges[bridgeBuilder.ad?.sessionId?.hashCode() ?: 0] = bridge
            }

            AdLogger.debug("TMBridg", "Preparing Template ${bridge.ad.sessionId} with state ${bridge.state}")

            // NEW starts the preparation, READY reports it as ready and FAILED reports it as
            // failed; PROCESSING returns without notifying anyone.
            when (bridge.state) {
                TemplateManagerBridge.State.NEW -> {
                    // Set to PROCESSING before any download starts, so a second call for the same
                    // session during preparation takes the else branch and only waits in the
                    // listener list.
                    bridge.state = TemplateManagerBridge.State.PROCESSING
                    val templateMeta: TemplateMeta = bridge.ad.templateMeta
                    val version = templateMeta.getVersion()
                    if (version == "v1") {
                        AdLogger.debug("TMBridg", "Preparing V1 template for ${bridge.ad.sessionId}")
                        // Example: basePath "/c/1" and hash h of the url joined with the session
                        // id give "/c/1/h.png"; the same url for another session yields a
                        // different file.
                        val templatePath =
                            bridge.basePath + File.separator + Hasher.hash(templateMeta.url + bridge.ad.sessionId) + ".png"
                        templateMeta.localPath = templatePath

                        val managerBuilder = TemplatesManager.Builder(bridge.context)
                        managerBuilder.assetInterface = bridge
                        managerBuilder.crashInterface = bridge
                        // A single entry maps the local target path to the remote url; its values
                        // are the urls downloaded below.
                        managerBuilder.unitPathMap = hashMapOf(templatePath to templateMeta.url)
                        managerBuilder.nativeAdAsset = bridge.nativeAsset
                        managerBuilder.templateListener = bridge.createTemplateListener()

                        val templatesManager = if (managerBuilder.assetInterface != null && managerBuilder.unitPathMap != null) {
                            TemplatesManager(managerBuilder)
                        } else {
                            AdLogger.debug("TemMngr", "[ERROR] Need all the objects to create the Object")
                            null
                        }
                        val manager = templatesManager!!
                        AdLogger.debug("TemMngr", "Downloading template json")
                        val urls = manager.unitPathMap!!.values.toList()
                        // The download goes through the bridge as asset interface, with
                        // TemplateDownloadCallback wrapping the manager and urls; returning here
                        // leaves the bridge in the map in PROCESSING state.
                        manager.assetInterface.downloadAssets(
                            urls,
                            TemplatesManager.templatesPath,
                            TemplateDownloadCallback(manager, urls)
                        )
                        return
                    }
                    if (version == "v2") {
                        AdLogger.debug("TMBridg", "Preparing V2 template for ${bridge.ad.sessionId}")
                        val mediationType: MediationType = MediationTypeResolver.resolve(bridge.partner)
                        val bridgeContext = bridge.context
                        val templateListener = bridge.createTemplateListener()
                        val templateUrl = bridge.ad.templateMeta.url

                        // Process-wide singleton shared by every v2 preparation.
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
                            // An empty template url reports ready at once, so that listener runs
                            // while the Mystique monitor is still held.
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
                            // Returning inside synchronized releases the lock and, as with v1,
                            // leaves the bridge in the map in PROCESSING state.
                            return
                        }
                    }
                    // A version other than "v1" or "v2" fails every waiting listener, and the
                    // bridge is dropped below.
                    bridge.waitingListeners[bridge.sessionId.hashCode()]?.forEach {
                        AdLogger.debug("TMBridg", "Template prep failed ${bridge.ad.sessionId}")
                        it.onTemplateError("Template version received is invalid")
                    }
                }
                TemplateManagerBridge.State.READY -> {
                    // Listeners that joined after preparation finished are notified at once, and
                    // the list is then emptied.
                    bridge.waitingListeners[bridge.sessionId.hashCode()]?.forEach { it.onTemplateReady() }
                    bridge.waitingListeners[bridge.sessionId.hashCode()]?.clear()
                }
                TemplateManagerBridge.State.FAILED -> {
                    // Failure is reported with an empty reason, which notifyAdInvalid handles by
                    // substitution for the signal only.
                    bridge.waitingListeners[bridge.sessionId.hashCode()]?.forEach { it.onTemplateError("") }
                    bridge.waitingListeners[bridge.sessionId.hashCode()]?.clear()
                }
                else -> return
            }
            // Only the ready and failed states and an invalid template version reach this line,
            // so a finished bridge is dropped and the next call for that key builds a new one.
            TemplateManagerBridge.bridges.remove(bridge.sessionId.hashCode())
        }
    }


    /**
     * Collects the processor's dependencies; sdkConfig, appConfig, assetManager, unitConfig and
     * listener must all be non-null, or the AdProcessor constructor throws NullPointerException at
     * its !! reads.
     */
    internal class Builder(val context: Context) {
        @JvmField var sdkConfig: PrivacyConfig? = null
        @JvmField var appConfig: AppConfig? = null
        @JvmField var assetManager: com.greedygame.sdkx.core.AssetManager? = null
        @JvmField var unitConfig: com.greedygame.core.ad.models.UnitConfig? = null
        @JvmField var listener: MediatedAdListener? = null
    }

    /**
     * Throws if adContainer has not been assigned yet.
     */
    fun getAd(): Ad = adContainer.ad

    /**
     * Notify adView availability to the developer
     */
    fun notifyAdAvailable(ad: Ad) {
        AdLogger.debug("AdProcessor", "Ad processed: ${ad.sessionId}")

        // Null campaign or session ids are replaced by placeholder strings, so the signal always
        // carries values, and it is sent before success runs.
        val signal = AdAvailableSignal(adUnitId = ad.campaignId ?: "null_campaign_id", sessionId = ad.sessionId ?: "null_session_id")
        SignalEventRequest(signal, null).send()

        success(adContainer)
    }

    /**
     * Notify Ad Invalid to the developer
     */
    fun notifyAdInvalid(s: String) {
        // Only the signal gets the substitute text; for example, s = "" gives the reason "Campaign
        // Unavailable" while failure still receives "".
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

        // Every asset url of the bundle goes into one request with immediate priority.
        val resources = adUrlBundle.getAssetUrls()

        val request = AssetRequest(resources, AppConfig.ASSET_DIRECTIVE, Request.Priority.IMMEDIATE)
        assetManager.download(
            request,
            object : com.greedygame.sdkx.core.AssetManager.Listener {
                // Template processing continues whether the download succeeded or not; the status
                // only changes the log line, so a failed cache still reaches processNativeAd.
                override fun onCompleted(result: DownloadResult) {
                    if (result.status == com.greedygame.commons.models.DownloadStatus.SUCCESS) {
                        AdLogger.debug("AdProcessor", "Asset cache success ${getAd().sessionId}")
                    } else {
                        AdLogger.debug("AdProcessor", "Asset cache failed: ${result.message} ${getAd().sessionId}")
                    }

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

        // isNullOrEmpty on partner?.placementId is true for a null partner as well as for a null
        // or empty placement id, so either case reports invalid and stops.
        if (partner?.placementId.isNullOrEmpty()) {
            notifyAdInvalid("Placment id is either empty or null")
            return
        }

        val builder = com.greedygame.sdkx.core.AdOptions.Builder(context)
        val container = adContainer
        builder.adContainer = container
        container.ad.partner?.let { builder.partner = it }
        builder.appConfig = appConfig
        builder.theme = appConfig.theme
        builder.assetDirective = AppConfig.ASSET_DIRECTIVE
        builder.assetManager = assetManager
        builder.mediationListener = this
        builder.adListener = listener
        builder.unitConfig = unitConfig

        // Throws InvalidBuilderException to the caller rather than reporting the ad as invalid.
        if (builder.partner == null || builder.mediationListener == null || builder.adListener == null) {
            AdLogger.debug("MedBase", "[ERROR] Need all the objects to create the MediationBase")
            throw InvalidBuilderException()
        }

        // Mediation bases are shared per ad; an existing one only gets this listener added
        val mediationBases = AdWrapper.mediationBases
        // The lookup key is AdWrapper.partnerNameOf(ad); a second processor with the same key
        // joins that base instead of creating another.
        var mediationBase = mediationBases[AdWrapper.partnerNameOf(builder.getAdContainer().ad)]
        if (mediationBase != null) {
            AdLogger.debug("MedBase", "MediationBase already created for ${builder.getAdContainer().ad.sessionId}")
            // The listener list is replaced by a copy with this processor added rather than
            // changed in place, so code iterating the old list does not see the change.
            val listeners = CopyOnWriteArrayList(mediationBase.mediationListeners)
            listeners.add(builder.mediationListener!!)
            mediationBase.mediationListeners = listeners
        } else {
            // The partner name string picks the wrapper class, and each wrapper receives the whole
            // builder.
            val serviceSpecificMediation: AdWrapper? = when (builder.partner!!.name) {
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
                "mopub" -> com.greedygame.sdkx.core.MopubNativeAd(builder)
                else -> null
            }

            val baseReference = AdWrapper.partnerNameOf(builder.getAdContainer().ad)

            AdLogger.debug("MedBase", "MediationBase newly created: ${builder.getAdContainer().ad.sessionId} $baseReference")

            // An unknown partner name gives null, so nothing is stored and load() is not called.
            if (serviceSpecificMediation != null) {
                mediationBases[baseReference] = serviceSpecificMediation
            }
            mediationBase = serviceSpecificMediation
        }

        val ad = getAd()
        if (mediationBase != null) {
            // putIfAbsent keeps the first base registered for a session id; a null session id is
            // stored under the empty string.
            mediationRegistry.mediationBases.putIfAbsent(ad.sessionId ?: "", mediationBase)
        }

        // load() runs on both new and reused bases, so a reused base is loaded again for each
        // processor that joins it.
        mediationBase?.load()
    }

    override fun onAdLoaded(asset: NativeMediatedAsset) {
        // Ordinals 1, 2 and 9 of the partner type take the asset download and template path; every
        // other type is reported available at once, with no template step.
        when (com.greedygame.sdkx.core.PartnerType.fromPartner(getAd().partner).ordinal) {
            1, 2, 9 -> downloadNativeAssets(asset)
            else -> notifyAdAvailable(getAd())
        }
    }

    /**
     * Both template callbacks come from the bridge driven in processNativeAd and map straight to
     * the terminal notifications.
     */
    override fun onTemplateReady() {
        notifyAdAvailable(getAd())
    }

    override fun onTemplateError(error: String) {
        notifyAdInvalid(error)
    }

    /**
     * The load failure reason passes unchanged to notifyAdInvalid.
     */
    override fun onAdLoadFailed(s: String) {
        notifyAdInvalid(s)
    }
}
