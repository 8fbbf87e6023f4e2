// Stand-in for the GreedyGame SDK's registry of the mediation bases, by session id.
package ad.engine;

import java.util.concurrent.ConcurrentHashMap;

public final class MediationRegistry {
    public static final MediationRegistry instance = new MediationRegistry();

    public final ConcurrentHashMap<String, AdWrapper> mediationBases = new ConcurrentHashMap<>();
}
