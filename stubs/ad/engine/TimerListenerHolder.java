// Stand-in for the GreedyGame SDK's holder of a timer listener.
package ad.engine;

public class TimerListenerHolder<K, V> {
    public TimerEvents.Listener listener;
}
