// Stand-in for the GreedyGame SDK's mediation types.
package com.greedygame.mystique2.models;

public enum MediationType {
    S2S, ADMOB, FACEBOOK, MOPUB
}
