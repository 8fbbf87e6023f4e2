/*
 * Base for crash report sources: each subclass passes the fields it can fill to this constructor,
 * and they are kept as its keys.
 */
package ad.engine;

import java.util.List;

import com.greedygame.core.reporting.crash.ReportField;
import kotlin.collections.ArraysKt;

public abstract class CrashDataProvider {

    public final List<ReportField> keys;

    public CrashDataProvider(ReportField... reportFields) {

        this.keys = ArraysKt.toList(reportFields);
    }

    public abstract ReportValue resolve(final ReportField key);
}
