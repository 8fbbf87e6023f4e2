// Stand-in for the GreedyGame SDK's text crash report value.
package ad.engine;

public class StringReportValue extends ReportValue {
    public final String value;

    public StringReportValue(Object value) {
        this.value = String.valueOf(value);
    }
}
