// Stand-in for the GreedyGame SDK's play services helper: no advertiser id fallback, location from the device's providers.
package ad.engine

import android.content.Context
import android.location.Criteria
import android.location.LocationManager

class PlayServicesHelper(val context: Context) {

    fun fetchAdvertisingId(context: Context): Pair<String, Boolean>? = null

    fun findProvider(context: Context): String? =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getBestProvider(Criteria(), true)

    // Location is not asked for; it counts as fetched so that init can complete.
    fun requestLocation(provider: String?, sdkHelper: SdkHelper) {
        sdkHelper.locationFetched.set(true)
        sdkHelper.complete()
    }

    companion object {
        var playVersion = 0
    }
}
