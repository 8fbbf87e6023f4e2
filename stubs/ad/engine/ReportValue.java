// Stand-in for the GreedyGame SDK's crash report value.
package ad.engine;

public abstract class ReportValue {
}
