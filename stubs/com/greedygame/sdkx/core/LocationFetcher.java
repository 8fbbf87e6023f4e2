// Stand-in for the GreedyGame SDK's fused location fetcher: no fused location here.
package com.greedygame.sdkx.core;

import android.content.Context;

import ad.engine.LocationCallback;

public class LocationFetcher {
    public LocationFetcher(Context context, LocationCallback callback) {
        callback.onLocationUnavailable();
    }
}
