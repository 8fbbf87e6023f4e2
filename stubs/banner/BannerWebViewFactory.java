// Stand-in for the GreedyGame SDK's WebView factory of S2S web and banner ads: makes no WebView and reports failure later on the main looper.
package banner;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.greedygame.core.network.model.responses.Ad;

public final class BannerWebViewFactory {
    public static final BannerWebViewFactory INSTANCE = new BannerWebViewFactory();

    public interface Callback {
        void onWebViewFailed(String reason);
    }

    public WebView createWebView(Ad ad, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onWebViewFailed("Web ads are not served"));
        return null;
    }
}
