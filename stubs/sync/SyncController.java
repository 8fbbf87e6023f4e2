// Stand-in for the GreedyGame SDK's sync controller: there is no server to sync with, so refresh only logs.
package sync;

import util.AdLogger;

public class SyncController {
    public void refresh(boolean force) {
        AdLogger.debug("SyncCtrl", "refresh " + force);
    }
}
