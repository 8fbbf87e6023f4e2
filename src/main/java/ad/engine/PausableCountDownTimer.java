/*
 * Counts down for a fixed time and ignores ticks; on finishing it logs the duration and notifies
 * the listener in the shared holder, if one is set.
 */
package ad.engine;

import android.os.CountDownTimer;
import util.AdLogger;

public final class PausableCountDownTimer extends CountDownTimer {

    public final long totalMillis;
    public final TimerListenerHolder<Object,Object> listenerHolder;

    @Override
    public void onTick(long millisUntilFinished) {
        //do nothing
    }

    @Override
    public void onFinish() {
        AdLogger.debug("PausableCountDownTimer", "Timer Complete for " + totalMillis);

        // The listener is read only at finish, so one set or cleared in the holder after
        // construction still applies.
        final TimerEvents.Listener listener = listenerHolder.listener;
        if (listener != null) {
            listener.onTimerComplete();
        }
    }

    public PausableCountDownTimer(long millisInFuture, TimerListenerHolder<Object,Object> listenerHolder, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        totalMillis = millisInFuture;
        this.listenerHolder = listenerHolder;
    }
}
