/*
 * Supplies device and SDK details for a crash report. The constructor hands the parent the fields
 * this class answers, and resolve maps each of them to a report value. The values come from build
 * properties, the secure Android ID, fixed strings, or the flag and tag given at construction. Any
 * other field yields EmptyReportValue.EMPTY_VALUE.
 */
package ad.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.greedygame.core.reporting.crash.ReportField;
import kotlin.jvm.internal.Intrinsics;
import util.Hasher;

public final class DeviceInfoProvider extends CrashDataProvider {
    public final Context context;
    public final Boolean nonFatal;
    public final String tag;

    public DeviceInfoProvider(Context context, Boolean nonFatal, String tag) {
        // Exactly these eight fields are registered, and each has its own branch in resolve below.
        super(ReportField.PHONE_MODEL,
                ReportField.ANDROID_VERSION,
                ReportField.AI5,
                ReportField.SDK_N,
                ReportField.SDK_V,
                ReportField.IS_NON_FATAL,
                ReportField.TAG, ReportField.PLATFORM);
        this.context = context;
        this.nonFatal = nonFatal;
        this.tag = tag;
    }

    @Override
    public ReportValue resolve(ReportField key) {
        ReportValue value;
        switch (key) {
            case ANDROID_VERSION: {
                String androidVersion1 = Build.VERSION.RELEASE;
                // Kotlin's null check throws NullPointerException if the platform value is null,
                // so a report never carries a null version.
                Intrinsics.checkNotNullExpressionValue(androidVersion1, "RELEASE");
                value = new StringReportValue(androidVersion1);
                break;
            }
            case PHONE_MODEL: {
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                value = new StringReportValue(model);
                break;
            }
            case AI5: {
                // Hashed Android ID; an empty ID is reported unhashed
                String id;
                // getAndroidId queries the content resolver on each call, so this branch does two
                // lookups: one for the test and one for the value.
                if (getAndroidId().length() > 0) {
                    id = Hasher.hash(getAndroidId());
                } else {
                    id = getAndroidId();
                }
                Intrinsics.checkNotNull(id);
                value = new StringReportValue(id);
                break;
            }
            case PLATFORM:
                value = new StringReportValue("android");
                break;
            // SDK_N and SDK_V answer with fixed strings that do not depend on the device.
            case SDK_N:
                String sdkVersion = "3037";
                value = new StringReportValue(sdkVersion);
                break;
            case SDK_V:
                sdkVersion = "0.0.90";
                value = new StringReportValue(sdkVersion);
                break;
            case IS_NON_FATAL:
                // Unboxing a null nonFatal throws NullPointerException here.
                boolean t = nonFatal;
                value = new BooleanReportValue(t);
                break;
            case TAG:
                value = new StringReportValue(tag);
                break;
            default: {
                value = EmptyReportValue.EMPTY_VALUE;
            }
        }

        return value;
    }

    @SuppressLint("HardwareIds")
    public final String getAndroidId() {
        Context mContext = context;
        String id;
        // A null context fails this check before any lookup, so resolving AI5 needs a context.
        Intrinsics.checkNotNull(mContext);
        id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Intrinsics.checkNotNullExpressionValue(id,
                "getString(mContext!!.contentResolver,\n                Settings.Secure.ANDROID_ID)");

        return id;
    }
}
