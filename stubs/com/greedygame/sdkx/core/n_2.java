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

public class n_2 implements AssetInterface {
    // The bridges, by the hash of the session id.
    public static final Map<Integer, n_2> j = new HashMap<>();

    public final Context a;
    public final NativeMediatedAsset b_4;
    public final Ad d;
    // The waiting listeners, by the hash of the session id.
    public final Map<Integer, List<TemplateListener>> e = new HashMap<>();
    public c_2 f = c_2.NEW;
    public final String g;
    public final String h;
    public final Partner i;

    public n_2(a_2 builder) {
        this.a = builder.a;
        this.b_4 = builder.b;
        this.d = builder.e;
        this.g = d.sessionId == null ? "" : d.sessionId;
        this.h = builder.f;
        this.i = builder.g;
        List<TemplateListener> listeners = new ArrayList<>();
        listeners.add(builder.d);
        e.put(g.hashCode(), listeners);
    }

    // The listener of the template makers: records the outcome and tells the waiting listeners once.
    public TemplateListener d_2() {
        return new TemplateListener() {
            @Override
            public void onTemplateReady() {
                f = c_2.READY;
                List<TemplateListener> waiting = new ArrayList<>(e.get(g.hashCode()));
                e.get(g.hashCode()).clear();
                for (TemplateListener listener : waiting) {
                    listener.onTemplateReady();
                }
            }

            @Override
            public void onTemplateError(String error) {
                f = c_2.FAILED;
                List<TemplateListener> waiting = new ArrayList<>(e.get(g.hashCode()));
                e.get(g.hashCode()).clear();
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

    public enum c_2 {
        NEW, PROCESSING, READY, FAILED
    }

    public static final class e_2 {
        // Start for NEW, ready for READY, failed for FAILED, nothing while PROCESSING.
        public static final int[] $SwitchMap$com$greedygame$sdkx$core$n_2$c_2 = {1, 0, 2, 3};
    }

    public static class a_2 {
        public final Context a;
        public NativeMediatedAsset b;
        public AssetManager c;
        public TemplateListener d;
        public Ad e;
        public String f;
        public Partner g;

        public a_2(Context context) {
            this.a = context;
        }
    }
}
