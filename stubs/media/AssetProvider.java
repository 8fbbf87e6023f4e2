// Stand-in for the GreedyGame SDK's asset provider of a media view.
package media;

import android.net.Uri;

import java.util.List;

public interface AssetProvider {
    void sendTrackingUrls(List<String> urls);

    Uri resolveImageUri(String url);

    byte[] fetchBytes(String url);

    void loadAd(List<String> urls, String directive, AssetCallback callback);
}
