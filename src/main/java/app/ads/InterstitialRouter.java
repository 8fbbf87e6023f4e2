/*
 * MoPub listener. On dismissal it sends the user to the destination AdManager recorded, then
 * reloads the same interstitial; the other callbacks do nothing.
 */
package app.ads;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/** MoPub interstitial listener: when the ad closes, goes where the user was going and loads the next ad. */
public class InterstitialRouter implements MoPubInterstitial.InterstitialAdListener {

    public final Activity activity;

    public InterstitialRouter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        AdManager.continueNavigation(activity);
        // Reloads the interstitial that was just dismissed, so its next show has a fresh ad, after
        // navigation has already started.
        interstitial.load();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    }
}
