// Stand-in for the GreedyGame SDK's bitmap effects: the bitmap is returned as it is.
package util;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapProcessor {
    public static final BitmapProcessor INSTANCE = new BitmapProcessor();

    private BitmapProcessor() {
    }

    public static Bitmap process(BitmapProcessor processor, Context context, Bitmap bitmap, int color, float radius, int flags) {
        return bitmap;
    }
}
