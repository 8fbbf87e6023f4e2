// Stand-in for the GreedyGame SDK's click-through address callback.
package app.callbacks;

public interface UrlCallback {
    void onUrl(String url);
}
