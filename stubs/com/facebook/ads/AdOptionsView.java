// Stand-in for Facebook Audience Network's AdOptionsView: an empty FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * The ad and layout are ignored, so no AdChoices icon shows, unlike Audience Network.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout layout) {
        super(context);
    }
}
