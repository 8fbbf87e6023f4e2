// Stand-in for the GreedyGame SDK's closeable ad template.
package adviews;

import templates.TemplateController;

public class CloseableTemplate extends AdTemplate {
    public CloseableTemplate(TemplateController controller) {
        super(controller);
    }
}
