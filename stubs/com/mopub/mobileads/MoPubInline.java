// Stand-in for the MoPub SDK's MoPubInline adapter: holds its interaction listener.
package com.mopub.mobileads;

public class MoPubInline {
    public static final String ADAPTER_NAME = "MoPubInline";
    public AdLifecycleListener.InteractionListener mInteractionListener;
}
