// Stand-in for the GreedyGame SDK's template model.
package com.greedygame.mystique2.models;

public class Template {
    public final Boolean impression;

    public Template(Boolean impression) {
        this.impression = impression;
    }

    public Boolean getImpression() {
        return impression;
    }
}
