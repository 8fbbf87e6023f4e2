/*
 * Once a native ad view renders, picks a mediation handler for the host's current ad and attaches
 * it. The partner type from the ad container decides the path. Server-to-server ads are wrapped
 * from the ad's own mediated asset. SDK-backed partners need a mediation ad that the host's
 * mediation source has already loaded. A missing link on either path ends the call with nothing
 * attached.
 */
package ad.engine;

import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.network.model.responses.TemplateMeta;
import com.greedygame.mystique2.models.Template;

import mediation.MediationSource;
import partners.MediationTypeResolver;
import nativead.NativeAdView;
import templates.RenderListener;
import templates.TemplateConfig;

import java.util.Objects;

public final class MediationRouter implements RenderListener {
    public final AdHost host;

    public MediationRouter(AdHost adHost) {
        this.host = adHost;
    }

    @Override
    public void onRender(NativeAdView nativeAdListener) {
        com.greedygame.sdkx.core.AdContainer adData = this.host.getAdContainer();
        Ad ad = adData == null ? null : adData.ad;
        MediationHandler mediationHandler = null;
        Partner partner = ad == null ? null : ad.partner;
        // The partner is null when the container or the ad is missing; types with no case here do
        // nothing.
        switch (MediationTypeResolver.resolve(partner)) {
            case S2S:
                com.greedygame.sdkx.core.AdContainer adMeta = this.host.getAdContainer();
                Ad s2sAd;
                if (adMeta != null && (s2sAd = adMeta.ad) != null) {
                   Partner s2sPartner = s2sAd.partner;
                   com.greedygame.core.mediation.MediationAd mediationAd;
                   // Without a partner no mediation ad can be built, so nothing is attached.
                   if (s2sPartner != null) {
                       // There is no SDK ad object here; the ad's native mediated asset and its
                       // partner describe the ad.
                       mediationAd = new com.greedygame.core.mediation.MediationAd<>(null, s2sAd.nativeMediatedAsset, s2sPartner);
                       mediationHandler = new NativeAdViewMapper(s2sAd, mediationAd, nativeAdListener);
                       mediationHandler.attach();
                   }
                   else {
                       break;
                    }
                }
                break;
            case FACEBOOK:
            case MOPUB:
            case ADMOB:
                MediationSource mediationSource = this.host.getMediationSource();
                if (mediationSource == null) break;
                com.greedygame.core.mediation.MediationAd mediationAd = mediationSource.getMediationAd();
                if (mediationAd == null) break;
                boolean isEnabled = true;
                com.greedygame.sdkx.core.AdContainer templateData = this.host.getAdContainer();
                Ad templateAd;
                TemplateMeta templateMeta;
                String templateName;
                // A missing container, ad, template meta or URL gives an empty name, which is then
                // looked up in the template map like any other key.
                if (templateData == null || (templateAd = templateData.ad) == null || (templateMeta = templateAd.templateMeta) == null || (templateName = templateMeta.url) == null) {
                    templateName = "";
                }

                // The template may turn off mediation for this ad; without a setting it stays on
                TemplateConfig templateConfig = TemplateConfig.Holder.instance;
                // Throws if the template config singleton was never set, so it must be set up
                // before any render.
                Objects.requireNonNull(templateConfig);
                Template template = templateConfig.templates.get(templateName);
                if (template != null) {
                    Boolean imp = template.getImpression();
                    if (imp != null) {
                        isEnabled = imp;
                    }
                }

                // The handler is chosen by the mediation ad's partner name; an unrecognized name
                // leaves no handler, so nothing is attached.
                if (isEnabled) {
                    String source = mediationAd.partner.name;
                    if ("admob".equals(source)) {
                        mediationHandler = new AdmobMediationHandler(mediationAd, nativeAdListener);
                    } else if ("fan".equals(source)) {
                        mediationHandler = new FanMediationHandler(mediationAd, nativeAdListener);
                    } else if ("mopub".equals(source)) {
                        mediationHandler = new com.greedygame.sdkx.core.MopubMediationHandler(mediationAd, nativeAdListener);
                    }
                }

                if (mediationHandler == null) break;
                mediationHandler.attach();
        }

    }
}
