// Stand-in for the GreedyGame SDK's native ad view: the frame a native template is laid out in.
package nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public int dominantColor = Color.BLACK;

    public NativeAdView(Context context) {
        super(context);
    }

    public ViewGroup getNativeAdView() {
        return this;
    }

    public int getDominantColor() {
        return dominantColor;
    }
}
