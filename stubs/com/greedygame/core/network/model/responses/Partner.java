// Stand-in for the GreedyGame SDK's ad partner: its name, placement id, fill type and banner type.
package com.greedygame.core.network.model.responses;

public class Partner {
    public String name;
    public String placementId;
    public String fillType;
    public Integer bannerType;
}
