// Stand-in for the GreedyGame SDK's fused location callback.
package ad.engine;

public class LocationCallback {
    public final PlayServicesHelper playHelper;
    public final SdkHelper sdkHelper;

    public LocationCallback(PlayServicesHelper playHelper, SdkHelper sdkHelper) {
        this.playHelper = playHelper;
        this.sdkHelper = sdkHelper;
    }

    public void onLocationUnavailable() {
        playHelper.requestLocation(null, sdkHelper);
    }
}
