// Stand-in for the GreedyGame SDK's listener of a unit's mediated ad events.
package ad.engine;

public interface MediatedAdListener {
}
