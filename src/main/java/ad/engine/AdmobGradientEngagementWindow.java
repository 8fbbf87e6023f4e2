/*
 * Picks the AdMob engagement layout by orientation, landscape or gradient wrap, sets it as the
 * activity's content view, and then hands over to the parent show().
 */
package ad.engine;

import com.quatato.videoplayer.movielite.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.greedygame.core.mediation.MediationAd;

import kotlin.jvm.internal.Intrinsics;
import d8.AdConfig;
import utils.DisplayUtils;

public final class AdmobGradientEngagementWindow extends AdmobEngagementWindow {

    @Override
    public void show() {

        if (DisplayUtils.isLandscape(this.activity)) {
            this.activity.setContentView(R.layout.engagement_window_landscape_admob);
        } else {
            this.activity.setContentView(R.layout.engagement_window_gradient_wrap_admob);
        }
        // The content view is set first so the parent show() works against the layout chosen here.
        super.show();
    }

    public AdmobGradientEngagementWindow(final AdConfig adConfig, final MediationAd<? extends Object> mediationAd,
                           final NativeAd ad) {
        super(adConfig, mediationAd, ad);
        // Throws on a null ad, though the superclass constructor has already received it by then.
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
