/*
 * Intercepts clicks on a MoPub static native ad. It rewrites the destination URL into the
 * native-browser scheme once, then lets the ad process the click.
 */
package ad.engine;

import android.view.View;

import com.mopub.nativeads.ClickInterface;
import com.mopub.nativeads.StaticNativeAd;

import util.AdLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class MopubClickHandler implements ClickInterface {
    public final int mode;
    public final StaticNativeAd ad;

    public MopubClickHandler(StaticNativeAd ad, int mode) {
        this.mode = mode;
        this.ad = ad;
    }

    @Override
    public final void handleClick(View view) {
        // Mode 0 selects one log tag, and every other value selects the other.
        String tag = mode == 0 ? "BaseWrapContentDesignMopub" : "MopActvFlat";
        AdLogger.debug(tag, "Mopub Handle click");
        // Route the click through the MoPub native browser scheme so it opens outside the app
        String url = ad.getClickDestinationUrl();
        if (url != null) {
            if (url.startsWith("mopubnativebrowser://navigate?url=")) {
                AdLogger.debug(tag, "Already added Mopub Native scheme prefix");
            } else {
                try {
                    String prefix = "mopubnativebrowser://navigate?url=";
                    String prefixedUrl = prefix + URLEncoder.encode(url, "UTF-8");
                    AdLogger.debug(tag, prefixedUrl);
                    ad.setClickDestinationUrl(prefixedUrl);
                    AdLogger.debug(tag, "Opened outside the app");
                } catch (UnsupportedEncodingException e) {
                    AdLogger.error(tag, "Encoding failed", e);
                }
            }
        }
        // This also runs for a null URL, an already-prefixed URL and a failed encoding. It comes
        // after any rewrite, so the ad sees the new URL.
        ad.handleClick(view);
    }
}
