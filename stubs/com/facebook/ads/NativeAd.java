// Stand-in for Facebook Audience Network's NativeAd: never fills, so it has no content.
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    public static class Image {
    }

    public String getAdHeadline() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public void unregisterView() {
    }

    /**
     * Registers nothing here, unlike Audience Network, which tracks clicks and impressions on
     * these views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
    }
}
