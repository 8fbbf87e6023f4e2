/*
 * Supplies session id, app id and advertising id values for crash reports, preferring the ids
 * passed to the constructor and falling back to values stored in a private shared preferences
 * file.
 */
package ad.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.greedygame.core.reporting.crash.ReportField;

public final class SessionReportingIdProvider extends CrashDataProvider {
    public final SharedPreferences prefs;
    public final String sessionId, appId;

    @Override
    public ReportValue resolve(ReportField field) {
        String sId;
        switch (field) {
            case SESSION_ID:
                // An empty constructor session id falls back to the "session_id" preference; if
                // that is also empty or absent, the field reports EMPTY rather than an empty
                // string.
                if (TextUtils.isEmpty(sessionId)) {
                    sId = prefs.getString("session_id", null);
                } else {
                    sId = sessionId;
                }

                if (TextUtils.isEmpty(sId)) {
                    return ReportValues.EMPTY;
                } else return new StringReportValue(sId != null ? sId : "");

            case GAME_ID:
                String appId;
                // Same fallback as the session id, using the "app_id" preference.
                if (TextUtils.isEmpty(this.appId)) {
                    appId = prefs.getString("app_id", null);
                } else {
                    appId = this.appId;
                }

                if (TextUtils.isEmpty(appId)) {
                    return ReportValues.EMPTY;
                } else return new StringReportValue(appId != null ? appId : "");

            case ADVID:
                // The advertising id has no constructor value and no EMPTY case, so a missing
                // preference yields a string value of "".
                String advertisingId = prefs.getString("advid", "");
                return new StringReportValue(advertisingId != null ? advertisingId : "");

            default:
                return ReportValues.EMPTY;
        }
    }

    public SessionReportingIdProvider(Context c, String prefName, String sessionId, String appId) {
        // Registers exactly these three fields; any other field reaching resolve gets EMPTY.
        super(ReportField.SESSION_ID, ReportField.GAME_ID, ReportField.ADVID);
        this.sessionId = sessionId;
        this.appId = appId;
        // Opened in private mode under the given file name; all three fallbacks read from it.
        prefs = c.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
