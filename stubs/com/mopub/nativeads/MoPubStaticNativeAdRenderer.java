// Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer: keeps its ViewBinder; nothing ever renders.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    public final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
