/*
 * Limits how long an ad request may run. It logs the remaining time on each tick, and on expiry it
 * cancels the initializer's pending call, sends an invalid-ad signal and asks the initializer to
 * prepare the next ad.
 */
package ad.engine;

import android.os.CountDownTimer;

import com.greedygame.core.signals.AdInvalidSignal;
import requests.RequestCall;
import util.AdLogger;

import java.util.Objects;

public final class RequestTimeoutTimer extends CountDownTimer {

    public final AdInitializer request;

    @Override
    public void onFinish() {
        AdLogger.error(request.logTag, "Ad Request timed out as per setting." +
                "Cancelling request for " + request.unitConfig.unitId);
        RequestCall pending = request.currentRequest;
        if (pending != null) {
            pending.cancel();
        }
        // Cleared even when nothing was pending, so the initializer holds no request once the
        // timeout has fired.
        request.currentRequest = null;

        AdInvalidSignal signal = new AdInvalidSignal(System.currentTimeMillis(), null, null, null, null, "Request Timed out wrt pub config");
        new SignalEventRequest(signal, null, 2).send();

        AdInitializer initializer = request;
        Objects.requireNonNull(initializer);
        initializer.prepareNextAd();
        AdLogger.debug(initializer.logTag, "Ad Prep Failed " + "Request Timed out wrt pub config");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        AdLogger.debug(request.logTag, "network request timeout pending time " + millisUntilFinished);
    }

    public RequestTimeoutTimer(final AdInitializer request, final long timeOutMillis) {
        // The tick interval is fixed at 1000 ms, so a 5000 ms timeout logs the pending time about
        // once a second before onFinish runs.
        super(timeOutMillis, 1000l);
        this.request = request;
    }
}
