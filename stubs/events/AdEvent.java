// Stand-in for the GreedyGame SDK's ad event: why a unit has no ad.
package events;

public enum AdEvent {
    NO_FILL
}
