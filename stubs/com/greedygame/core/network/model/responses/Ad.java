// Stand-in for the GreedyGame SDK's ad of a bid response.
package com.greedygame.core.network.model.responses;

import com.greedygame.core.models.core.NativeMediatedAsset;

import java.util.Map;

public class Ad {
    public String campaignId;
    public String sessionId;
    public Partner partner;
    public NativeMediatedAsset nativeMediatedAsset;
    public Map<String, String> extras;
    public TemplateMeta templateMeta;
}
