// Stand-in for the GreedyGame SDK's app config: app id, theme, privacy and network switches, asset manager.
package com.greedygame.core;

import android.content.Context;

import com.greedygame.sdkx.core.AssetManager;

import sdk.bootstrap.PrivacyConfig;
import storage.SharedPrefHelper;
import themes.AdTheme;

public class AppConfig {
    // The directive of the SDK's asset downloads.
    public static final String ASSET_DIRECTIVE = "greedygame";

    public final Context context;
    public final String appId;
    public final AdTheme theme;
    public final PrivacyConfig privacyConfig = new PrivacyConfig();
    public final SharedPrefHelper sharedPrefHelper;
    public boolean adStorageEnabled;
    public boolean admobEnabled;
    public boolean facebookEnabled;
    public boolean mopubEnabled;
    private final AssetManager assetManager = new AssetManager();

    private AppConfig(Builder builder) {
        this.context = builder.context.getApplicationContext();
        this.appId = builder.appId;
        this.theme = builder.theme;
        this.sharedPrefHelper = new SharedPrefHelper(context);
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public static class Builder {
        private final Context context;
        private String appId;
        private AdTheme theme;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setTheme(AdTheme theme) {
            this.theme = theme;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
