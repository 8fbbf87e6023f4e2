// Stand-in for a GreedyGame SDK ad template.
package com.greedygame.sdkx.core;

import adviews.AdTemplate;
import templates.TemplateController;

public class BasicTemplate extends AdTemplate {
    public BasicTemplate(TemplateController controller) {
        super(controller);
    }
}
