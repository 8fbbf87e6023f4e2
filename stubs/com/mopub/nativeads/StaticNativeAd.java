// Stand-in for the MoPub SDK's StaticNativeAd: keeps its click destination; there is no ad to open.
package com.mopub.nativeads;

import android.view.View;

public class StaticNativeAd {
    private String clickDestinationUrl;

    public String getClickDestinationUrl() {
        return clickDestinationUrl;
    }

    public void setClickDestinationUrl(String url) {
        clickDestinationUrl = url;
    }

    public void handleClick(View view) {
    }
}
