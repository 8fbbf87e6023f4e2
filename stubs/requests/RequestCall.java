// Stand-in for the GreedyGame SDK's request in flight: it can be cancelled.
package requests;

public class RequestCall {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
