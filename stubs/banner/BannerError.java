// Stand-in for the GreedyGame SDK's banner failure reasons (none is named by the callers).
package banner;

public enum BannerError {
}
