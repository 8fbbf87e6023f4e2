// Stand-in for the GreedyGame SDK's permission checker.
package device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {
    private final Context context;

    private PermissionChecker(Context context) {
        this.context = context;
    }

    public static PermissionChecker get(Context context) {
        return new PermissionChecker(context);
    }

    public boolean hasPermission(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
