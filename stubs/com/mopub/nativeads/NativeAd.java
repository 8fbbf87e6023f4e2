// Stand-in for the MoPub SDK's NativeAd: never made, as no native ad ever fills.
package com.mopub.nativeads;

public class NativeAd {
}
