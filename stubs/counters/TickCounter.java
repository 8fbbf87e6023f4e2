// Stand-in for the GreedyGame SDK's tick counter.
package counters;

public class TickCounter {
    public int count;
}
