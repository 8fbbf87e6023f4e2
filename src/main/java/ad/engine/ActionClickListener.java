/*
 * Handles a click in an engagement window by action type: type 0 runs the controller's callback,
 * and any other value opens a fixed web page in whatever app handles view intents.
 */
package ad.engine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;


public final class ActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final EngagementWindow host;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                host.controller.getCallback().invoke();
                break;

            default:
                // Build Intent
                Uri webpage = Uri.parse("https://greedygame.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // Start the intent only if some app can handle it
                if (intent.resolveActivity(host.activity.getPackageManager()) != null) {
                    host.activity.startActivity(intent);
                }
                break;
        }
    }

    public ActionClickListener(EngagementWindow host, int i) {
        this.actionType = i;
        this.host = host;

    }
}
