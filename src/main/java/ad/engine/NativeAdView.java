/*
 * Renders a mediated native ad into views that the host activity already holds: it fills each
 * asset that is present, then registers the filled views for interaction. Assets that are null are
 * left out of both the layout and the clickable list. The activity comes from the mediation
 * context's host at construction, so render must run after that activity has the native layout
 * inflated.
 */
package ad.engine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.quatato.videoplayer.movielite.R;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.uii.CloseImageView;

import java.util.ArrayList;

import app.handlers.ViewClickDispatcher;
import assets.AdAssets;
import icons.IconRenderer;
import mediation.BaseMediationAd;
import mediation.MediationContext;

public class NativeAdView extends BaseMediationAd {
    public final NativeAd nativeAd;
    public final Activity activity;

    @Override
    public void render() {
        // -1 is MATCH_PARENT, so the window fills the screen in both dimensions.
        activity.getWindow().setLayout(-1, -1);
        // Collects the views that become clickable when the views are registered.
        ArrayList<View> arrayList = new ArrayList<>();
        NativeAdLayout unifiedRoot = activity.findViewById(R.id.fan_unifiedad_root);
        AdOptionsView adChoices = new AdOptionsView(activity, this.nativeAd, unifiedRoot);
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // Cleared first so a repeated render does not stack a second ad choices view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoices, 0);
        if (this.nativeAd.getAdHeadline() != null) {
            TextView headlineView = activity.findViewById(R.id.unifiedHeadline);
            headlineView.setText(this.nativeAd.getAdHeadline());
            arrayList.add(headlineView);
        }

        if (this.nativeAd.getAdIcon() != null) {
            ImageView ivIcon = activity.findViewById(R.id.unifiedIcon);
            BitmapFactory.Options options = new BitmapFactory.Options();
            String downloadedIcon = AdAssets.iconUrl == null ? "" : AdAssets.iconUrl;
            GreedyGameAds ggA = GreedyGameAds.Companion.getINSTANCE();
            // With no SDK instance the path is null, and String.valueOf turns it into "null".
            // Decoding that yields no bitmap, so the fallback runs.
            String iconAbsolutePath = ggA == null ? null : ggA.getComponents().getAssetManager().getCachedPath(downloadedIcon);
            Bitmap iconImage = BitmapFactory.decodeFile(String.valueOf(iconAbsolutePath), options);
            if (iconImage != null) {
                ivIcon.setImageBitmap(iconImage);
                arrayList.add(ivIcon);
            } else {
                // No cached icon: fall back to one generated from the call-to-action text
                IconRenderer localRenderer = IconRenderer.INSTANCE;
                Context context = ivIcon.getContext();
                String ctaText = this.nativeAd.getAdCallToAction();
                if (ctaText == null) {
                    ctaText = "";
                }

                Bitmap fallbackIcon = localRenderer.render(context, ctaText);
                // The generated fallback icon is not added to the clickable views.
                ivIcon.setImageBitmap(fallbackIcon);
            }
        }

        MediaView unifiedMediaView = activity.findViewById(R.id.unifiedMediaView);
        if (this.nativeAd.getAdCallToAction() != null) {
            TextView ctaView = activity.findViewById(R.id.unifiedCta);
            ctaView.setText(this.nativeAd.getAdCallToAction());
            arrayList.add(ctaView);
        }

        if (this.nativeAd.getAdvertiserName() != null) {
            TextView advertiserView = activity.findViewById(R.id.unifiedAdvertiser);
            advertiserView.setText(this.nativeAd.getAdvertiserName());
            arrayList.add(advertiserView);
        }

        if (this.nativeAd.getAdBodyText() != null) {
            TextView descriptionView = activity.findViewById(R.id.unifiedDescription);
            descriptionView.setText(this.nativeAd.getAdBodyText());
            // Trims the body to three lines once it has been laid out.
            descriptionView.getViewTreeObserver().addOnGlobalLayoutListener(new DescriptionTrimmer(descriptionView));
            arrayList.add(descriptionView);
        }

        CloseImageView upperClose = activity.findViewById(R.id.unifiedClose);
        upperClose.setOnClickListener(new ViewClickDispatcher(this));

        // Drops any earlier registration before registering the current views with the root and
        // the media view.
        this.nativeAd.unregisterView();
        this.nativeAd.registerViewForInteraction(unifiedRoot, unifiedMediaView, arrayList);
    }

    public NativeAdView(MediationContext mediationAdContext, com.greedygame.core.mediation.MediationAd<?> mediationAd, NativeAd nativeAd) {
        super(mediationAdContext, mediationAd);
        this.nativeAd = nativeAd;
        this.activity = mediationAdContext.getHost().getActivity();
    }
}
