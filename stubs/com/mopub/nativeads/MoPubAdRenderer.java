// Stand-in for the MoPub SDK's MoPubAdRenderer: what MoPubNative.registerAdRenderer takes.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
