/*
 * Supplies the app's version name and version code as crash report values, read from the package
 * manager's entry for the running package. The constructor registers those two fields as its keys.
 * resolve looks up the package info again on every call and returns the shared empty-string value
 * when the lookup fails or the field is neither of the two.
 */
package ad.engine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;
import com.greedygame.core.reporting.crash.ReportField;
import util.AdLogger;

public final class AppVersionProvider extends CrashDataProvider {

    public static final AppVersionProvider NULL_PROVIDER = null;

    /**
     * Shared result for failed lookups and for fields this provider does not fill.
     */
    public static final ReportValue EMPTY_VALUE = new StringReportValue("");
    public final AppContextWrapper context;

    @Override
    public ReportValue resolve(final ReportField key) {
        PackageInfo info = null;
        final PackageManager packageManager = this.context.context.getPackageManager();
        if (packageManager != null) {
            // A missing package is logged, and any other failure is swallowed; both leave info
            // null.
            try {
                info = packageManager.getPackageInfo(this.context.context.getPackageName(), 0);
            } catch (final PackageManager.NameNotFoundException ex) {
                AdLogger.debug("PacWrpr", "Failed to find PackageInfo for current App : " + context.context.getPackageName());
            } catch (final Throwable t) {
                //do nothing
            }
        }

        if (info == null) {
            return AppVersionProvider.EMPTY_VALUE;
        }

        final ReportValue ret;
        switch (key) {
            case APP_VERSION_NAME:
                // versionName may be null when the manifest declares none, and then this check
                // throws rather than returning the empty value.
                Intrinsics.checkNotNullExpressionValue(info.versionName, "info.versionName");
                ret = new StringReportValue(info.versionName);
                break;
            case APP_VERSION_CODE:
                ret = new StringReportValue(Integer.valueOf(info.versionCode));
                break;
            default:
                ret = AppVersionProvider.EMPTY_VALUE;
                break;
        }
        return ret;
    }

    public AppVersionProvider(final AppContextWrapper context) {
        super(ReportField.APP_VERSION_NAME, ReportField.APP_VERSION_CODE);
        this.context = context;

    }
}
