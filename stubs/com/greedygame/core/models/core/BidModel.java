// Stand-in for the GreedyGame SDK's bid request body.
package com.greedygame.core.models.core;

public class BidModel {
}
