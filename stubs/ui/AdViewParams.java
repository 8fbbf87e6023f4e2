// Stand-in for the GreedyGame SDK's parameters of an ad view.
package ui;

import android.content.Context;

public class AdViewParams {
    public final Context context;

    public AdViewParams(Context context) {
        this.context = context;
    }
}
