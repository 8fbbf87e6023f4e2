// Stand-in for the GreedyGame SDK's mediated-ad engagement window, shown in the host activity.
package ad.engine;

import android.app.Activity;

import com.greedygame.core.mediation.MediationAd;

import engagement.EngagementWindowHost;

public class EngagementWindowBase extends EngagementWindow {
    public final Activity dialog;
    public final MediationAd<?> mediationAd;

    public EngagementWindowBase(EngagementWindowHost host, MediationAd<?> mediationAd, Object ad) {
        super(host);
        this.dialog = activity;
        this.mediationAd = mediationAd;
    }

    public void setupLayout() {
    }

    public void show() {
        setupLayout();
    }
}
