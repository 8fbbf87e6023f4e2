// Stand-in for the GreedyGame SDK's mediation context: the host and the template controller.
package mediation;

import engagement.EngagementWindowHost;
import templates.TemplateController;

public interface MediationContext {
    EngagementWindowHost getHost();

    TemplateController getController();
}
