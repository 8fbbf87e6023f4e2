// Stand-in for the GreedyGame SDK's ad view (native or banner): never fills.
package com.greedygame.core.adview.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.greedygame.core.ad.models.UnitConfig;
import com.greedygame.sdkx.core.AdUnitController;

import app.handlers.ViewClickDispatcher;
import callbacks.AdEventListener;

public class GGAdview extends FrameLayout {
    public static final int m = 0;

    public final UnitConfig g = new UnitConfig(null);
    public final AdUnitController c = new AdUnitController(g);

    public GGAdview(Context context) {
        this(context, null);
    }

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickDispatcher(this));
    }

    public void setUnitId(String unitId) {
        g.unitId = unitId;
    }

    // Load.
    public void i(AdEventListener listener) {
        c.z(listener);
        c.h();
    }
}
