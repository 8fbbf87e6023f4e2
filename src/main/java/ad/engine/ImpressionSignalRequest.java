/*
 * Wraps an impression signal for tracking. The base receives the signal with no mapper, and
 * toEvent tags the signal with the impression signal class.
 */
package ad.engine;

import com.greedygame.core.signals.ImpressionSignal;

import tracking.TypedSignal;

public final class ImpressionSignalRequest extends BaseSignalEvent {

    public final ImpressionSignal signal;
    public final int mode;

    @Override
    public TypedSignal toEvent() {
        // Every mode yields the same typed signal.
        switch (mode){
            case 0:
                return new TypedSignal(signal, ImpressionSignal.class);
            default:
                return new TypedSignal(signal, ImpressionSignal.class);
        }
    }

    public ImpressionSignalRequest(ImpressionSignal impressionSignal, BidResponseMapper ad, int mode) {
        super(impressionSignal, null);
        this.mode = mode;
        this.signal = impressionSignal;
    }

}
