// Stand-in for the GreedyGame SDK's mediation base built from ad options.
package ad.engine;

import android.os.Handler;
import android.os.Looper;

import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.sdkx.core.AdOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AdWrapper {
    // The mediation bases, by partner name.
    public static final Map<String, AdWrapper> mediationBases = new HashMap<>();

    public final AdOptions.Builder builder;
    public List<MediationListener> mediationListeners = new CopyOnWriteArrayList<>();
    public final List<MediatedAdListener> adListeners = new CopyOnWriteArrayList<>();

    public AdWrapper(AdOptions.Builder builder, int flags) {
        this.builder = builder;
        if (builder.mediationListener != null) mediationListeners.add(builder.mediationListener);
        if (builder.adListener != null) adListeners.add(builder.adListener);
    }

    public static String partnerNameOf(Ad ad) {
        return ad.partner == null ? "" : ad.partner.name;
    }

    public String partnerName() {
        return builder.partner == null ? "" : builder.partner.name;
    }

    // Loads the partner's ad: it never fills, the listeners hear so later on the main looper.
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MediationListener listener : mediationListeners) {
                listener.onAdLoadFailed("No fill");
            }
        });
    }
}
