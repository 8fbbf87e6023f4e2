// Stand-in for the GreedyGame SDK's horizontal ad template.
package adviews;

import templates.TemplateController;

public class HorizontalTemplate extends AdTemplate {
    public HorizontalTemplate(TemplateController controller) {
        super(controller);
    }
}
