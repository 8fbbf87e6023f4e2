/*
 * Turns a throwable into the stack-trace field of a crash report, registering only STACK_TRACE
 * with the parent.
 */
package ad.engine;

import android.text.TextUtils;

import com.greedygame.core.reporting.crash.ReportField;
import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ThrowableReportData extends CrashDataProvider {
    public final Throwable throwable;

    public ThrowableReportData(Throwable throwable) {
        super(ReportField.STACK_TRACE);
        this.throwable = throwable;
    }

    @Override
    public ReportValue resolve(ReportField key) {
        // The requested key is never examined, so any field passed in yields the same stack-trace
        // text.
        Throwable throwable = this.throwable;
        String result;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        // Print the throwable and each of its causes
        // printStackTrace prints the causes too, each once, and stops at a cause cycle.
        if (throwable != null) {
            throwable.printStackTrace(printWriter);
        }

        result = writer.toString();
        Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
        printWriter.close();

        // A non-null throwable normally prints at least its class name, so this path is mainly
        // reached with a null throwable. That case fails checkNotNull with NullPointerException.
        if (TextUtils.isEmpty(result)) {
            Intrinsics.checkNotNull(throwable);
            result = throwable.getLocalizedMessage();
            Intrinsics.checkNotNullExpressionValue(result, "th!!.localizedMessage");
        }

        return new StringReportValue(result);
    }
}
