// Stand-in for the GreedyGame SDK's bitmap loader: decodes a file.
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static Bitmap load(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
