// Stand-in for the GreedyGame SDK's callback of a banner ad's WebView: as a web ad's, a failure makes the ad invalid.
package ad.engine;

public class BannerAdCallback extends WebAdCallback {

    public BannerAdCallback(AdProcessor processor) {
        super(processor);
    }
}
