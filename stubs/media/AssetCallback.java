// Stand-in for the GreedyGame SDK's asset download callback.
package media;

import download.DownloadResult;

public interface AssetCallback {
    void onResult(DownloadResult result);
}
