// Stand-in for the GreedyGame SDK's vertical ad template.
package adviews;

import templates.TemplateController;

public class VerticalTemplate extends AdTemplate {
    public VerticalTemplate(TemplateController controller) {
        super(controller);
    }
}
