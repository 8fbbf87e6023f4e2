// Stand-in for the GreedyGame SDK's shared crash report values.
package ad.engine;

public final class ReportValues {
    public static final ReportValue EMPTY = EmptyReportValue.INSTANCE;
}
