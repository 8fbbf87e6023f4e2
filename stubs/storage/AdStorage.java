// Stand-in for the GreedyGame SDK's ad storage of an app.
package storage;

import android.content.Context;

public class AdStorage {
    public final Context context;
    public final String appId;

    public AdStorage(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
