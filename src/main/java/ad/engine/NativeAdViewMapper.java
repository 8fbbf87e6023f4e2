/*
 * Bridges a mediated native ad to the SDK's shared asset manager and fills its view with media.
 * Each asset method looks up the GreedyGameAds singleton on every call. When the singleton is
 * absent, the method does nothing or returns null or an empty Uri. attachMediaViews walks the
 * direct children of the ad view's first inner view. It gives each media slot either a processed
 * bitmap from the cache or a MediaContent built by applyMediaContent, which passes this mapper
 * along with the media URL.
 */
package ad.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.mediation.MediationAd;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.mystique2.models.NativeAdViewTypes;
import com.greedygame.sdkx.core.AssetManager;

import assets.AssetRequest;
import common.ViewGroupUtils;
import media.AssetCallback;
import media.AssetProvider;
import mediaview.MediaContent;
import mediaview.MediaView;
import nativead.NativeAdView;
import net.Request;
import util.AdLogger;
import util.BitmapLoader;
import util.BitmapProcessor;

import java.util.List;
import java.util.Objects;

public final class NativeAdViewMapper implements AssetProvider, AdViewMapper {

    public final MediationAd<?> mediationAd;
    public final NativeAdView adView;

    /**
     * The Ad argument is not stored; only the mediation ad and the view are kept.
     */
    public NativeAdViewMapper(Ad ad, MediationAd<?> mediationAd, NativeAdView view) {
        this.mediationAd = mediationAd;
        this.adView = view;
    }

    @Override
    public void sendTrackingUrls(List<String> urls) {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE();
        if (ads != null) {
            ads.getComponents().getAssetManager().handleUrls(urls);
        }
    }

    @Override
    public Uri resolveImageUri(String url) {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE();
        Uri uri;
        // A missing SDK instance and a cache miss end the same way: an empty Uri instead of null,
        // so callers such as attachMediaViews can call toString without a null check.
        if (ads == null) {
            uri = null;
        } else {
            uri = ads.getComponents().getAssetManager().getCachedUri(url);
        }
        if (uri == null) {
            uri = Uri.parse("");
        }
        return uri;
    }

    @Override
    public byte[] fetchBytes(String url) {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE();
        // Returns null when the SDK is absent and also whenever readCachedBytes returns null.
        return ads == null ? null : ads.getComponents().getAssetManager().readCachedBytes(url);
    }

    @Override
    public void loadAd(List<String> urls, String directive, AssetCallback requestCallback) {
        // The URLs are copied into a mutable list for the request, which is marked HIGH priority.
        AssetRequest request = new AssetRequest(kotlin.collections.CollectionsKt.toMutableList(urls), directive, Request.Priority.HIGH);

        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE();
        // Without an SDK instance nothing is downloaded and requestCallback is never invoked.
        if (ads != null) {
            AssetManager assetManager = ads.getComponents().getAssetManager();
            // RequestCallback adapts the asset manager's listener to the AssetCallback the caller
            // supplied.
            RequestCallback callback = new RequestCallback(requestCallback);
            assetManager.download(request, callback, AssetManager.Category.GENERAL);
        }
    }

    @Override
    public void attachMediaViews() {
        ViewGroup nativeAdView = adView.getNativeAdView();
        View layout;
        if (nativeAdView == null) {
            layout = null;
        } else {
            // Only the first child of the native ad view is searched, and only its direct children
            // are inspected below, so deeper media views are not reached.
            layout = ViewGroupUtils.getChild(nativeAdView, 0);
        }

        if (layout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) layout;
            int count = group.getChildCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View view = group.getChildAt(i);
                    if (view instanceof MediaView) {
                        applyMediaContent((MediaView) view);
                    } else if (view instanceof FrameLayout) {
                        FrameLayout frame = (FrameLayout) view;
                        // A frame tagged as a media view holds an image at index 0 and a
                        // MediaView at index 1; either may be absent.
                        if (Objects.equals(frame.getTag(), NativeAdViewTypes.MEDIA_VIEW.getValue())) {
                            View firstChild = frame.getChildAt(0);
                            ImageView imageView = firstChild instanceof ImageView ? (ImageView) firstChild : null;
                            if (imageView != null) {
                                String url = mediationAd.nativeAsset.mediaUrl;
                                // A null media URL is looked up as an empty string rather than
                                // skipped, so the image is still set from whatever BitmapLoader
                                // returns.
                                if (url == null) {
                                    url = "";
                                }
                                String imagePath = resolveImageUri(url).toString();
                                Bitmap bitmap = BitmapLoader.load(imagePath);
                                Context context = adView.getContext();
                                // The loaded bitmap goes through BitmapProcessor with the view's
                                // context and dominant colour before it is shown.
                                imageView.setImageBitmap(
                                        BitmapProcessor.process(BitmapProcessor.INSTANCE,
                                                context,
                                                bitmap,
                                                adView.getDominantColor(),
                                                0F,
                                                8));
                            }

                            View secondChild = frame.getChildAt(1);
                            MediaView mediaView = secondChild instanceof MediaView ? (MediaView) secondChild : null;
                            if (mediaView != null) {
                                applyMediaContent(mediaView);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void applyMediaContent(MediaView mediaView) {
        String url = mediationAd.nativeAsset.mediaUrl;
        if (url != null) {
            mediaView.setMediaContent(
                    url.endsWith(".gif")
                            ? new MediaContent(
                                    MediaContent.Type.GIF,
                                    url,
                                    this,
                                    null)
                            : new MediaContent(
                                    MediaContent.Type.IMAGE, url,
                                    this,
                                    null));
        } else {
            // A null URL leaves the media view untouched apart from this log.
            AdLogger.debug("S2SAdViewMapper", "Media Content url is null");
        }
    }
}
