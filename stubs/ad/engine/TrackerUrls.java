// Stand-in for the GreedyGame SDK's tracker addresses.
package ad.engine;

public final class TrackerUrls {
    public static final String SIGNAL_URL = "https://api.greedygame.com/v1/signal";
    public static final String INSTALL_TRACKER_URL = "https://api.greedygame.com/v1/install";

    private TrackerUrls() {
    }
}
