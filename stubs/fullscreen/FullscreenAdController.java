// Stand-in for the GreedyGame SDK's full-screen ad controller: its activity, close switch and close listener.
package fullscreen;

import android.app.Activity;

import dialogs.ActionDialog;

public class FullscreenAdController {
    public final Activity activity;
    public final ActionDialog.Callback listener;
    public boolean closeEnabled;

    public FullscreenAdController(Activity activity, ActionDialog.Callback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setCloseEnabled(boolean closeEnabled) {
        this.closeEnabled = closeEnabled;
    }

    public ActionDialog.Callback getListener() {
        return listener;
    }
}
