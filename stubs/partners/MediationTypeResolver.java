// Stand-in for the GreedyGame SDK's mediation type of a partner, from its name.
package partners;

import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.mystique2.models.MediationType;

public final class MediationTypeResolver {
    private MediationTypeResolver() {
    }

    public static MediationType resolve(Partner partner) {
        String name = partner == null || partner.name == null ? "" : partner.name;
        if (name.startsWith("admob")) return MediationType.ADMOB;
        if (name.startsWith("fan")) return MediationType.FACEBOOK;
        if (name.startsWith("mopub")) return MediationType.MOPUB;
        return MediationType.S2S;
    }
}
