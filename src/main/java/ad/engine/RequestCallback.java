/*
 * Adapts an asset-manager download listener to an AssetCallback, forwarding each completed
 * DownloadResult unchanged to the wrapped callback.
 */
package ad.engine;

import com.greedygame.sdkx.core.AssetManager;

import download.DownloadResult;
import media.AssetCallback;

public final class RequestCallback implements AssetManager.Listener {
    public final AssetCallback callback;

    public RequestCallback(AssetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted(DownloadResult result) {
        callback.onResult(result);
    }
}
