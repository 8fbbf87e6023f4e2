// Stand-in for the GreedyGame SDK's banner ad template.
package adviews;

import templates.TemplateController;

public class BannerTemplate extends AdTemplate {
    public BannerTemplate(TemplateController controller) {
        super(controller);
    }
}
