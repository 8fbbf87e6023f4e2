// Stand-in for the GreedyGame SDK's boolean crash report value.
package ad.engine;

public class BooleanReportValue extends ReportValue {
    public final boolean value;

    public BooleanReportValue(boolean value) {
        this.value = value;
    }
}
