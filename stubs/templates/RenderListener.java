// Stand-in for the GreedyGame SDK's template render listener.
package templates;

import nativead.NativeAdView;

public interface RenderListener {
    void onRender(NativeAdView view);
}
