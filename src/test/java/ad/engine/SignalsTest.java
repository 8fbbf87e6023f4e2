/*
 * Checks that SignalEventRequest sends an InstallReferrerSignal to TrackerUrls.INSTALL_TRACKER_URL
 * and a UnitClickSignal to TrackerUrls.SIGNAL_URL, and that toEvent records the signal's class as
 * its type.
 */
package ad.engine;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.greedygame.core.signals.InstallReferrerSignal;
import com.greedygame.core.signals.UnitClickSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalsTest {

    @Test
    public void installReferrerSignalsGoToTheInstallTracker() {
        SignalEventRequest install = new SignalEventRequest(new InstallReferrerSignal(1L, "utm_source=test"), null);
        SignalEventRequest click = new SignalEventRequest(new UnitClickSignal(1L, "session", "unit"), null);

        assertEquals(Uri.parse(TrackerUrls.INSTALL_TRACKER_URL), install.getTrackingUri());
        assertEquals(InstallReferrerSignal.class, install.toEvent().type);
        assertEquals(Uri.parse(TrackerUrls.SIGNAL_URL), click.getTrackingUri());
        assertEquals(UnitClickSignal.class, click.toEvent().type);
    }
}
