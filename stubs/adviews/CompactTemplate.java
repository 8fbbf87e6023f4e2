// Stand-in for the GreedyGame SDK's compact ad template.
package adviews;

import templates.TemplateController;

public class CompactTemplate extends AdTemplate {
    public CompactTemplate(TemplateController controller) {
        super(controller);
    }
}
