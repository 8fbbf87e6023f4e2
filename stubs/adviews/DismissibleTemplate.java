// Stand-in for the GreedyGame SDK's dismissible ad template.
package adviews;

import templates.TemplateController;

public class DismissibleTemplate extends AdTemplate {
    public DismissibleTemplate(TemplateController controller) {
        super(controller);
    }
}
