// Stand-in for the GreedyGame SDK's current ad assets.
package assets;

public final class AdAssets {
    public static String iconUrl;

    private AdAssets() {
    }
}
