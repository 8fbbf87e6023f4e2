// Stand-in for a GreedyGame SDK ad template that opens click-through addresses from its context.
package com.greedygame.sdkx.core;

import android.content.Context;

import adviews.AdTemplate;
import templates.TemplateController;

public class j_2 extends AdTemplate {
    public final Context g;

    public j_2(TemplateController controller, Context g) {
        super(controller);
        this.g = g;
    }
}
