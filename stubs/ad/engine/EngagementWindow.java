// Stand-in for the GreedyGame SDK's engagement window: its host and the activity it shows in.
package ad.engine;

import android.app.Activity;

import engagement.EngagementWindowHost;

public class EngagementWindow {
    public final EngagementWindowHost controller;
    public final Activity activity;

    public EngagementWindow(EngagementWindowHost controller) {
        this.controller = controller;
        this.activity = controller.getActivity();
    }
}
