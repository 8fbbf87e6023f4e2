// Stand-in for the GreedyGame SDK's signal event: the signal and its type.
package tracking;

public class TypedSignal<T> {
    public final T signal;
    public final Class<T> type;

    public TypedSignal(T signal, Class<T> type) {
        this.signal = signal;
        this.type = type;
    }
}
