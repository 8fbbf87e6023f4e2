/*
 * Robolectric tests of the crash report field providers. Each provider is asked to resolve a
 * ReportField, and the result is unwrapped by text(), which casts it to StringReportValue. The
 * tests check which fields each provider answers and where it reads them from: constructor
 * arguments, shared preferences, package info or Settings.Secure. They also check which empty
 * value a provider returns for a field it does not handle.
 */
package ad.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.greedygame.core.reporting.crash.ReportField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReportFieldsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(ReportValue value) {
        // A provider returning a value other than StringReportValue makes this cast throw
        // ClassCastException, which also fails the test.
        return ((StringReportValue) value).value;
    }

    @Test
    public void throwableReportDataPrintsTheTraceWithItsCauses() {
        ThrowableReportData data = new ThrowableReportData(new IllegalStateException("outer", new RuntimeException("inner")));

        String trace = text(data.resolve(ReportField.STACK_TRACE));
        assertEquals(java.util.Collections.singletonList(ReportField.STACK_TRACE), data.keys);
        assertTrue(trace.contains("IllegalStateException: outer"));
        assertTrue(trace.contains("RuntimeException: inner"));
        // indexOf equal to lastIndexOf means the cause's line occurs exactly once in the trace.
        assertEquals("each cause is printed once", trace.indexOf("RuntimeException: inner"), trace.lastIndexOf("RuntimeException: inner"));
    }

    @Test
    public void sessionIdsComeFromTheConstructorThenThePreferences() {
        // commit() writes synchronously, so the provider built next can read the stored app id.
        context.getSharedPreferences("gg_prefs", Context.MODE_PRIVATE).edit().putString("app_id", "stored-app").commit();
        SessionReportingIdProvider provider = new SessionReportingIdProvider(context, "gg_prefs", "session-1", null);

        assertEquals("session-1", text(provider.resolve(ReportField.SESSION_ID)));
        assertEquals("stored-app", text(provider.resolve(ReportField.GAME_ID)));
        // ADVID resolves to an empty string value, not to the shared ReportValues.EMPTY that an
        // unhandled field such as TAG yields.
        assertEquals("", text(provider.resolve(ReportField.ADVID)));
        assertSame(ReportValues.EMPTY, provider.resolve(ReportField.TAG));
        // A different prefs file with an empty session id gives the EMPTY instance for SESSION_ID,
        // so an empty id counts as missing.
        assertSame(ReportValues.EMPTY, new SessionReportingIdProvider(context, "other", "", null).resolve(ReportField.SESSION_ID));
    }

    @Test
    public void appVersionComesFromThePackageInfo() {
        AppVersionProvider provider = new AppVersionProvider(new AppContextWrapper(context));

        // The expected strings depend on the versionName and versionCode that Robolectric reads
        // for the app under test.
        assertEquals("1.5", text(provider.resolve(ReportField.APP_VERSION_NAME)));
        assertEquals("5", text(provider.resolve(ReportField.APP_VERSION_CODE)));
        assertSame(AppVersionProvider.EMPTY_VALUE, provider.resolve(ReportField.TAG));
    }

    @Test
    public void deviceInfoAnswersEachDeclaredField() {
        // ANDROID_ID is set first so that the hashed AI5 value below is fixed.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        DeviceInfoProvider provider = new DeviceInfoProvider(context, true, "crash-tag");

        // Every field listed in keys must resolve to something other than the empty instance.
        for (ReportField field : provider.keys) {
            assertNotSame(field.name(), EmptyReportValue.INSTANCE, provider.resolve(field));
        }
        assertEquals(Build.MODEL, text(provider.resolve(ReportField.PHONE_MODEL)));
        // SHA-256 of the Android id "abc".
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", text(provider.resolve(ReportField.AI5)));
        assertEquals("android", text(provider.resolve(ReportField.PLATFORM)));
        // IS_NON_FATAL comes back as a boolean value, true here, matching the true given to the
        // constructor.
        assertTrue(((BooleanReportValue) provider.resolve(ReportField.IS_NON_FATAL)).value);
        assertEquals("crash-tag", text(provider.resolve(ReportField.TAG)));
        // This provider does not answer STACK_TRACE, which ThrowableReportData handles, so it
        // returns the empty instance.
        assertSame(EmptyReportValue.INSTANCE, provider.resolve(ReportField.STACK_TRACE));
    }
}
