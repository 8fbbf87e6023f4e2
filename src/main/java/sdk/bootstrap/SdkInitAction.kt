/*
 * Builds the SDK's shared request state and starts the remaining parts of initialization when
 * invoked. invoke() first configures the SdkHelper singleton from the global INSTANCE config:
 * storage directory, device info and base params. It then attaches an InitCallback that wraps
 * onReady and onFailure, and probes at runtime for ConstraintLayout and Moshi. Only when both are
 * present does it fill device, app and network params, read the Play services version from the
 * manifest, resolve the advertiser id, and start or skip location fetching; otherwise it reports
 * MISSING_EXTERNAL_DEPENDENCY at once. Later steps hand their outcome to sdkHelper through
 * complete(), fail(), setAdvertisingId() and the location requests rather than returning it.
 */
package sdk.bootstrap

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.greedygame.core.GreedyGameAds
import com.greedygame.sdkx.core.LocationFetcher
import device.DeviceInfoProvider
import device.PermissionChecker
import device.ScreenMetrics
import ad.engine.LocationCallback
import ad.engine.PlayServicesHelper
import ad.engine.SdkHelper
import errors.InitError
import storage.AdStorage
import util.AdLogger
import util.Hasher
import java.io.File
import java.util.Locale

/**
 * Runs the SDK init chain: storage, app config hydration, play-services helper,
 * dependency probes, network/device param collection, advertiser id and location
 * fetch, reporting the outcome through an [InitCallback].
 */
internal class SdkInitAction(
    val ads: GreedyGameAds,
    val onReady: () -> Unit,
    val onFailure: (InitError) -> Unit
) : () -> Unit {

    /**
     * Runs every step on the calling thread in a fixed order. The helper must be configured and
     * its callback attached before any step that can call complete() or fail().
     */
    override fun invoke() {
        // Ad storage is created only when the config enables it; otherwise ads.adStorage is left
        // untouched.
        if (ads.config.adStorageEnabled) {
            ads.adStorage = AdStorage(ads.config.context, ads.config.appId)
        }

        // Configures the singleton in place rather than creating a new helper.
        // GreedyGameAds.INSTANCE must already be set, or the !! throws before any state is
        // touched.
        val sdkHelper: SdkHelper = SdkHelper.instance.apply {
            appConfig = GreedyGameAds.INSTANCE!!.config
            privacyConfig = appConfig.privacyConfig
            context = appConfig.context
            deviceInfo = DeviceInfoProvider(context, appConfig.sharedPrefHelper)
            // Base params are set before the dependency probes, so they are present even on the
            // missing-dependency path.
            putParam("game-eng", "android_native")
            putParam("enginev", "0")
            putParam("consent", if (privacyConfig.consent) "1" else "0")
            Handler(Looper.getMainLooper())
            playHelper = PlayServicesHelper(context)
            // PermissionChecker.get must return non-null for this context, or the !! throws here.
            val permissionHelper = PermissionChecker.get(context)!!
            // External storage is used only when the write permission is granted and the volume is
            // mounted.
            if (permissionHelper.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") &&
                Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            ) {
                context.getExternalFilesDir(null)?.let { storageDir = File(it, "greedygame") }
            }
            // This falls back to internal storage when external storage is not writable or not
            // mounted, or when getExternalFilesDir gave no path.
            if (storageDir == null) storageDir = File(context.filesDir, "greedygame")
            // The campaign directory is created with its parents if missing, so later writes under
            // it do not need to create directories.
            if (!campaignDir().exists()) {
                campaignDir().mkdirs()
            }
            AdLogger.info("SDKHlpr", "Campaign storage path: ${campaignDir().absolutePath}")
        }
        ads.sdkHelper = sdkHelper
        // The callback is attached to the helper here; the failure path at the end reports through
        // it directly.
        val initCallback = InitCallback(ads, onReady, onFailure)
        AdLogger.info("SDKHlpr", "Preparing SDKHelper")
        sdkHelper.initCallback = initCallback
        // Both flags are cleared before any step can set them, so state left over from an earlier
        // run does not carry into this one.
        sdkHelper.initialized.set(false)
        sdkHelper.locationFetched.set(false)

        // express ends up true only when both ConstraintLayout and Moshi load; it alone selects
        // between full init and the missing-dependency failure.
        var constraintLayoutPresent = false
        var express = false
        var moshiAvailable = false

        // Class.forName checks whether the class is on the runtime classpath without needing a
        // compile-time reference. A ClassNotFoundException here only logs and leaves the flag
        // false.
        try {
            // Testing if constraint layout exists
            Class.forName("androidx.constraintlayout.widget.ConstraintLayout")
            constraintLayoutPresent = true
        } catch (e: ClassNotFoundException) {
            AdLogger.warn(
                "GreedyGameAds",
                "[ERROR] androidx.constraintlayout.widget.ConstraintLayout not found. Please check documentation and include the dependency"
            )
        }
        // Moshi is probed only after ConstraintLayout is found, so a missing ConstraintLayout
        // never triggers the Moshi warning.
        if (constraintLayoutPresent) {
            try {
                // Testing if moshi is available
                Class.forName("com.squareup.moshi.Moshi")
                moshiAvailable = true
            } catch (e: ClassNotFoundException) {
                AdLogger.warn(
                    "GreedyGameAds",
                    "[ERROR] com.squareup.moshi.Moshi not found. Please check documentation and include the dependency"
                )
            }
            express = moshiAvailable
        }

        // App identity params are filled from the helper's own context; "bundle" is the package
        // name, which is then read back for the package lookup.
        if (express) {
            sdkHelper.putParam("sdkv", "0.0.90")
            sdkHelper.putParam("imgv2", "0.0.90")
            sdkHelper.putParam("imgv", "0.0.90")
            sdkHelper.putParam("sdkn", "3037")
            sdkHelper.putParam("bundle", sdkHelper.context.packageName)
            // longVersionCode exists only from API 28. Older releases use the int versionCode, so
            // both branches write the same keys in different ways.
            if (Build.VERSION.SDK_INT >= 28) {
                var pInfo: PackageInfo? = null
                // If the lookup fails, the error is logged and pInfo stays null, so appv and appn
                // are simply not set.
                sdkHelper.context.also { context ->
                    try {
                        context.packageManager.also { packageManager ->
                            sdkHelper.getParam("bundle")
                                ?.also { packageName ->
                                    pInfo = packageManager.getPackageInfo(packageName, 0)
                                }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        AdLogger.info(tag = "SDKHlpr", message = "[ERROR] Exception while retrieving versioncode ${e.message}")
                    }
                }

                pInfo?.let {
                    sdkHelper.putParam("appv", it.longVersionCode.toString())
                    sdkHelper.putParam("appn", it.versionName)
                }
            } else {
                var pInfo: PackageInfo? = null
                sdkHelper.context.also { context ->
                    try {
                        context.packageManager.also { packageManager ->
                            sdkHelper.getParam("bundle")
                                ?.also { packageName ->
                                    pInfo = packageManager.getPackageInfo(packageName, 0)
                                }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        AdLogger.info(tag = "SDKHlpr", message = "[ERROR] Exception while retrieving versioncode ${e.message}")
                    }
                }

                pInfo?.let {
                    sdkHelper.putParam("appv", it.versionCode.toString())
                    sdkHelper.putParam("appn", it.versionName)
                }
            }
            // Called once the base and app params are in place. It is called again in the
            // COPPA/DNT branch after locationFetched is set.
            sdkHelper.complete()

            // Non-null, because deviceInfo was assigned while configuring the helper above.
            val deviceInfoProvider = sdkHelper.deviceInfo!!

            // Fills the shared ScreenMetrics from the app's resources. If no context is available,
            // ScreenMetrics keeps whatever values it already held, and those are what the "d" and
            // "screen" params use.
            val appContext = GreedyGameAds.INSTANCE?.config?.context
            if (appContext == null) {
                AdLogger.info("DisHlpr", "[ERROR] Cannot get the DisplayMetrics initialize a null context")
            } else {
                val metrics = appContext.resources.displayMetrics
                ScreenMetrics.width = metrics.widthPixels
                ScreenMetrics.height = metrics.heightPixels
                ScreenMetrics.density = metrics.density
            }
            val dm = ScreenMetrics

            /*
              **** UpdatedSubscriber**** MCC
             */
            val carriere: String =
                deviceInfoProvider.telephony().networkOperatorName
            // networkOperator is the numeric MCC+MNC string from TelephonyManager; it may be empty
            // when no network is registered.
            sdkHelper.putParam("carrier", carriere)
            val mccc: String = deviceInfoProvider.telephony().networkOperator
            sdkHelper.putParam("mcc", mccc)

            // A null or empty ANDROID_ID falls back to the provider's uuid(). Only a non-blank
            // value is hashed, so a blank id is stored as is rather than as the hash of an empty
            // string.
            var androidId: String = Settings.Secure.getString(
                deviceInfoProvider.context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
            if (TextUtils.isEmpty(androidId)) {
                androidId = deviceInfoProvider.uuid()
            }
            sdkHelper.putParam(
                "ai5",
                if (androidId.isNotBlank()) Hasher.hash(androidId) else androidId
            )
            sdkHelper.putParam("uuid", deviceInfoProvider.uuid())
            sdkHelper.putParam("model", Build.MODEL)
            sdkHelper.putParam("d", dm.density.toString())
            var isRoaming =
                if (deviceInfoProvider.telephony().isNetworkRoaming) "R" else ""
            // "R" when roaming, an empty string otherwise.
            sdkHelper.putParam("cr", isRoaming)
            // Formatted as "width,height", for example "1080,2340", from ScreenMetrics rather than
            // from the real display size measured below.
            sdkHelper.putParam("screen", "${dm.width},${dm.height}")
            val appname = deviceInfoProvider.context.applicationInfo
                .loadLabel(deviceInfoProvider.context.packageManager).toString()
            sdkHelper.putParam("app_name", appname)
            sdkHelper.putParam("isrc", "1")
            sdkHelper.putParam("manufacturer", Build.MANUFACTURER)
            val l = Locale.getDefault().language
            sdkHelper.putParam("locale", l)

            // Starts from the display metrics size, which can exclude system decorations. It then
            // tries the reflective getRealSize for the full panel size.
            val windowManager = deviceInfoProvider.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)

            var width = displayMetrics.widthPixels
            var height = displayMetrics.heightPixels

            // If the reflective call fails for any reason, width and height keep the
            // widthPixels/heightPixels values read above.
            try {
                val realSize = Point()
                Display::class.java.getMethod("getRealSize", Point::class.java).invoke(display, realSize)
                width = realSize.x
                height = realSize.y
            } catch (e: Exception) {
                AdLogger.error("DevHlpr", "Fetching device dimension details failed", e)
            }

            val dpiMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dpiMetrics)
            // Diagonal in inches, by Pythagoras over pixels divided by dpi. Example: 1080x2340 at
            // 400 dpi on both axes gives 2.7² + 5.85² = 41.5125, whose square root ≈ 6.443, sent
            // as "6.44".
            val x = Math.pow((width / dpiMetrics.xdpi).toDouble(), 2.0)
            val y = Math.pow((height / dpiMetrics.ydpi).toDouble(), 2.0)
            val diagonalIn = Math.sqrt(x + y)
            sdkHelper.putParam(
                key = "di",
                value = String.format(Locale.ENGLISH, "%.2f", diagonalIn)
            )

            // Finds the VERSION_CODES constant whose value equals SDK_INT and sends its name. The
            // receiver passed to getInt is ignored for these static fields. Reflection returns
            // fields in no set order, so the first matching field in that order wins; if none
            // matches, os stays empty.
            var os = ""
            for (field in Build.VERSION_CODES::class.java.fields) {
                var fieldValue = -1
                try {
                    fieldValue = field.getInt(Any())
                } catch (e: IllegalArgumentException) {
                    AdLogger.info(
                        tag = "DevHlpr",
                        message = "[ERROR] DeviceOs calculation IllegalArgExc${e.message}"
                    )
                } catch (e: IllegalAccessException) {
                    AdLogger.info(
                        tag = "DevHlpr",
                        message = "[ERROR] DeviceOs calculation IllegalAccessExc${e.message}"
                    )
                } catch (e: NullPointerException) {
                    AdLogger.info(
                        tag = "DevHlpr",
                        message = "[ERROR] DeviceOs calculation NullPointerExc${e.message}"
                    )
                }

                if (fieldValue == Build.VERSION.SDK_INT) {
                    os = field.getName()
                    break
                }
            }
            sdkHelper.putParam("os_ver", os)
            // api_level is the numeric SDK level, while os_num is the release string from
            // Build.VERSION.RELEASE.
            sdkHelper.putParam("api_level", Build.VERSION.SDK_INT.toString())
            sdkHelper.putParam("os_num", Build.VERSION.RELEASE)
            // Network toggles from the app config are sent as "true"/"false", whereas coppa is
            // sent as "1"/"0".
            sdkHelper.putParam(
                "admob_enabled",
                sdkHelper.appConfig.admobEnabled.toString()
            )
            sdkHelper.putParam(
                "facebook_enabled",
                sdkHelper.appConfig.facebookEnabled.toString()
            )
            sdkHelper.putParam(
                "mopub_enabled",
                sdkHelper.appConfig.mopubEnabled.toString()
            )
            sdkHelper.putParam(
                "coppa",
                if (sdkHelper.privacyConfig.coppa) "1" else "0"
            )

            // Fixed version strings are written as params; a failure to write one is logged as a
            // warning and does not stop init.
            try {
                sdkHelper.putParam(
                    "mopub_version", "5.10.0"
                )
            } catch (e: Exception) {
                AdLogger.warn("SDKHlpr", "Mopub SDK Not found")
            }

            try {
                sdkHelper.putParam("facebook_version", "6.5.1")
            } catch (e: Exception) {
                AdLogger.warn("SDKHlpr", "Facebook SDK Not found")
            }


            // **** Location & AdvID ****
            val playHelper = sdkHelper.playHelper
            val context = playHelper.context
            // Reads the Play services version from the app's manifest meta-data. A missing key
            // makes Bundle.getInt return 0, and a missing meta-data bundle throws
            // NullPointerException, which is caught and also sets 0.
            try {
                val appInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val bundle = appInfo.metaData
                PlayServicesHelper.playVersion =
                    bundle.getInt("com.google.android.gms.version")
                AdLogger.info("PlyHlpr", "Play version from manifest: " + PlayServicesHelper.playVersion)
            } catch (e: PackageManager.NameNotFoundException) {
                AdLogger.info(
                    "PlyHlpr",
                    "[ERROR] Play services declaration not found in manifest hence pausing. " +
                            "GreedyGame doesn't run without play services library. ${e.message}"
                )
                PlayServicesHelper.playVersion = 0
            } catch (e: NullPointerException) {
                AdLogger.info(
                    "PlyHlpr",
                    "[ERROR] Play services declaration not found in manifest hence pausing. " +
                            "GreedyGame doesn't run without play services library. ${e.message}"
                )
                PlayServicesHelper.playVersion = 0
            }

            // The version is passed to the helper before the threshold check, so it is recorded
            // even when init fails here.
            sdkHelper.setVersion(PlayServicesHelper.playVersion.toString())
            // Below the 6587000 threshold init is failed and the advertiser id is not requested.
            // Execution still continues into the location section below.
            if (PlayServicesHelper.playVersion < 6587000) {
                AdLogger.warn(
                    "PlyHlpr",
                    "Play services version smaller than the minimum supported version"
                )
                sdkHelper.fail("Play services version smaller than the minimum supported version")
            } else {
                // Fetch advertiser ID.
                var info: Pair<String?, Boolean>? = null
                // getAdvertisingIdInfo is a blocking call, and the library throws if it is called
                // on the main thread. Every failure, including a null result, falls back to the
                // helper's own fetchAdvertisingId.
                try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).apply {
                        if (this != null) {
                            info = id to isLimitAdTrackingEnabled
                            AdLogger.info(
                                "PlyHlpr",
                                "Advertiser ID: $id and limitedTracking: $isLimitAdTrackingEnabled"
                            )
                        } else {
                            AdLogger.info("PlyHlpr", "[ERROR] Advertising info null")
                            info = playHelper.fetchAdvertisingId(context)
                        }
                    }
                } catch (e: Exception) {
                    AdLogger.info(
                        "PlyHlpr",
                        "[ERROR] Exception when trying to get the advertiser id falling back. ${e.message}"
                    )
                    info = playHelper.fetchAdvertisingId(context)
                } catch (e: NoClassDefFoundError) {
                    AdLogger.info(
                        "PlyHlpr",
                        "[ERROR] Class Definition not found when trying to get the advertiser id falling back. ${e.message}"
                    )
                    info = playHelper.fetchAdvertisingId(context)
                }
                // A null pair, from either the primary path or the fallback, fails init.
                info?.also { id ->
                    sdkHelper.setAdvertisingId(id.first, id.second)
                } ?: run {
                    sdkHelper.fail("Not able to fetch AdvId")
                }
            }

            // Location is skipped entirely when either COPPA or DNT is set. That branch marks
            // location as fetched instead.
            if (!sdkHelper.privacyConfig.coppa && !sdkHelper.privacyConfig.dnt) {
                // **** Location fetching ****
                if (PlayServicesHelper.playVersion < 6587000) {
                    AdLogger.warn(
                        "PlyHlpr",
                        "Play services version smaller than the minimum supported version"
                    )
                    // Passing a null provider hands the location step to the helper without a
                    // device provider.
                    playHelper.requestLocation(null, sdkHelper)
                } else if (PermissionChecker.get(playHelper.context)!!
                        .hasLocationPermission()
                ) {
                    // The fused path needs both a Play services version of at least 8115000 and
                    // the LocationServices class on the classpath.
                    var fusedLocationAvailable = true
                    try {
                        Class.forName("com.google.android.gms.location.LocationServices")
                    } catch (e: ClassNotFoundException) {
                        fusedLocationAvailable = false
                        AdLogger.info(
                            "PlyHlpr",
                            "[ERROR] ClassNotFoundException com.google.android.gms.location.LocationServices"
                        )
                    }

                    if (PlayServicesHelper.playVersion >= 8115000 && fusedLocationAvailable) {
                        // fetch the location using fused location providers.
                        LocationFetcher(context,
                            LocationCallback(
                                playHelper,
                                sdkHelper
                            )
                        )
                    } else {
                        AdLogger.info(
                            "PlyHlpr",
                            "[ERROR] Play version less than required, can't acquire location using play services. Trying using device apis."
                        )
                        try {
                            // On success this returns from invoke() so the null-provider request
                            // below does not also run. An exception falls through to that request
                            // instead.
                            val provider = playHelper.findProvider(playHelper.context)
                            playHelper.requestLocation(provider, sdkHelper)
                            return
                        } catch (e: Exception) {
                            AdLogger.error(
                                "PlyHlpr",
                                "Fetching location crashed",
                                e.cause ?: Throwable("Unknown error")
                            )
                        }
                        playHelper.requestLocation(null, sdkHelper)
                    }
                } else {
                    AdLogger.info(
                        "PlyHlpr",
                        "[ERROR] Location permission not available"
                    )
                    playHelper.requestLocation(null, sdkHelper)
                }
            } else {
                AdLogger.info(
                    "SDKHlpr",
                    "Coppa or DNT Location Enabled so not taking the location"
                )
                // locationFetched is set before complete() so this call sees the location step as
                // finished.
                sdkHelper.locationFetched.set(true)
                sdkHelper.complete()
            }
        } else {
            // Failure is reported directly through the callback, and the helper's reference is
            // then cleared. None of the device, network or advertiser params are collected on this
            // path.
            initCallback.onInitFailed(InitError.MISSING_EXTERNAL_DEPENDENCY)
            sdkHelper.initCallback = null
        }
    }
}
