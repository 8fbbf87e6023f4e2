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
import kotlin.jvm.internal.Intrinsics;
import app.widgets.ListenerHolder;
import nativead.NativeAdController;
import tags.ConstructorTag;
import templates.TemplateController;

/**
 * Routes View clicks for many owners through one class: each constructor fixes a case index, and
 * onClick casts target back to the type that index expects.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    // Selects which click action onClick performs; set by the constructor used.
    public final int caseIndex;

    /**
     * Holds the object passed to the constructor; its runtime type always matches the one the case
     * index casts to, so a mismatched pair would throw ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        // An index with no matching case does nothing; every constructor sets one of 0 to 22.
        switch (caseIndex) {

            case 0 -> {
                CategoryMovies this$0 = (CategoryMovies) target;

                // This read has no effect on the click; only the back navigation below matters.
                int i = CategoryMovies.DEFAULT_ITEM_TYPE;
                this$0.onBackPressed();
            }

            case 1 -> {
                FavouriteList this$0 = (FavouriteList) target;

                int i = FavouriteList.DEFAULT_ITEM_TYPE;
                this$0.onBackPressed();
            }

            case 2 -> {
                SplashScreen this$0 = (SplashScreen) target;

                // This read has no effect; the click only re-runs the network check.
                int i = SplashScreen.DEFAULT_FLAGS;
                this$0.checkNetworkAndProceed();
            }

            case 3 -> {
                GGAdview this$0 = (GGAdview) target;

                int i = GGAdview.m;
                // Throws if target is null, before any field of it is read.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The concatenated string is built and then discarded, so nothing is logged.
                Intrinsics.stringPlus("View Clicked for Unit ", this$0.g.unitId);
                this$0.c.E();
            }

            case 4 -> {
                FullscreenAdController this$0 = (FullscreenAdController) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A click only finishes the activity once closeEnabled is set; before that it is
                // ignored.
                if (this$0.closeEnabled) {
                    this$0.activity.finish();
                }
            }

            case 5 -> {
                TemplateController this$0 = (TemplateController) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Passes true to close, the same argument the two template close cases use.
                this$0.close(true);
            }

            case 6 -> {
                GGParentViewGroup this$0 = (GGParentViewGroup) target;

                int i = GGParentViewGroup.h;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The action may be null; then the click does nothing.
                Function0<Unit> action = this$0.d;
                if (action != null) {
                    action.invoke();
                }
            }

            case 7 -> {
                NativeAdController this$0 = (NativeAdController) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Cases 7 to 19 all forward the click to the controller's click handler, apart
                // from 14, which calls a static method instead.
                this$0.getClickHandler().handleClick();
            }

            case 8 -> {
                StandardTemplate this$0 = (StandardTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 9 -> {
                NativeAdView this$0 = (NativeAdView) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 10 -> {
                CardTemplate this$0 = (CardTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 11 -> {
                BannerTemplate this$0 = (BannerTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 12 -> {
                // Same action as case 10; only the two-argument CardTemplate constructor selects
                // this index.
                CardTemplate this$0 = (CardTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 13 -> {
                FullTemplate this$0 = (FullTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 14 -> {
                // Passes target to a static method of c_2 instead of using its fields.
                com.greedygame.sdkx.core.c_2.e((com.greedygame.sdkx.core.c_2) target);
            }

            case 15 -> {
                com.greedygame.sdkx.core.f_2 this$0 = (com.greedygame.sdkx.core.f_2) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 16 -> {
                com.greedygame.sdkx.core.j_2 this$0 = (com.greedygame.sdkx.core.j_2) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 17 -> {
                HorizontalTemplate this$0 = (HorizontalTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 18 -> {
                VerticalTemplate this$0 = (VerticalTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 19 -> {
                CompactTemplate this$0 = (CompactTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.getClickHandler().handleClick();
            }

            case 20 -> {
                CloseableTemplate this$0 = (CloseableTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Cases 20 and 21 close through the controller rather than forward the click.
                this$0.controller.close(true);
            }

            case 21 -> {
                DismissibleTemplate this$0 = (DismissibleTemplate) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.controller.close(true);
            }

            case 22 -> {
                ListenerHolder this$0 = (ListenerHolder) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // With no callback set the click is ignored; otherwise the callback gets an empty
                // string.
                Function1 callback = this$0.owner.callback;
                if (callback != null)
                    callback.invoke("");
            }

        }
    }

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

    public ViewClickDispatcher(GGAdview target) {
        caseIndex = 3;
        this.target = target;
    }

    public ViewClickDispatcher(GGParentViewGroup target) {
        caseIndex = 6;
        this.target = target;
    }

    public ViewClickDispatcher(com.greedygame.sdkx.core.c_2 target) {
        caseIndex = 14;
        this.target = target;
    }

    public ViewClickDispatcher(com.greedygame.sdkx.core.f_2 target) {
        caseIndex = 15;
        this.target = target;
    }

    public ViewClickDispatcher(com.greedygame.sdkx.core.j_2 target) {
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
     * The tag argument is not stored; it only tells this constructor apart from the one-argument
     * CardTemplate one and selects case 12.
     */
    public ViewClickDispatcher(CardTemplate target, ConstructorTag tag) {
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

    public ViewClickDispatcher(FullscreenAdController target) {
        caseIndex = 4;
        this.target = target;
    }
}
