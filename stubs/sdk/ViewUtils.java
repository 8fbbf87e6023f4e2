// Stand-in for the GreedyGame SDK's view helper.
package sdk;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void addAdView(View view, ViewGroup parent, ViewGroup.LayoutParams params) {
        parent.addView(view, params);
    }
}
