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
    public final UnitConfig unitConfig = new UnitConfig(null);
    public final AdUnitController controller = new AdUnitController(unitConfig);

    public GGAdview(Context context) {
        this(context, null);
    }

    public GGAdview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickDispatcher(this));
    }

    public void setUnitId(String unitId) {
        unitConfig.unitId = unitId;
    }

    public void loadAd(AdEventListener listener) {
        controller.setListener(listener);
        controller.loadAd();
    }
}
