// Stand-in for the GreedyGame SDK's parent view of an ad: runs its click action when set.
package com.greedygame.core.uii;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GGParentViewGroup extends FrameLayout {
    public Function0<Unit> clickAction;

    public GGParentViewGroup(Context context) {
        super(context);
    }
}
