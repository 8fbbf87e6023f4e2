// Stand-in for the GreedyGame SDK's ad unit config.
package com.greedygame.core.ad.models;

public class UnitConfig {
    public String unitId;

    public UnitConfig(String unitId) {
        this.unitId = unitId;
    }
}
