/*
 * Bundles many small deferred actions into one Runnable so they can be posted to a thread or
 * handler. Each constructor stores its target and sets a fixed caseIndex, and run casts target
 * back to that type and performs the matching action. The actions load GreedyGame banner and
 * native ads with unit IDs read from shared preferences, swap ad views, start the MoPub SDK,
 * schedule work, bump a counter, or report expired MoPub ads. Only the constructors set caseIndex,
 * so the cast in each case matches the stored type.
 */
package app.handlers;

import android.os.Handler;
import android.view.View;

import callbacks.InitCallback;
import com.quatato.videoplayer.movielite.activities.CategoryMovies;
import com.quatato.videoplayer.movielite.activities.Exit_activity;
import com.quatato.videoplayer.movielite.activities.Main_Screen;
import com.quatato.videoplayer.movielite.activities.SplashScreen;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.BaseWebView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubFullscreen;
import com.mopub.mobileads.MoPubInline;
import counters.TickCounter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sync.SyncController;
import workers.PendingWork;

import java.util.Objects;

public final class DelayedTaskRunner implements Runnable {

    // Selects which task run performs; set by the constructor used.
    public final int caseIndex;

    /**
     * Held as Object because the constructors accept unrelated types; run casts it according to
     * caseIndex.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (caseIndex) {

            case 0 -> {
                CategoryMovies.CategoryBannerListener listener = ((CategoryMovies.CategoryBannerListener) target);
                // Mode 0 opens the preferences privately; if no GGBanner2 entry is stored, the
                // placeholder default is passed as the unit ID. The unit ID is set before loadAd
                // so the request uses it.
                listener.outer.bannerAd.setUnitId(listener.outer.getSharedPreferences("MoviElite_SharedPref", 0).getString("GGBanner2", "YOUR_GG_BANNER2_UNIT_ID"));
                // A fresh inner listener bound to the same activity receives the load result.
                CategoryMovies.CategoryAdListener adListener = listener.outer.new CategoryAdListener();
                listener.outer.bannerAd.loadAd(adListener);
            }

            case 1 -> {
                ExitNativeAdListener listener = ((ExitNativeAdListener) target);
                // Same pattern as case 0 for the exit screen's native ad, using the GGNativeExit
                // key; ExitNativeAdListener posts this case when its MoPub native request fails.
                listener.activity.nativeAd.setUnitId(listener.activity.getSharedPreferences("MoviElite_SharedPref", 0).getString("GGNativeExit", "YOUR_GG_NATIVE_EXIT_UNIT_ID"));
                Exit_activity.ExitAdListener adListener = listener.activity.new ExitAdListener();
                listener.activity.nativeAd.loadAd(adListener);
            }

            // Hides the fallback layout and reveals the GreedyGame native view; case 5 does the
            // same on the main screen and also hides its ad text.
            case 2 -> {
                ((Exit_activity.ExitAdListener) target).outer.adLayout.setVisibility(View.GONE);
                ((Exit_activity.ExitAdListener) target).outer.nativeAd.setVisibility(View.VISIBLE);
            }

            case 3 -> {
                Main_Screen.MainBannerCallback callback = ((Main_Screen.MainBannerCallback) target);
                callback.outer.ggBannerAdView.setUnitId(callback.outer.getSharedPreferences("MoviElite_SharedPref", 0).getString("GGBanner1", "YOUR_GG_BANNER1_UNIT_ID"));
                Main_Screen.BannerAdListener adListener = callback.outer.new BannerAdListener();
                callback.outer.ggBannerAdView.loadAd(adListener);
            }

            case 4 -> {
                MainScreenNativeAdListener listener = ((MainScreenNativeAdListener) target);
                listener.activity.ggNativeAdView.setUnitId(listener.activity.getSharedPreferences("MoviElite_SharedPref", 0).getString("GGNative1", "YOUR_GG_NATIVE1_UNIT_ID"));
                Main_Screen.TopAdListener adListener = listener.activity.new TopAdListener();
                listener.activity.ggNativeAdView.loadAd(adListener);
            }

            case 5 -> {
                ((Main_Screen.TopAdListener) target).outer.nativeAdText.setVisibility(View.INVISIBLE);
                ((Main_Screen.TopAdListener) target).outer.adLayout.setVisibility(View.GONE);
                ((Main_Screen.TopAdListener) target).outer.ggNativeAdView.setVisibility(View.VISIBLE);
            }

            case 6 -> {
                SplashScreen screen = ((SplashScreen) target);
                // The MoPub SDK is configured with an ad unit ID from the MPubBanner1 preference
                // and with legitimate-interest consent disabled; InitCallback receives completion
                // along with the splash screen.
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(screen.getSharedPreferences("MoviElite_SharedPref", 0).getString("MPubBanner1", "YOUR_MOPUB_AD_UNIT_ID"))
                        .withLegitimateInterestAllowed(false)
                        .build();
                MoPub.initializeSdk(screen, sdkConfiguration, new InitCallback(screen));
            }

            case 7 -> {
                SplashScreen splashScreen = ((SplashStartupCallback) target).splashScreen;
                // requireNonNull fails fast if the callback holds no splash screen, instead of
                // failing later inside the delayed runnable.
                Objects.requireNonNull(splashScreen);
                // new Handler() binds to the calling thread's Looper, so this case must run on a
                // thread that has one; AdShowRunnable then runs there about 3000 ms later.
                new Handler().postDelayed(new AdShowRunnable(splashScreen), 3000);
            }

            case 8 -> {
                PendingWork work = ((PendingWork) target);
                // Hands the pending work's runnable to its own scheduler rather than running it on
                // this thread.
                work.scheduler.submit(work.runnable);
            }

            case 9 -> {
                SyncController controller = (SyncController) target;
                controller.refresh(false);
            }

            case 10 -> {
                // Unchecked cast; only the Function0 constructor sets case 10.
                Function0<Unit> action = (Function0<Unit>) target;
                action.invoke();
            }

            case 11 -> {
                TickCounter counter = (TickCounter) target;
                // Wraps to 0 instead of overflowing: with count at Integer.MAX_VALUE - 1, count +
                // 1 is MAX_VALUE and the remainder is 0.
                counter.count = (counter.count + 1) % Integer.MAX_VALUE;
            }

            case 12 -> {
                BaseWebView.a((BaseWebView) target);
            }

            case 13 -> {
                MoPubFullscreen moPubFullscreen = (MoPubFullscreen) target;
                moPubFullscreen.getClass();
                MoPubLog.log(MoPubLog.AdapterLogEvent.EXPIRED, MoPubFullscreen.ADAPTER_NAME, "time in seconds");
                // The load listener may be null, so it is checked before reporting EXPIRED;
                // invalidation still happens either way.
                AdLifecycleListener.LoadListener mpListener = moPubFullscreen.mLoadListener;
                if (mpListener != null) {
                    mpListener.onAdLoadFailed(MoPubErrorCode.EXPIRED);
                }
                moPubFullscreen.onInvalidate();
            }

            case 14 -> {
                MoPubInline moPubInline = (MoPubInline) target;
                moPubInline.getClass();
                MoPubLog.log(MoPubLog.AdapterLogEvent.EXPIRED, MoPubInline.ADAPTER_NAME, "time in seconds");
                // Unlike the fullscreen case, the listener is not null-checked and the ad is not invalidated.
                moPubInline.mInteractionListener.onAdFailed(MoPubErrorCode.EXPIRED);
            }

        }
    }

    /**
     * Each overload fixes caseIndex for its target type; the numbers must stay in step with the
     * switch in run.
     */
    public DelayedTaskRunner(Function0<Unit> target) {
        caseIndex = 10;
        this.target = target;
    }

    public DelayedTaskRunner(CategoryMovies.CategoryBannerListener target) {
        caseIndex = 0;
        this.target = target;
    }

    public DelayedTaskRunner(Exit_activity.ExitAdListener target) {
        caseIndex = 2;
        this.target = target;
    }

    public DelayedTaskRunner(Main_Screen.MainBannerCallback target) {
        caseIndex = 3;
        this.target = target;
    }

    public DelayedTaskRunner(Main_Screen.TopAdListener target) {
        caseIndex = 5;
        this.target = target;
    }

    public DelayedTaskRunner(SplashScreen target) {
        caseIndex = 6;
        this.target = target;
    }

    public DelayedTaskRunner(BaseWebView target) {
        caseIndex = 12;
        this.target = target;
    }

    public DelayedTaskRunner(MoPubFullscreen target) {
        caseIndex = 13;
        this.target = target;
    }

    public DelayedTaskRunner(MoPubInline target) {
        caseIndex = 14;
        this.target = target;
    }

    public DelayedTaskRunner(PendingWork target) {
        caseIndex = 8;
        this.target = target;
    }

    public DelayedTaskRunner(ExitNativeAdListener target) {
        caseIndex = 1;
        this.target = target;
    }

    public DelayedTaskRunner(MainScreenNativeAdListener target) {
        caseIndex = 4;
        this.target = target;
    }

    public DelayedTaskRunner(SplashStartupCallback target) {
        caseIndex = 7;
        this.target = target;
    }

    public DelayedTaskRunner(TickCounter target) {
        caseIndex = 11;
        this.target = target;
    }

    public DelayedTaskRunner(SyncController target) {
        caseIndex = 9;
        this.target = target;
    }
}
