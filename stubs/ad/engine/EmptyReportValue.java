// Stand-in for the GreedyGame SDK's empty crash report value.
package ad.engine;

public final class EmptyReportValue extends ReportValue {
    public static final EmptyReportValue INSTANCE = new EmptyReportValue();
    public static final ReportValue EMPTY_VALUE = INSTANCE;

    private EmptyReportValue() {
    }
}
