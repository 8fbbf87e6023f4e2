// Stand-in for the GreedyGame SDK's owner of a full-screen ad controller.
package ad.engine;

import fullscreen.FullscreenAdController;

public class AdOwner {
    public final FullscreenAdController controller;

    public AdOwner(FullscreenAdController controller) {
        this.controller = controller;
    }

    // The ad's assets did not load: the full-screen ad closes.
    public void onLoadFailed() {
        controller.activity.finish();
    }
}
