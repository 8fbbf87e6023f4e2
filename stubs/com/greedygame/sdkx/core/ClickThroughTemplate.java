// Stand-in for a GreedyGame SDK ad template that opens click-through addresses from its context.
package com.greedygame.sdkx.core;

import android.content.Context;

import adviews.AdTemplate;
import templates.TemplateController;

public class ClickThroughTemplate extends AdTemplate {
    public final Context context;

    public ClickThroughTemplate(TemplateController controller, Context context) {
        super(controller);
        this.context = context;
    }
}
