// Stand-in for the GreedyGame SDK's callback of a banner ad's WebView: a failure makes the ad invalid.
package ad.engine;

import banner.BannerWebViewFactory;

public class BannerAdCallback implements BannerWebViewFactory.Callback {
    public final AdProcessor processor;

    public BannerAdCallback(AdProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onWebViewFailed(String reason) {
        processor.notifyAdInvalid(reason);
    }
}
