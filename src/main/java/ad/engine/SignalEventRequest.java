/*
 * Tracking request for one of six signal kinds; each constructor stores its signal and sets a type
 * code from 0 to 5. toEvent casts the signal back by that code and tags it with its class.
 * getTrackingUri sends the install referrer kind to its own tracker URL and every other kind to
 * the shared signal URL.
 */
package ad.engine;

import android.net.Uri;

import com.greedygame.core.signals.AdAvailableSignal;
import com.greedygame.core.signals.AdInvalidSignal;
import com.greedygame.core.signals.AdRewardSignal;
import com.greedygame.core.signals.InstallReferrerSignal;
import com.greedygame.core.signals.MediationLoadedSignal;
import com.greedygame.core.signals.UnitClickSignal;

import tracking.TypedSignal;

public final class SignalEventRequest extends BaseSignalEvent {
    public final Object signal;
    /**
     * Must match the stored signal's class, since toEvent casts by it; changing the code after
     * construction can make that cast throw.
     */
    public int type;

    @Override
    public TypedSignal toEvent() {
        switch(this.type) {
            case 0:
                return new TypedSignal((AdAvailableSignal)this.signal, AdAvailableSignal.class);
            case 1:
                return new TypedSignal((AdInvalidSignal)this.signal, AdInvalidSignal.class);
            case 2:
                return new TypedSignal((AdRewardSignal)this.signal, AdRewardSignal.class);
            case 3:
                return new TypedSignal((MediationLoadedSignal)this.signal, MediationLoadedSignal.class);
            case 4:
                return new TypedSignal((InstallReferrerSignal)this.signal, InstallReferrerSignal.class);
            default:
                // Type 5 and any unknown code land here as a unit click.
                return new TypedSignal((UnitClickSignal)this.signal, UnitClickSignal.class);
        }
    }

    @Override
    public Uri getTrackingUri() {
        Uri trackingUri = null;
        switch(this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            // Codes 0 to 3 and unknown codes share the signal URL; only code 4 uses the install
            // tracker URL.
            default:
                trackingUri = Uri.parse(TrackerUrls.SIGNAL_URL);

                return trackingUri;
            case 4:
                trackingUri = Uri.parse(TrackerUrls.INSTALL_TRACKER_URL);
        }

        return trackingUri;
    }

    public SignalEventRequest(AdAvailableSignal signal, BidResponseMapper app) {
        super(signal, null);
        this.type = 0;
        this.signal = signal;
    }

    /**
     * This constructor and the install referrer one hand the mapper to the base; the others pass
     * null.
     */
    public SignalEventRequest(AdInvalidSignal signal, BidResponseMapper app) {
        super(signal, app);
        this.type = 1;
        this.signal = signal;
    }

    /**
     * Sets the same type as the two-argument form but passes null to the base.
     */
    public SignalEventRequest(AdInvalidSignal signal, BidResponseMapper app, int mode) {
        super(signal, null);
        this.type = 1;
        this.signal = signal;
    }

    public SignalEventRequest(AdRewardSignal signal, BidResponseMapper app) {
        super(signal, null);
        this.type = 2;
        this.signal = signal;
    }

    public SignalEventRequest(MediationLoadedSignal signal, BidResponseMapper app) {
        super(signal, null);
        this.type = 3;
        this.signal = signal;
    }

    public SignalEventRequest(InstallReferrerSignal signal, BidResponseMapper app) {
        super(signal, app);
        this.type = 4;
        this.signal = signal;
    }

    public SignalEventRequest(UnitClickSignal signal, BidResponseMapper app) {
        super(signal, null);
        this.type = 5;
        this.signal = signal;
    }
}
