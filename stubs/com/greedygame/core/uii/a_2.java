// Stand-in for the GreedyGame SDK's full-screen ad info: the kind of full-screen ad.
package com.greedygame.core.uii;

public class a_2 {
    public enum a_3 {
        INTERSTITIAL
    }
}
