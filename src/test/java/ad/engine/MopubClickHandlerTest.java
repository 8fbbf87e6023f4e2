/*
 * Checks that MopubClickHandler rewrites the ad's click destination into a mopubnativebrowser
 * navigate URL with the original address percent-encoded. It also checks that a repeated click
 * does not wrap the URL again, while every click still reaches the ad's handleClick.
 */
package ad.engine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.mopub.nativeads.StaticNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MopubClickHandlerTest {

    /**
     * Counts handleClick calls instead of doing the real click work.
     */
    static final class CountingAd extends StaticNativeAd {
        int clicks;

        @Override
        public void handleClick(View view) {
            clicks++;
        }
    }

    @Test
    public void clickUrlGetsTheNativeBrowserSchemeOnceAndTheClickIsHandedOn() {
        CountingAd ad = new CountingAd();
        ad.setClickDestinationUrl("https://example.com/a?b=c");
        MopubClickHandler handler = new MopubClickHandler(ad, 0);
        View view = new View(RuntimeEnvironment.getApplication());

        handler.handleClick(view);
        // The second click checks that the rewrite is applied only once.
        handler.handleClick(view);

        assertEquals("mopubnativebrowser://navigate?url=https%3A%2F%2Fexample.com%2Fa%3Fb%3Dc", ad.getClickDestinationUrl());
        assertEquals(2, ad.clicks);
    }
}
