/*
 * Turns a bid response for one ad unit into a ready ad container, or into a no-fill report.
 * onInitSuccess queues the returned ads and onInitFailure reports failure, and both first cancel
 * the timeout and drop the current request. prepareNextAd takes queued ads one at a time, hands
 * each to a single lazily built AdProcessor with success and failure callbacks, and branches on
 * partner type to start loading. Each callback either reports the ad ready or calls prepareNextAd
 * again, so the queue drains until one ad is ready or none is left, which ends in onNoFill.
 * Destroy empties the queue.
 */
package ad.engine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.ad.models.UnitConfig;
import com.greedygame.core.models.core.BidModel;
import com.greedygame.core.models.core.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.BidResponse;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.sdkx.core.AdContainer;
import com.greedygame.sdkx.core.PartnerType;

import ad.listeners.AdStateListener;
import banner.BannerSize;
import banner.BannerWebViewFactory;
import exceptions.ConfigurationException;
import lifecycle.InternalDestroyListener;
import requests.ApiRequest;
import requests.RequestCall;
import responses.ApiResponse;
import util.AdLogger;

import java.io.File;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;

public final class AdInitializer implements InternalDestroyListener, BidResponseMapper<BidModel, BidResponse> {


    public final AppConfig appConfig;
    public final UnitConfig unitConfig;
    public final AdStateListener adListener;
    /**
     * Passed into the AdProcessor builder; unlike the other configs it is not checked for null
     * there.
     */
    public final MediatedAdListener listener;

    /**
     * Cleared to null by both onInitSuccess and onInitFailure once the request has answered.
     */
    public RequestCall currentRequest;

    public final String logTag;



    /**
     * Holds the ProcessorFactory result: the AdProcessor is built on the first getValue call in
     * prepareNextAd and then reused for every queued ad, with its callbacks and container
     * overwritten each time.
     */
    public final kotlin.Lazy processor;


    /**
     * Cancelled and reset to null by cancelTimeout when the bid request answers.
     */
    public CountDownTimer timeoutTimer;

    /**
     * Ads waiting for preparation. Each preparation that gives no ready ad takes the next one,
     * and an empty queue ends in onNoFill.
     */
    public ArrayDeque<Ad> pendingAds;



    /**
     * Standard constructor
     *
     * @param appConfig  The {@link AppConfig} for the current session
     * @param unitConfig The config for the current ad unit.
     * @param adListener The listener to notify for various state changes related to request.
     */
    public AdInitializer(AppConfig appConfig, UnitConfig unitConfig, AdStateListener adListener, MediatedAdListener listener) {
        this.appConfig = appConfig;
        this.unitConfig = unitConfig;
        this.adListener = adListener;
        this.listener = listener;
        // Registers for SDK destroy so onDestroy can empty the queue; after that any prepareNextAd
        // call ends in onNoFill.
        GreedyGameAds.Companion.addInternalDestroyListener(this);

        // Prefix for this instance's log lines, e.g. unit id "u1" gives "InitHandler u1".
        this.logTag = "InitHandler " + unitConfig.unitId;

        pendingAds = new ArrayDeque<>();

        // Only the factory is stored here; building the processor and its config checks wait until
        // the first ad needs preparing.
        processor = kotlin.LazyKt.lazy(new ProcessorFactory());
    }


    /**
     * Called when the bid request returned a response.
     *
     * @param request  The request that was made to bid for an ad
     * @param response The formatted response essentially {@link BidResponse}
     */
    @Override
    public void onInitSuccess(ApiRequest<BidModel, BidResponse> request, ApiResponse<BidResponse> response) {
        /*
          Clear the current request and queue the received ads for preparation.
         */
        currentRequest = null;
        // Stops the timeout before any branching so every outcome below runs with the timer
        // already cancelled.
        cancelTimeout();

        String msg = "Init Failed due to invalid response or no content";
        // A 204 status or a missing body both count as failure, which sends onAdFailed followed by
        // onNoFill.
        if (response.statusCode == 204 || response.body == null) {
            reportInitFailure(msg);
            return;
        }

        AdLogger.debug(logTag, "init Success");

        BidResponse res = response.body;
        if (res == null) {
            prepareNextAd();
            return;
        }

        List<Ad> ads = res.ads;
        // A null ad list falls to prepareNextAd, which, if nothing is already queued, reports only
        // onNoFill with no onAdFailed.
        if (ads == null) {
            prepareNextAd();
            return;
        }

        // An empty list, unlike a null one, is treated as a failure and reports onAdFailed as
        // well.
        if (ads.isEmpty()) {
            msg = "No valid ads where available to serve";
            reportInitFailure(msg);
            return;
        }

        // New ads go behind any still queued, so they are prepared in response order after those.
        pendingAds.addAll(ads);
        prepareNextAd();
    }


    /**
     * Prepares the next queued ad, or reports no fill when no ad is left.
     */
    public final void prepareNextAd() {
        // Only a non-empty queue is examined; otherwise control falls straight to onNoFill at the
        // end.
        if (!pendingAds.isEmpty()) {
            Ad ad;

            //Skip the ads which have no valid campaign Id
            do {
                // Polls until an ad with a non-empty campaign id turns up, and skipped ads are
                // dropped from the queue. For a queue of [id "", id "c7"] the first is discarded
                // and "c7" is prepared; for [id ""] alone, ad ends null and the method reports no
                // fill.
                ad = pendingAds.poll();
            } while (ad != null && TextUtils.isEmpty(ad.campaignId));

            if (ad != null) {
                AdLogger.debug(logTag, "Preparing ad " + ad.sessionId);
                // The same processor serves each ad; the fields set below replace those of the
                // previous ad, so its state describes only the latest ad handed to it.
                AdProcessor adProcessor = (AdProcessor) processor.getValue();

                AdContainer adContainer = new AdContainer(ad);

                String campaignId = ad.campaignId;
                // The skip loop above already guarantees a non-empty id here.
                Objects.requireNonNull(campaignId);

                File storageBasePath = SdkHelper.instance.campaignDir();
                // Each campaign gets its own folder under the SDK campaign directory, e.g. id "c7"
                // under base "/files/campaigns" gives "/files/campaigns/c7".
                String basePath = new File(storageBasePath, campaignId).getAbsolutePath();

                // Called once the ad is prepared. It reports ready when the partner has a fill
                // type; otherwise it moves on to the next queued ad.
                final class AdPreparedReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
                    @Override
                    public Object invoke(Object o) {
                        AdContainer container = (AdContainer) o;
                        // receiver is the AdInitializer given to the constructor, so the callback
                        // acts on that instance.
                        AdInitializer initializer = (AdInitializer) receiver;
                        Partner partner = container.ad.partner;
                        // result marks whether onAdReady ran; when it stays null the ad is
                        // abandoned and the next queued one is tried.
                        kotlin.Unit result = null;
                        if (partner != null && partner.fillType != null) {
                            // Prepared container is ready to show.
                            initializer.adListener.onAdReady(initializer.unitConfig, container);
                            result = kotlin.Unit.INSTANCE;
                        }

                        if (result == null) {
                            AdLogger.debug(initializer.logTag, "Fill type Invalid after ad prepared. ");
                            initializer.prepareNextAd();
                        }
                        return kotlin.Unit.INSTANCE;
                    }

                    public AdPreparedReference(AdInitializer initializer) {
                        super(1, initializer, AdInitializer.class, "onAdPrepared", "onAdPrepared(Lcom/greedygame/core/ad/AdContainer;)V",
                                0);
                    }
                }
                AdPreparedReference successCB = new AdPreparedReference(this);

                // On a preparation error the next queued ad is started before the error is logged,
                // so this log line comes after any output of that next attempt.
                final class AdPreparationFailedReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
                    @Override
                    public Object invoke(Object o) {
                        String error = (String) o;
                        AdInitializer initializer = (AdInitializer) receiver;
                        initializer.prepareNextAd();
                        AdLogger.debug(initializer.logTag, "Ad Prep Failed " + error);
                        return kotlin.Unit.INSTANCE;
                    }

                    public AdPreparationFailedReference(AdInitializer initializer) {
                        super(1, initializer, AdInitializer.class, "onAdPreparationFailed", "onAdPreparationFailed(Ljava/lang/String;)V",
                                0);
                    }
                }
                AdPreparationFailedReference failureCB = new AdPreparationFailedReference(this);

                // Set before the checks below, which read the ad back through getAd() and may
                // trigger these callbacks.
                adProcessor.success = successCB;
                adProcessor.failure = failureCB;
                adProcessor.adContainer = adContainer;
                adProcessor.campaignBasePath = basePath;

                String error;
                if (TextUtils.isEmpty(adProcessor.getAd().campaignId)) {
                    error = "Campaign Id is not valid";
                } else {
                    String sessionId = adProcessor.getAd().sessionId;
                    // A null or empty session id skips every partner branch and ends in
                    // notifyAdInvalid with "Session Id Not Available".
                    if (sessionId != null && sessionId.length() != 0) {
                        AdLogger.debug("AdProcessor", "Preparing ad " + adProcessor.getAd().sessionId);
                        PartnerType partnerType = PartnerType.Companion.fromPartner(adProcessor.getAd().partner);
                        // Branches on the partner type. Every branch either starts loading or
                        // calls notifyAdInvalid, which sends control to the failure callback.
                        switch (partnerType.ordinal()) {
                            case 1: {
                                AdLogger.debug("AdProcessor", "Configuring S2S Campaign");
                                // The S2S case copies the response extras onto the native asset
                                // before validating and downloading it.
                                adProcessor.getAd().nativeMediatedAsset.extras = adProcessor.getAd().extras;
                                NativeMediatedAsset asset = adProcessor.getAd().nativeMediatedAsset;
                                // All four of title, icon, description and cta must be non-empty;
                                // a single empty field, such as a missing cta with the rest
                                // present, rejects the ad.
                                boolean assetValid = !TextUtils.isEmpty(asset.title)
                                        && !TextUtils.isEmpty(asset.icon)
                                        && !TextUtils.isEmpty(asset.description)
                                        && !TextUtils.isEmpty(asset.cta);
                                if (!assetValid) {
                                    adProcessor.notifyAdInvalid("Native Mediated Asset is null");
                                    return;
                                }
                                adProcessor.downloadNativeAssets(adProcessor.getAd().nativeMediatedAsset);
                                return;
                            }
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                boolean enabled = false;
                                // Both the admob flag and the version check must pass before
                                // mediation starts; each failure reports its own message and
                                // leaves enabled false.
                                if (adProcessor.appConfig.admobEnabled) {
                                    if (AdmobSdk.version >= 12451000) {
                                        enabled = true;
                                    } else {
                                        adProcessor.notifyAdInvalid("Admob sdk not found");
                                    }
                                } else {
                                    adProcessor.notifyAdInvalid("Partner not enabled for monetization");
                                }
                                if (enabled) {
                                    adProcessor.startMediation();
                                }
                                return;
                            }
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                                // These partners are gated by the facebookEnabled flag.
                                if (!adProcessor.appConfig.facebookEnabled) {
                                    adProcessor.notifyAdInvalid("Partner not enabled for monetization");
                                } else {
                                    adProcessor.startMediation();
                                }
                                return;
                            case 12:
                                // This partner is gated by the mopubEnabled flag.
                                if (adProcessor.appConfig.mopubEnabled) {
                                    adProcessor.startMediation();
                                    return;
                                }
                                adProcessor.notifyAdInvalid("Partner not enabled for monetization");
                                return;
                            case 13: {
                                // Needs non-empty content in the native asset before a web view is
                                // built with a WebAdCallback; unlike the banner case, no size is
                                // applied.
                                String content = adProcessor.getAd().nativeMediatedAsset.content;
                                if (content != null && content.length() != 0) {
                                    BannerWebViewFactory.INSTANCE.createWebView(adProcessor.getAd(), new WebAdCallback(adProcessor));
                                    return;
                                }
                                adProcessor.notifyAdInvalid("Invalid Response");
                                return;
                            }
                            case 14: {
                                String failure = "Invalid Response";
                                String content = adProcessor.getAd().nativeMediatedAsset.content;
                                if (content != null && content.length() != 0) {
                                    Partner partner = adProcessor.getAd().partner;
                                    // Maps bannerType 1 to 5 onto TYPE_1 to TYPE_5; a null
                                    // partner, a null type or any other value such as 0 or 6 gives
                                    // INVALID. For bannerType 3 the view is sized from TYPE_3.
                                    Integer bannerType = partner == null ? null : partner.bannerType;
                                    BannerSize bannerSize;
                                    if (bannerType != null && bannerType == 1) {
                                        bannerSize = BannerSize.TYPE_1;
                                    } else if (bannerType != null && bannerType == 2) {
                                        bannerSize = BannerSize.TYPE_2;
                                    } else if (bannerType != null && bannerType == 3) {
                                        bannerSize = BannerSize.TYPE_3;
                                    } else if (bannerType != null && bannerType == 4) {
                                        bannerSize = BannerSize.TYPE_4;
                                    } else if (bannerType != null && bannerType == 5) {
                                        bannerSize = BannerSize.TYPE_5;
                                    } else {
                                        bannerSize = BannerSize.INVALID;
                                    }
                                    if (!bannerSize.equals(BannerSize.INVALID)) {
                                        WebView view = BannerWebViewFactory.INSTANCE.createWebView(adProcessor.getAd(), new BannerAdCallback(adProcessor));
                                        // A null web view returns without sizing and without
                                        // notifyAdInvalid.
                                        if (view == null) {
                                            return;
                                        }
                                        // Width and height are cast to int, dropping any fraction,
                                        // before becoming layout params.
                                        int width = (int) bannerSize.getWidth();
                                        int height = (int) bannerSize.getHeight();
                                        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                                        return;
                                    }
                                    // Reached only with non-empty content and an INVALID size;
                                    // empty content keeps the "Invalid Response" message.
                                    failure = "s2s banner type is invalid. Received type - ";
                                }
                                adProcessor.notifyAdInvalid(failure);
                                return;
                            }
                            // Any other partner type ordinal, including 0, is rejected as an
                            // invalid response.
                            default:
                                adProcessor.notifyAdInvalid("Invalid Response");
                                return;
                        }
                    }
                    error = "Session Id Not Available";
                }
                adProcessor.notifyAdInvalid(error);
                return;
            }
        }

        // Reached when the queue was empty or held only ads with empty campaign ids; onAdFailed is
        // not sent on this path.
        adListener.onNoFill(unitConfig);
    }

    @Override
    public void onDestroy() {
        // With the queue emptied, any later prepareNextAd, such as one from a pending callback,
        // reports no fill instead of preparing more.
        pendingAds.clear();
    }

    /**
     * Called when the request failed
     *
     * @param request The failed request.
     * @param code    error code
     * @param error   throwable reason of failure.
     */
    @Override
    public void onInitFailure(ApiRequest<BidModel, BidResponse> request, ApiResponse<String> code, Throwable error) {
        // Logs the throwable, then does the same cleanup as onInitSuccess before reporting.
        AdLogger.error(logTag, "init Failed ", error);
        cancelTimeout();
        currentRequest = null;

        String msg = "Init Failed due to invalid response or no content";
        reportInitFailure(msg);
    }


    /**
     * Sends onAdFailed with the message and then onNoFill, so listeners see both, in that order,
     * for each init failure.
     */
    public final void reportInitFailure(String msg) {

        AdLogger.debug(logTag, "init Failed " + msg);
        adListener.onAdFailed(unitConfig, msg);
        adListener.onNoFill(unitConfig);
    }

    public final void cancelTimeout() {
        // Read into a local so the cancel and reset act on the same timer; resetting to null makes
        // a second call a no-op.
        CountDownTimer timer = this.timeoutTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.timeoutTimer = null;
    }


    /**
     * Lazily creates the {@link AdProcessor} for the current unit.
     */
    final class ProcessorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        ProcessorFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Runs once, on the first processor.getValue(), copying this initializer's configs
            // into the builder; sdkConfig comes from the app config's privacy config.
            AdProcessor.Builder builder = new AdProcessor.Builder(appConfig.context);
            builder.appConfig = appConfig;
            builder.sdkConfig = appConfig.privacyConfig;
            builder.assetManager = appConfig.getAssetManager();
            builder.unitConfig = unitConfig;
            builder.listener = listener;

            UnitConfig builderUnit = builder.unitConfig;
            // Unit config, app config, privacy config and asset manager must all be non-null, or a
            // ConfigurationException is thrown out of getValue in prepareNextAd.
            if (builderUnit == null || builder.appConfig == null || builder.sdkConfig == null || builder.assetManager == null) {
                AdLogger.debug("AdProcessor", "[ERROR] Need all the objects to construct");
                throw new ConfigurationException();
            }
            String unitId = builderUnit.unitId;
            // A null unit id is logged as the text "null".
            AdLogger.debug("AdProcessor", "Created for unit Id " + (unitId == null ? "null" : unitId));

            return new AdProcessor(builder);
        }
    }
}
