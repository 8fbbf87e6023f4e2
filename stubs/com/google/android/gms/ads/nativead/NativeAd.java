// Stand-in for the Google Mobile Ads SDK's NativeAd: never fills, so it has no content.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getStore() {
        return null;
    }
}
