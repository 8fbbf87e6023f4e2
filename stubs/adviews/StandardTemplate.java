// Stand-in for the GreedyGame SDK's standard ad template.
package adviews;

import templates.TemplateController;

public class StandardTemplate extends AdTemplate {
    public StandardTemplate(TemplateController controller) {
        super(controller);
    }
}
