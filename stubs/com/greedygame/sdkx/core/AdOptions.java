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
        public final Context context;
        public Partner partner;
        public MediationListener mediationListener;
        public MediatedAdListener adListener;
        public AppConfig appConfig;
        public AdTheme theme;
        public String assetDirective;
        public AssetManager assetManager;
        public AdContainer adContainer;
        public UnitConfig unitConfig;

        public Builder(Context context) {
            this.context = context;
        }

        public AdContainer getAdContainer() {
            return adContainer;
        }
    }
}
