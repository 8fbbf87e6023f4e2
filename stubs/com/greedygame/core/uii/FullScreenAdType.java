// Stand-in for the GreedyGame SDK's full-screen ad info: the kind of full-screen ad.
package com.greedygame.core.uii;

public enum FullScreenAdType {
    INTERSTITIAL
}
