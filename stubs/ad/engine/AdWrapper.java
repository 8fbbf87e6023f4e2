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
    public static final Map<String, AdWrapper> m = new HashMap<>();

    public final AdOptions.Builder builder;
    public List<MediationListener> c = new CopyOnWriteArrayList<>();
    public final List<MediatedAdListener> d = new CopyOnWriteArrayList<>();

    public AdWrapper(AdOptions.Builder builder, int flags) {
        this.builder = builder;
        if (builder.c != null) c.add(builder.c);
        if (builder.d != null) d.add(builder.d);
    }

    public static String b(Ad ad) {
        return ad.partner == null ? "" : ad.partner.c;
    }

    public String g() {
        return builder.b == null ? "" : builder.b.c;
    }

    // Loads the partner's ad: it never fills, the listeners hear so later on the main looper.
    public void e() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MediationListener listener : c) {
                listener.onAdLoadFailed("No fill");
            }
        });
    }
}
