// Stand-in for the GreedyGame SDK's template manager bridge: one per session, it prepares the ad's template and tells the waiting listeners.
package com.greedygame.sdkx.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.models.core.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import download.DownloadResult;
import media.AssetCallback;
import sdk.TemplateListener;
import templates.AssetInterface;

public class TemplateManagerBridge implements AssetInterface {
    // The bridges, by the hash of the session id.
    public static final Map<Integer, TemplateManagerBridge> bridges = new HashMap<>();

    public final Context context;
    public final NativeMediatedAsset nativeAsset;
    public final Ad ad;
    // The waiting listeners, by the hash of the session id.
    public final Map<Integer, List<TemplateListener>> waitingListeners = new HashMap<>();
    public State state = State.NEW;
    public final String sessionId;
    public final String basePath;
    public final Partner partner;

    public TemplateManagerBridge(Builder builder) {
        this.context = builder.context;
        this.nativeAsset = builder.nativeAsset;
        this.ad = builder.ad;
        this.sessionId = ad.sessionId == null ? "" : ad.sessionId;
        this.basePath = builder.basePath;
        this.partner = builder.partner;
        List<TemplateListener> listeners = new ArrayList<>();
        listeners.add(builder.templateListener);
        waitingListeners.put(sessionId.hashCode(), listeners);
    }

    // The listener of the template makers: records the outcome and tells the waiting listeners once.
    public TemplateListener createTemplateListener() {
        return new TemplateListener() {
            @Override
            public void onTemplateReady() {
                state = State.READY;
                List<TemplateListener> waiting = new ArrayList<>(waitingListeners.get(sessionId.hashCode()));
                waitingListeners.get(sessionId.hashCode()).clear();
                for (TemplateListener listener : waiting) {
                    listener.onTemplateReady();
                }
            }

            @Override
            public void onTemplateError(String error) {
                state = State.FAILED;
                List<TemplateListener> waiting = new ArrayList<>(waitingListeners.get(sessionId.hashCode()));
                waitingListeners.get(sessionId.hashCode()).clear();
                for (TemplateListener listener : waiting) {
                    listener.onTemplateError(error);
                }
            }
        };
    }

    // Nothing is downloaded: every address fails, later on the main looper.
    @Override
    public void downloadAssets(List<String> urls, String path, AssetCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new DownloadResult(Collections.emptyList(), urls)));
    }

    public enum State {
        NEW, PROCESSING, READY, FAILED
    }

    public static class Builder {
        public final Context context;
        public NativeMediatedAsset nativeAsset;
        public AssetManager assetManager;
        public TemplateListener templateListener;
        public Ad ad;
        public String basePath;
        public Partner partner;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
