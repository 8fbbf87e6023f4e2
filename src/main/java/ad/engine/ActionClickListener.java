package ad.engine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by the engagement window buttons, with the action picked by the int passed
 * at construction.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final EngagementWindow host;

    @Override
    public final void onClick(View view) {
        // Action 0 invokes the controller callback; every other value opens the web page.
        switch (actionType) {
            case 0:
                final EngagementWindow host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.controller.getCallback().invoke();
                break;

            default:
                final EngagementWindow host2 = this.host;
                Intrinsics.checkNotNullParameter(host2, "this$0");


                // Build Intent
                Uri webpage = Uri.parse("https://greedygame.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // Start the intent only if some app can handle it
                if (intent.resolveActivity(host2.activity.getPackageManager()) != null) {
                    host2.activity.startActivity(intent);
                }
                break;
        }
    }

    public ActionClickListener(EngagementWindow host, int i) {
        this.actionType = i;
        this.host = host;

    }
}
