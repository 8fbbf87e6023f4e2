// Stand-in for the GreedyGame SDK's device info: telephony and the install's stored uuid.
package device;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

import storage.SharedPrefHelper;

public class DeviceInfoProvider {
    public final Context context;
    private final SharedPrefHelper prefs;

    public DeviceInfoProvider(Context context, SharedPrefHelper prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    // Made once and kept in the preferences.
    public String uuid() {
        String uuid = prefs.getString("uuid");
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.putString("uuid", uuid);
        }
        return uuid;
    }
}
