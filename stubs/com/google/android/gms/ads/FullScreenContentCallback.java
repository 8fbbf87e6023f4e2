// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (its methods under the names the code calls).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void a() {
    }

    public void c() {
    }
}
