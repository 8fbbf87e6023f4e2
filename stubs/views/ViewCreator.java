// Stand-in for the GreedyGame SDK's maker of a mediated ad's view.
package views;

import android.content.Context;
import android.view.View;

import com.greedygame.core.mediation.MediationAd;
import com.greedygame.core.network.model.responses.Ad;

import ui.AdViewParams;

public abstract class ViewCreator {
    protected final Context context;
    protected final MediationAd<?> mediatedAd;
    protected final Ad ad;

    public ViewCreator(AdViewParams params, MediationAd<?> mediatedAd, Ad ad) {
        this.context = params.context;
        this.mediatedAd = mediatedAd;
        this.ad = ad;
    }

    public abstract View createView();
}
