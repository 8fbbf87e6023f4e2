// Stand-in for the GreedyGame SDK's callback of a v2 template download: ready when the file came.
package mystique;

import download.DownloadResult;
import media.AssetCallback;

public class TemplateAssetCallback implements AssetCallback {
    public final Mystique mystique;
    public final String url;

    public TemplateAssetCallback(Mystique mystique, String url) {
        this.mystique = mystique;
        this.url = url;
    }

    @Override
    public void onResult(DownloadResult result) {
        if (result.failed.isEmpty()) {
            mystique.templateListener.onTemplateReady();
        } else {
            mystique.templateListener.onTemplateError("Template download failed for " + url);
        }
    }
}
