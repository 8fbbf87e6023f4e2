// Stand-in for the GreedyGame SDK's application context holder.
package ad.engine;

import android.content.Context;

public class AppContextWrapper {
    public final Context context;

    public AppContextWrapper(Context context) {
        this.context = context;
    }
}
