/*
 * Shows an AdMob native ad in an engagement dialog, picking a landscape or wrap layout from the
 * dialog's orientation before the base class finishes setup.
 */
package ad.engine;

import android.text.TextUtils;
import android.view.View;

import com.quatato.videoplayer.movielite.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.greedygame.core.mediation.MediationAd;

import engagement.EngagementWindowHost;
import utils.DisplayUtils;

public class AdmobEngagementWindow extends EngagementWindowBase {

    public final NativeAd nativeAd;

    @Override
    public void setupLayout() {

        if (DisplayUtils.isLandscape(dialog)) {
            dialog.setContentView(R.layout.engagement_window_landscape_admob);
        } else {
            dialog.setContentView(R.layout.engagement_window_wrap_admob);
            View divider = dialog.findViewById(R.id.divider);
            // In the portrait layout the divider shows only when the ad has a store name; the
            // landscape layout leaves it untouched.
            divider.setVisibility(TextUtils.isEmpty(nativeAd.getStore()) ? View.GONE : View.VISIBLE);
        }
        // Runs after setContentView so the base setup works on the layout chosen above.
        super.setupLayout();
    }

    public AdmobEngagementWindow(EngagementWindowHost host, MediationAd<?> mediationAd, NativeAd ad) {
        super(host, mediationAd, ad);
        nativeAd = ad;
    }
}
