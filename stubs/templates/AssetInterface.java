// Stand-in for the GreedyGame SDK's asset download interface of the template makers.
package templates;

import java.util.List;

import media.AssetCallback;

public interface AssetInterface {
    void downloadAssets(List<String> urls, String path, AssetCallback callback);
}
