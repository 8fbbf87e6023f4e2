package ad.engine;

import com.greedygame.sdkx.core.AdOptions;

public abstract class BaseWrapper extends AdWrapper {
    // The second argument is ignored; the parent always receives 1
    public BaseWrapper(AdOptions.Builder builder, int flags) {
        super(builder, 1);
    }
}
