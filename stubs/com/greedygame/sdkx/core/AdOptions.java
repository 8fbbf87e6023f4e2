// Stand-in for the GreedyGame SDK's mediation options: the builder a mediation base is made from.
package com.greedygame.sdkx.core;

import android.content.Context;

import com.greedygame.core.AppConfig;
import com.greedygame.core.ad.models.UnitConfig;
import com.greedygame.core.network.model.responses.Partner;

import ad.engine.MediatedAdListener;
import ad.engine.MediationListener;
import themes.AdTheme;

public class AdOptions {

    public static class Builder {
        public final Context a;
        public Partner b;
        public MediationListener c;
        public MediatedAdListener d;
        public AppConfig e;
        public AdTheme f;
        public String g;
        public AssetManager h;
        public AdContainer i;
        public UnitConfig j;

        public Builder(Context context) {
            this.a = context;
        }

        public AdContainer b() {
            return i;
        }
    }
}
