package ad.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediatedAdLoaderTest {

    private int failures;

    private final AdOwner owner = new AdOwner(null) {
        @Override
        public void onLoadFailed() {
            failures++;
        }
    };

    @Test
    public void aLoadWithoutMediatedAssetFailsOnce() {
        // Type 2 loads a Google native ad; any type past 3 a Facebook native ad.
        for (int type : new int[] {2, 4}) {
            // Reset for each type, so each load must fail exactly once: neither zero times nor
            // repeatedly.
            failures = 0;
            new MediatedAdLoader(owner, type).loadAd();
            assertEquals("type " + type, 1, failures);
        }
    }
}
