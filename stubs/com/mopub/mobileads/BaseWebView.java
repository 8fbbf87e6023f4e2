// Stand-in for the MoPub SDK's BaseWebView: no ad content is ever shown in it.
package com.mopub.mobileads;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    // The SDK's deferred step for the view; with no ad content there is nothing to do.
    public static void a(BaseWebView view) {
    }
}
