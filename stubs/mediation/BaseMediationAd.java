// Stand-in for the GreedyGame SDK's base of a mediated ad shown in a template.
package mediation;

import com.greedygame.core.mediation.MediationAd;

import templates.TemplateController;

public abstract class BaseMediationAd {
    public final MediationContext context;
    public final MediationAd<?> mediationAd;
    public final TemplateController controller;

    public BaseMediationAd(MediationContext context, MediationAd<?> mediationAd) {
        this.context = context;
        this.mediationAd = mediationAd;
        this.controller = context.getController();
    }

    public abstract void render();
}
