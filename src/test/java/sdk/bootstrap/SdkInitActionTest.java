/*
 * Runs the SDK's init once against the Robolectric application and checks what it records in the
 * shared SdkHelper instance: engine, bundle, API level, uuid and di values, and a campaigns
 * directory. The play services version comes out as "0", and init reports exactly one failure.
 */
package sdk.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.engine.SdkHelper;
import errors.InitError;
import kotlin.Unit;
import themes.AdTheme;

@RunWith(RobolectricTestRunner.class)
public class SdkInitActionTest {

    @Test
    public void initCollectsParamsAndFailsWithoutPlayServicesInManifest() {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig appConfig = new AppConfig.Builder(context).withAppId("GREEDYGAME_APP_ID").setTheme(AdTheme.DARK).build();
        List<InitError> errors = new ArrayList<>();

        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE. It only
        // collects errors for the asserts below.
        GreedyGameAds.Companion.initWith(appConfig, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });

        // Nothing idles the looper first, so these checks expect init to have filled the helper
        // and reported the error before initWith returned.
        SdkHelper helper = SdkHelper.instance;
        assertEquals("android_native", helper.getParam("game-eng"));
        assertEquals(context.getPackageName(), helper.getParam("bundle"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), helper.getParam("api_level"));
        assertNotNull(helper.getParam("uuid"));
        assertNotNull(helper.getParam("di"));
        assertTrue(helper.campaignDir().isDirectory());
        assertEquals("0", helper.getPlayServicesVersion());
        assertEquals(1, errors.size());
        assertEquals("Play services version smaller than the minimum supported version", errors.get(0).reason);
    }
}
