// Stand-in for the GreedyGame SDK's download status.
package com.greedygame.commons.models;

public enum DownloadStatus {
    SUCCESS, FAILED
}
