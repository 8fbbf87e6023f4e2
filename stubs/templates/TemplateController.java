// Stand-in for the GreedyGame SDK's template controller: hands clicks on and closes the ad's activity.
package templates;

import android.app.Activity;

public class TemplateController {
    public final Activity activity;
    public final TemplateClickHandler clickHandler;

    public TemplateController(Activity activity, TemplateClickHandler clickHandler) {
        this.activity = activity;
        this.clickHandler = clickHandler;
    }

    public TemplateClickHandler getClickHandler() {
        return clickHandler;
    }

    public void close(boolean byUser) {
        activity.finish();
    }
}
