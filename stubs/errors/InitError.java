// Stand-in for the GreedyGame SDK's init error: why the SDK could not start.
package errors;

public final class InitError {
    public static final InitError MISSING_EXTERNAL_DEPENDENCY = new InitError("Missing external dependency");

    public final String reason;

    public InitError(String reason) {
        this.reason = reason;
    }
}
