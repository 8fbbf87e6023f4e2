// Stand-in for the GreedyGame SDK's ad template: a layout driven by its template controller.
package adviews;

import templates.TemplateController;

public abstract class AdTemplate {
    public final TemplateController controller;

    public AdTemplate(TemplateController controller) {
        this.controller = controller;
    }
}
