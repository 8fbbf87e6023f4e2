// Stand-in for the GreedyGame SDK's native ad assets of an ad.
package com.greedygame.core.models.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeMediatedAsset {
    public String title;
    public String icon;
    public String mediaUrl;
    public String description;
    public String cta;
    public String content;
    public Map<String, String> extras;

    // The addresses of the assets to download.
    public List<String> getAssetUrls() {
        List<String> urls = new ArrayList<>();
        for (String url : new String[]{icon, mediaUrl}) {
            if (url != null && !url.isEmpty()) {
                urls.add(url);
            }
        }
        return urls;
    }
}
