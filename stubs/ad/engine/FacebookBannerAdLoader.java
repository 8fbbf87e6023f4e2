// Stand-in for the GreedyGame SDK's Facebook banner ad loader: it never loads, the owner hears so later on the main looper.
package ad.engine;

import android.os.Handler;
import android.os.Looper;
import com.facebook.ads.AdView;
import com.greedygame.core.mediation.MediationAd;
import com.greedygame.core.network.model.responses.Ad;

public class FacebookBannerAdLoader {
    private final MediatedAdBase loader;

    public FacebookBannerAdLoader(MediatedAdBase loader, MediationAd<?> mediationAd, Ad ad, AdView adView) {
        this.loader = loader;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> loader.getOwner().onLoadFailed());
    }
}
