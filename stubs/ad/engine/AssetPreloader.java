// Stand-in for the GreedyGame SDK's asset preloader of a mediated ad: it never loads, the owner hears so later on the main looper.
package ad.engine;

import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.mediation.MediationAd;
import com.greedygame.core.network.model.responses.Ad;

public class AssetPreloader {
    private final MediatedAdBase loader;

    public AssetPreloader(MediatedAdBase loader, MediationAd<?> mediationAd, Ad ad) {
        this.loader = loader;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> loader.getOwner().onLoadFailed());
    }
}
