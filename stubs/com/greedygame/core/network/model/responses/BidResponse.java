// Stand-in for the GreedyGame SDK's bid response: the ads offered for a unit.
package com.greedygame.core.network.model.responses;

import java.util.List;

public class BidResponse {
    public List<Ad> ads;
}
