/*
 * Routes clicks for many views through one OnClickListener. Each constructor stores the target and
 * a fixed caseIndex, and onClick casts target back to that type and runs its action: back
 * navigation on two screens, the splash screen's network check, closing a fullscreen ad or a
 * template, invoking a stored callback, or forwarding the click to an ad's click handler. Only the
 * constructors set caseIndex, so each cast matches the stored object, and fields such as
 * controllers and callbacks are read at click time, not at construction.
 */
package app.handlers;

import android.view.View;

import adviews.BannerTemplate;
import adviews.CardTemplate;
import adviews.CloseableTemplate;
import adviews.CompactTemplate;
import adviews.DismissibleTemplate;
import adviews.FullTemplate;
import adviews.HorizontalTemplate;
import ad.engine.NativeAdView;
import adviews.StandardTemplate;
import adviews.VerticalTemplate;
import com.quatato.videoplayer.movielite.activities.CategoryMovies;
import com.quatato.videoplayer.movielite.activities.FavouriteList;
import com.quatato.videoplayer.movielite.activities.SplashScreen;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.uii.GGParentViewGroup;
import fullscreen.FullscreenAdController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.widgets.ListenerHolder;
import nativead.NativeAdController;
import templates.TemplateController;

public final class ViewClickDispatcher implements View.OnClickListener {

    // Selects which click action onClick performs; set by the constructor used.
    public final int caseIndex;

    /**
     * Typed as Object because the targets share no common type; the case decides the cast.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {

            case 0 -> {
                CategoryMovies screen = (CategoryMovies) target;
                // Back clicks on the category and favourites screens go through each activity's
                // own onBackPressed, so its back handling applies.
                screen.onBackPressed();
            }

            case 1 -> {
                FavouriteList screen = (FavouriteList) target;
                screen.onBackPressed();
            }

            case 2 -> {
                SplashScreen screen = (SplashScreen) target;
                // Each click triggers the splash screen's network check.
                screen.checkNetworkAndProceed();
            }

            case 3 -> {
                GGAdview adView = (GGAdview) target;
                // The ad view delegates the click to its controller rather than handling it
                // itself.
                adView.controller.onAdViewClicked();
            }

            case 4 -> {
                FullscreenAdController controller = (FullscreenAdController) target;
                // Clicks before closeEnabled is set do nothing, so the fullscreen activity cannot
                // be dismissed early.
                if (controller.closeEnabled) {
                    controller.activity.finish();
                }
            }

            case 5 -> {
                TemplateController controller = (TemplateController) target;
                // Cases 20 and 21 call close(true) on a template's controller the same way.
                controller.close(true);
            }

            case 6 -> {
                GGParentViewGroup parent = (GGParentViewGroup) target;
                // The click action is optional; a null clickAction makes the click a no-op.
                Function0<Unit> action = parent.clickAction;
                if (action != null) {
                    action.invoke();
                }
            }

            case 7 -> {
                NativeAdController controller = (NativeAdController) target;
                // Cases 7 to 19, apart from 14, forward to getClickHandler().handleClick(), either
                // on the controller itself or on the target's controller field.
                controller.getClickHandler().handleClick();
            }

            case 8 -> {
                StandardTemplate template = (StandardTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 9 -> {
                NativeAdView adView = (NativeAdView) target;
                adView.controller.getClickHandler().handleClick();
            }

            case 10 -> {
                CardTemplate template = (CardTemplate) target;
                // Cases 10 and 12 run the same action for a CardTemplate; the overload with the
                // marker argument selects 12.
                template.controller.getClickHandler().handleClick();
            }

            case 11 -> {
                BannerTemplate template = (BannerTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 12 -> {
                CardTemplate template = (CardTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 13 -> {
                FullTemplate template = (FullTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 14 -> {
                // Passes the target to a static handleClick on its own class instead of going
                // through a controller.
                com.greedygame.sdkx.core.MopubMediationHandler.handleClick((com.greedygame.sdkx.core.MopubMediationHandler) target);
            }

            case 15 -> {
                com.greedygame.sdkx.core.BasicTemplate template = (com.greedygame.sdkx.core.BasicTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 16 -> {
                com.greedygame.sdkx.core.ClickThroughTemplate template = (com.greedygame.sdkx.core.ClickThroughTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 17 -> {
                HorizontalTemplate template = (HorizontalTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 18 -> {
                VerticalTemplate template = (VerticalTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 19 -> {
                CompactTemplate template = (CompactTemplate) target;
                template.controller.getClickHandler().handleClick();
            }

            case 20 -> {
                CloseableTemplate template = (CloseableTemplate) target;
                template.controller.close(true);
            }

            case 21 -> {
                DismissibleTemplate template = (DismissibleTemplate) target;
                template.controller.close(true);
            }

            case 22 -> {
                ListenerHolder holder = (ListenerHolder) target;
                // Reads the callback from the holder's owner at click time, so a callback set
                // after construction is used; null skips the call, and otherwise it receives an
                // empty string.
                Function1 callback = holder.owner.callback;
                if (callback != null)
                    callback.invoke("");
            }

        }
    }

    /**
     * One overload per target type; the caseIndex each sets must match the case in onClick that
     * casts to that type.
     */
    public ViewClickDispatcher(CategoryMovies target) {
        caseIndex = 0;
        this.target = target;
    }

    public ViewClickDispatcher(FavouriteList target) {
        caseIndex = 1;
        this.target = target;
    }

    public ViewClickDispatcher(SplashScreen target) {
        caseIndex = 2;
        this.target = target;
    }

    /**
     * Passing the ad view, not its controller, means case 3 reads the controller field when
     * clicked.
     */
    public ViewClickDispatcher(GGAdview target) {
        caseIndex = 3;
        this.target = target;
    }

    /**
     * Stores the parent view group so case 6 picks up whatever clickAction is set at click time.
     */
    public ViewClickDispatcher(GGParentViewGroup target) {
        caseIndex = 6;
        this.target = target;
    }

    public ViewClickDispatcher(com.greedygame.sdkx.core.MopubMediationHandler target) {
        caseIndex = 14;
        this.target = target;
    }

    public ViewClickDispatcher(com.greedygame.sdkx.core.BasicTemplate target) {
        caseIndex = 15;
        this.target = target;
    }

    public ViewClickDispatcher(com.greedygame.sdkx.core.ClickThroughTemplate target) {
        caseIndex = 16;
        this.target = target;
    }

    public ViewClickDispatcher(TemplateController target) {
        caseIndex = 5;
        this.target = target;
    }

    public ViewClickDispatcher(NativeAdController target) {
        caseIndex = 7;
        this.target = target;
    }

    public ViewClickDispatcher(HorizontalTemplate target) {
        caseIndex = 17;
        this.target = target;
    }

    public ViewClickDispatcher(VerticalTemplate target) {
        caseIndex = 18;
        this.target = target;
    }

    public ViewClickDispatcher(NativeAdView target) {
        caseIndex = 9;
        this.target = target;
    }

    public ViewClickDispatcher(CompactTemplate target) {
        caseIndex = 19;
        this.target = target;
    }

    public ViewClickDispatcher(CloseableTemplate target) {
        caseIndex = 20;
        this.target = target;
    }

    public ViewClickDispatcher(DismissibleTemplate target) {
        caseIndex = 21;
        this.target = target;
    }

    public ViewClickDispatcher(CardTemplate target) {
        caseIndex = 10;
        this.target = target;
    }

    /**
     * Distinct from the single-argument CardTemplate overload only by the marker parameter; it
     * sets case 12.
     */
    public ViewClickDispatcher(CardTemplate target, DefaultConstructorMarker tag) {
        caseIndex = 12;
        this.target = target;
    }

    public ViewClickDispatcher(StandardTemplate target) {
        caseIndex = 8;
        this.target = target;
    }

    public ViewClickDispatcher(BannerTemplate target) {
        caseIndex = 11;
        this.target = target;
    }

    public ViewClickDispatcher(FullTemplate target) {
        caseIndex = 13;
        this.target = target;
    }

    public ViewClickDispatcher(ListenerHolder target) {
        caseIndex = 22;
        this.target = target;
    }

    /**
     * Passing the controller itself lets case 4 read closeEnabled at click time rather than when
     * the listener is created.
     */
    public ViewClickDispatcher(FullscreenAdController target) {
        caseIndex = 4;
        this.target = target;
    }
}
