// Stand-in for the GreedyGame SDK's card ad template.
package adviews;

import templates.TemplateController;

public class CardTemplate extends AdTemplate {
    public CardTemplate(TemplateController controller) {
        super(controller);
    }
}
