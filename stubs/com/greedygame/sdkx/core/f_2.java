// Stand-in for a GreedyGame SDK ad template.
package com.greedygame.sdkx.core;

import adviews.AdTemplate;
import templates.TemplateController;

public class f_2 extends AdTemplate {
    public f_2(TemplateController controller) {
        super(controller);
    }
}
