/*
 * Handles the AdMob SDK's initialization-complete callback through two shared instances, and never
 * reads the InitializationStatus argument.
 */
package ad.engine;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import util.AdLogger;

/**
 * Type 0 logs once the SDK is ready; any other type does nothing.
 */
public final class AdmobInitListener implements OnInitializationCompleteListener {
    public static final AdmobInitListener LOGGING_LISTENER = new AdmobInitListener(0);
    public static final AdmobInitListener NO_OP_LISTENER = new AdmobInitListener(1);
    /**
     * Public and final, so the behaviour of an instance is fixed when it is constructed.
     */
    public final int type;

    public AdmobInitListener(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Any type other than 0, including the 1 used by NO_OP_LISTENER, falls through to the
        // default branch.
        switch (type) {
            case 0:
                AdLogger.debug("SDKHlpr", "ADMOB SDK::initialized");
                return;
            default:
                return;
        }
    }
}
