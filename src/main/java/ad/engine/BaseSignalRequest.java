package ad.engine;

public abstract class BaseSignalRequest extends BaseWrapper{
    /**
     * Always passes 0 as the second argument to the base wrapper.
     */
    public BaseSignalRequest(com.greedygame.sdkx.core.b_2.a_2 builder) {
        super(builder, 0);
    }
}
