// Stand-in for the GreedyGame SDK's helper that keeps the device and app parameters and reports the init outcome.
package ad.engine

import android.content.Context
import com.greedygame.core.AppConfig
import device.DeviceInfoProvider
import errors.InitError
import sdk.bootstrap.InitCallback
import sdk.bootstrap.PrivacyConfig
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class SdkHelper {
    lateinit var appConfig: AppConfig
    lateinit var privacyConfig: PrivacyConfig
    lateinit var context: Context
    lateinit var playHelper: PlayServicesHelper
    var deviceInfo: DeviceInfoProvider? = null
    var storageDir: File? = null
    var initCallback: InitCallback? = null
    val initialized = AtomicBoolean(false)
    val locationFetched = AtomicBoolean(false)
    var playServicesVersion: String? = null
    var advertisingId: String? = null
    var limitAdTracking = false
    private val params = HashMap<String, String?>()

    fun putParam(key: String, value: String?) {
        params[key] = value
    }

    fun getParam(key: String): String? = params[key]

    fun campaignDir(): File = File(storageDir, "campaigns")

    fun setVersion(version: String) {
        playServicesVersion = version
    }

    fun setAdvertisingId(id: String?, limitedTracking: Boolean) {
        advertisingId = id
        limitAdTracking = limitedTracking
    }

    // Reports the failure once; later outcomes are not reported.
    fun fail(reason: String) {
        initCallback?.onInitFailed(InitError(reason))
        initCallback = null
    }

    // Init is done once the location is fetched.
    fun complete() {
        if (locationFetched.get() && initialized.compareAndSet(false, true)) {
            initCallback?.onInitSuccess()
            initCallback = null
        }
    }

    companion object {
        @JvmField
        val instance = SdkHelper()
    }
}
