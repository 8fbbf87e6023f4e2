// Stand-in for the GreedyGame SDK's download status.
package com.greedygame.commons.models;

public enum a_2 {
    SUCCESS, FAILED
}
