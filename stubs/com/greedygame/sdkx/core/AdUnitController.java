// Stand-in for the GreedyGame SDK's controller of an ad unit: a load goes through the project's AdInitializer
// with the stand-in ad server's answer, no content (204), so nothing ever fills.
package com.greedygame.sdkx.core;

import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.ad.models.UnitConfig;
import com.greedygame.core.models.core.BidModel;
import com.greedygame.core.network.model.responses.BidResponse;

import ad.engine.AdInitializer;
import ad.engine.MediatedAdListener;
import ad.engine.RequestTimeoutTimer;
import ad.listeners.AdStateListener;
import events.AdEvent;
import requests.ApiRequest;
import requests.RequestCall;
import responses.ApiResponse;
import util.AdLogger;

public class AdUnitController implements AdStateListener, MediatedAdListener {
    public final UnitConfig unitConfig;
    private callbacks.AdEventListener listener;
    private adlistener.AdEventListener fullScreenListener;
    private AdInitializer initializer;

    public AdUnitController(UnitConfig unitConfig) {
        this.unitConfig = unitConfig;
    }

    public void setListener(callbacks.AdEventListener listener) {
        this.listener = listener;
    }

    public void setListener(adlistener.AdEventListener listener) {
        this.fullScreenListener = listener;
    }

    // Load: the bid request is answered later on the main looper by the stand-in ad server, which has no ad.
    public void loadAd() {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE();
        AdInitializer init = new AdInitializer(ads == null ? null : ads.getConfig(), unitConfig, this, this);
        initializer = init;
        init.currentRequest = new RequestCall();
        init.timeoutTimer = new RequestTimeoutTimer(init, 5000).start();
        new Handler(Looper.getMainLooper()).post(() ->
                init.onInitSuccess(new ApiRequest<>(new BidModel()), new ApiResponse<BidResponse>(204, null)));
    }

    // Show: no ad is ever ready, so nothing shows.
    public void showAd() {
    }

    public void destroy() {
        if (initializer != null) {
            initializer.onDestroy();
        }
    }

    // Click on the ad view: no ad is shown there.
    public void onAdViewClicked() {
    }

    @Override
    public void onNoFill(UnitConfig config) {
        if (listener != null) {
            listener.onAdLoadFailed(AdEvent.NO_FILL);
        }
        if (fullScreenListener != null) {
            fullScreenListener.onAdEvent(AdEvent.NO_FILL);
        }
    }

    @Override
    public void onAdReady(UnitConfig config, AdContainer container) {
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (fullScreenListener != null) {
            fullScreenListener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(UnitConfig unitConfig, String msg) {
        AdLogger.debug("AdUnit", unitConfig.unitId + ": " + msg);
    }
}
