// Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer: takes its ViewBinder; nothing ever renders.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
