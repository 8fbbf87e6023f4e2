// Stand-in for the GreedyGame SDK's full ad template.
package adviews;

import templates.TemplateController;

public class FullTemplate extends AdTemplate {
    public FullTemplate(TemplateController controller) {
        super(controller);
    }
}
