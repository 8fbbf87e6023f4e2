// Stand-in for the GreedyGame SDK's tick counter.
package counters;

public class TickCounter {
    public static final Companion Companion = new Companion();
    public int count;

    public static final class Companion {
    }
}
