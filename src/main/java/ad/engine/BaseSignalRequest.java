/*
 * Base for signal requests that passes the builder upward with a fixed second argument of 0.
 */
package ad.engine;

public abstract class BaseSignalRequest extends BaseWrapper{
    public BaseSignalRequest(com.greedygame.sdkx.core.AdOptions.Builder builder) {
        super(builder, 0);
    }
}
