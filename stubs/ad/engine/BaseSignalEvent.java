// Stand-in for the GreedyGame SDK's signal request: nothing goes over the network, the signal is logged.
package ad.engine;

import android.net.Uri;

import tracking.TypedSignal;
import util.AdLogger;

public abstract class BaseSignalEvent {
    public final Object payload;
    public final BidResponseMapper mapper;

    public BaseSignalEvent(Object payload, BidResponseMapper mapper) {
        this.payload = payload;
        this.mapper = mapper;
    }

    public abstract TypedSignal toEvent();

    public Uri getTrackingUri() {
        return Uri.parse(TrackerUrls.SIGNAL_URL);
    }

    public void send() {
        AdLogger.debug("SignalReq", toEvent().type.getSimpleName() + " -> " + getTrackingUri());
    }
}
