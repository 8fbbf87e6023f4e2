/*
 * Robolectric tests of how AdInitializer handles a bid response. The listener records each
 * callback as a string in events, so every test asserts the exact sequence of onAdFailed, onNoFill
 * and onAdReady calls. setUp builds the initializer with an AppConfig, a UnitConfig with unit id
 * "unit" and an empty MediatedAdListener. The tests call onInitSuccess directly, idle the main
 * looper for work posted to it, and read the initializer's processor, pendingAds, currentRequest
 * and timeoutTimer fields.
 */
package ad.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.greedygame.core.AppConfig;
import com.greedygame.core.ad.models.UnitConfig;
import com.greedygame.core.models.core.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.BidResponse;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.network.model.responses.TemplateMeta;
import com.greedygame.sdkx.core.AdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.listeners.AdStateListener;
import requests.RequestCall;
import responses.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class AdInitializerTest {

    /**
     * JUnit creates a new test instance for each method, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private AdInitializer initializer;

    @Before
    public void setUp() {
        AppConfig appConfig = new AppConfig.Builder(RuntimeEnvironment.getApplication()).withAppId("app").build();
        AdStateListener states = new AdStateListener() {
            @Override
            public void onNoFill(UnitConfig config) {
                events.add("noFill " + config.unitId);
            }

            @Override
            public void onAdReady(UnitConfig config, AdContainer c) {
                events.add("ready");
            }

            @Override
            public void onAdFailed(UnitConfig unitConfig, String msg) {
                events.add("failed " + msg);
            }
        };
        initializer = new AdInitializer(appConfig, new UnitConfig("unit"), states, new MediatedAdListener() {
        });
    }

    /**
     * Builds an Ad with only the campaign id, session id and partner name set, leaving fill type,
     * assets and template unset.
     */
    private static Ad ad(String campaignId, String sessionId, String partnerName) {
        Ad ad = new Ad();
        ad.campaignId = campaignId;
        ad.sessionId = sessionId;
        ad.partner = new Partner();
        ad.partner.name = partnerName;
        return ad;
    }

    @Test
    public void noContentOrNoAdsFailsThenReportsNoFill() {
        // A 204 status with a null body and a 200 with an empty ads list each give one onAdFailed
        // followed by one onNoFill, with different messages.
        initializer.onInitSuccess(null, new ApiResponse<>(204, null));
        BidResponse empty = new BidResponse();
        empty.ads = new ArrayList<>();
        initializer.onInitSuccess(null, new ApiResponse<>(200, empty));

        assertEquals(Arrays.asList(
                "failed Init Failed due to invalid response or no content", "noFill unit",
                "failed No valid ads where available to serve", "noFill unit"), events);
    }

    @Test
    public void queuedAdsArePreparedInTurnUntilNoneIsLeft() {
        BidResponse response = new BidResponse();
        // The first has no campaign id and is skipped; the partners of the others are not enabled.
        response.ads = Arrays.asList(ad(null, "s0", "admob"), ad("c1", "s1", "admob"), ad("c2", "s2", "fan"));

        initializer.onInitSuccess(null, new ApiResponse<>(200, response));

        // All three ads are used up without any becoming ready, so a single noFill is reported
        // after the queue is empty.
        assertEquals(Arrays.asList("noFill unit"), events);
        // The processor holds the last ad tried, s2, which shows that the ads were taken in list
        // order.
        assertEquals("s2", ((AdProcessor) initializer.processor.getValue()).getAd().sessionId);
        assertTrue(initializer.pendingAds.isEmpty());
    }

    /** A server-to-server ad with all its assets and a default (v2, no address) template. */
    private static Ad s2sAd(String sessionId) {
        Ad ad = ad("c-" + sessionId, sessionId, "s2s");
        ad.partner.fillType = "native";
        ad.nativeMediatedAsset = new NativeMediatedAsset();
        ad.nativeMediatedAsset.title = "Title";
        ad.nativeMediatedAsset.icon = "https://img.invalid/icon.png";
        ad.nativeMediatedAsset.description = "Description";
        ad.nativeMediatedAsset.cta = "Install";
        ad.templateMeta = new TemplateMeta("v2", "");
        return ad;
    }

    @Test
    public void theFirstReadyAdEndsThePreparation() {
        BidResponse response = new BidResponse();
        response.ads = Arrays.asList(s2sAd("ready-1"), s2sAd("ready-2"));

        initializer.onInitSuccess(null, new ApiResponse<>(200, response));
        // Ad preparation runs on the main looper, so the looper is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("ready"), events);
        // One ad stays queued because ready-2 is never taken once ready-1 is ready.
        assertEquals(1, initializer.pendingAds.size());
    }

    @Test
    public void requestTimeoutCancelsTheRequestAndFailsThePreparation() {
        RequestCall call = new RequestCall();
        // currentRequest and timeoutTimer are set by hand, so the timeout path runs without a
        // network call.
        initializer.currentRequest = call;
        initializer.timeoutTimer = new RequestTimeoutTimer(initializer, 5000).start();

        // Advancing the clock by exactly 5 seconds fires the 5000 ms timer.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);

        assertTrue(call.cancelled);
        // The timeout clears currentRequest after cancelling it and reports only noFill, with no
        // onAdFailed entry.
        assertNull(initializer.currentRequest);
        assertEquals(Arrays.asList("noFill unit"), events);
    }
}
