// Stand-in for the MoPub SDK's MoPubFullscreen adapter: holds its load listener.
package com.mopub.mobileads;

public class MoPubFullscreen {
    public static final String ADAPTER_NAME = "MoPubFullscreen";
    public AdLifecycleListener.LoadListener mLoadListener;

    public void onInvalidate() {
        mLoadListener = null;
    }
}
