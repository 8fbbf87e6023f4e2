// Stand-in for the GreedyGame SDK's timer events.
package ad.engine;

public final class TimerEvents {
    public interface Listener {
        void onTimerComplete();
    }
}
