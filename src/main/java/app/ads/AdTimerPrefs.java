/*
 * Paces ads per network through the shared preferences file. Each network has a last-shown
 * timestamp and an interval, both in milliseconds, and isDue compares the time elapsed since the
 * last show against the interval. The save methods record show times for two of the networks.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad pacing: a network's ad is due once the server timer (milliseconds, saved at startup) has
 * passed since that network last showed one.
 */
public class AdTimerPrefs {

    public static SharedPreferences.Editor editor;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MoviElite_SharedPref", Context.MODE_PRIVATE);
    }

    static boolean isDue(Context context, String lastShowKey, String timerKey) {
        SharedPreferences sp = prefs(context);
        // Missing keys default to 0, so a network that was never shown, or that has no interval,
        // is due at once. Example: last show 1,000,000, interval 60,000, now 1,059,999 gives
        // 59,999, which is below 60,000, so the ad is not due.
        return System.currentTimeMillis() - sp.getLong(lastShowKey, 0) >= sp.getLong(timerKey, 0);
    }

    public static boolean isMopubAdDue(Context context) {
        return isDue(context, "LastAdTime_MOPUB", "ServerAdTimer_MOPUB");
    }

    public static boolean isGgAdDue(Context context) {
        return isDue(context, "LastAdTime_GG", "ServerAdTimer_GG");
    }

    public static boolean isQurekaAdDue(Context context) {
        return isDue(context, "LastQurekaTime", "ServerQurekaTimer");
    }

    public static void saveMopubAdTime(Context context, long time) {
        prefs(context).edit().putLong("LastAdTime_MOPUB", time).apply();
    }

    public static void saveGgAdTime(Context context, long time) {
        prefs(context).edit().putLong("LastAdTime_GG", time).apply();
    }
}
