// Stand-in for the GreedyGame SDK's Facebook native ad loader: it never loads, the owner hears so later on the main looper.
package ad.engine;

import android.os.Handler;
import android.os.Looper;
import com.facebook.ads.NativeAd;
import com.greedygame.core.mediation.MediationAd;
import com.greedygame.core.network.model.responses.Ad;

public class FacebookNativeAdLoader {
    private final MediatedAdBase loader;

    public FacebookNativeAdLoader(MediatedAdBase loader, MediationAd<?> mediationAd, Ad ad, NativeAd nativeAd) {
        this.loader = loader;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> loader.getOwner().onLoadFailed());
    }
}
