// Stand-in for the GreedyGame SDK's callback of a v1 template download: ready when every file came.
package templates;

import java.util.List;

import download.DownloadResult;
import media.AssetCallback;

public class TemplateDownloadCallback implements AssetCallback {
    public final TemplatesManager manager;
    public final List<String> urls;

    public TemplateDownloadCallback(TemplatesManager manager, List<String> urls) {
        this.manager = manager;
        this.urls = urls;
    }

    @Override
    public void onResult(DownloadResult result) {
        if (result.failed.isEmpty()) {
            manager.templateListener.onTemplateReady();
        } else {
            manager.templateListener.onTemplateError("Template download failed");
        }
    }
}
