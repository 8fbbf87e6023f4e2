// Stand-in for the GreedyGame SDK's view group helper.
package common;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupUtils {
    private ViewGroupUtils() {
    }

    public static View getChild(ViewGroup group, int index) {
        return group.getChildAt(index);
    }
}
