// Stand-in for the GreedyGame SDK's template info of an ad: version, address and local path.
package com.greedygame.core.network.model.responses;

public class TemplateMeta {
    private final String version;
    public String url;
    public String localPath;

    public TemplateMeta(String version, String url) {
        this.version = version;
        this.url = url;
    }

    public String getVersion() {
        return version;
    }
}
