/*
 * Routes taps on list rows, ad images and URL links through one View.OnClickListener whose
 * constructor overload fixes an integer kind and stores its two arguments as untyped target and
 * payload. onClick switches on kind and casts target and payload back to the types that the
 * matching constructor took, so kind and the object types agree as long as only these constructors
 * set the final fields. The three list-row kinds build an AdManager for the tapped item and then
 * take the first of four outcomes that applies: a MoPub interstitial, a GreedyGame interstitial,
 * the QurekaAdDialog path, or a direct start of the next screen. The interstitial branches hand
 * the actual show to a runnable posted one second later.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.quatato.videoplayer.movielite.activities.CategoryMovies;
import com.quatato.videoplayer.movielite.activities.FavouriteList;
import com.quatato.videoplayer.movielite.activities.Main_Screen;
import com.quatato.videoplayer.movielite.activities.MovieDetail_Screen;
import com.greedygame.sdkx.core.ClickThroughTemplate;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;
import app.ads.QurekaAdDialog;
import models.HistoryItem;
import models.LangItem;
import app.callbacks.UrlCallback;
import app.widgets.ListenerHolder;

/**
 * Unified click listener with an explicit action type.
 * kind: 0=favourite item, 1=history item, 2=language item,
 *       3=image click-through url, 4=native ad click-through url,
 *       5=url callback, 6=url callback held by a listener holder
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Values 0 to 5 each have their own case. Every other value goes
     * to the default branch, and only the ListenerHolder constructor sets such a value, namely 6.
     */
    public final int   kind;
    /**
     * Holds the adapter, URL string, callback or holder passed first to the constructor; its
     * runtime type depends on kind.
     */
    public final Object target;
    /**
     * Holds the item, view, container or URL passed second; it is read back with a cast that
     * matches kind.
     */
    public final Object payload;

    /**
     * Kind 0 is a row of the favourites adapter; its HistoryItem supplies the detail-screen
     * extras.
     */
    public ActionClickListener(FavouriteList.FavouriteAdapter outer, HistoryItem item) {
        this.kind    = 0; this.target = outer; this.payload = item;
    }

    /**
     * Kind 1 takes the same HistoryItem type as kind 0 but comes from the history adapter, and its
     * ads come from the first interstitial fields rather than the Second ones.
     */
    public ActionClickListener(Main_Screen.HistoryAdapter outer, HistoryItem item) {
        this.kind    = 1; this.target = outer; this.payload = item;
    }

    public ActionClickListener(Main_Screen.LangAdapter outer, LangItem item) {
        this.kind    = 2; this.target = outer; this.payload = item;
    }

    /**
     * Kinds 3 and 4 both open clickUrl with ACTION_VIEW. They differ only in where the Context
     * comes from: the ImageView, or the template's context field.
     */
    public ActionClickListener(String clickUrl, ImageView view) {
        this.kind    = 3; this.target = clickUrl; this.payload = view;
    }

    public ActionClickListener(String clickUrl, ClickThroughTemplate container) {
        this.kind    = 4; this.target = clickUrl; this.payload = container;
    }

    /**
     * Kind 5 passes url straight to the callback.
     */
    public ActionClickListener(UrlCallback callback, String url) {
        this.kind    = 5; this.target = callback; this.payload = url;
    }

    /**
     * Kind 6 reads the callback from holder.owner at click time rather than at construction, so a
     * callback set on the owner later is still used.
     */
    public ActionClickListener(ListenerHolder holder, String url) {
        this.kind    = 6; this.target = holder; this.payload = url;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final FavouriteList.FavouriteAdapter outer   = (FavouriteList.FavouriteAdapter) target;
                final HistoryItem      item    = (HistoryItem) payload;
                // The AdManager is built with the label "CatList" and the item's title, thumb,
                // video id and description; the instance itself is not stored.
                new AdManager("CatList", item.getTitle(), item.getThumb(), item.getVideoId(), item.getDescp());
                // The checks run in order and the first match wins: MoPub, then GreedyGame, then
                // the Qureka dialog, then a plain launch. This adapter reads the Second
                // interstitial fields, while the history, language and flipper paths read the
                // first ones.
                if (AdTimerPrefs.isMopubAdDue(outer.outer) && AdManager.mopubInterstitialSecond.isReady()) {
                    AdManager.showAdProgress(outer.outer);
                    // DelayedAdRunnable kind 0 shows the MoPub ad and saves its time one second
                    // later; this method does not start the detail screen on this path.
                    new Handler().postDelayed(new DelayedAdRunnable(outer, 0), 1000);
                } else if (AdTimerPrefs.isGgAdDue(outer.outer)
                        && AdManager.ggInterstitialSecond != null
                        && AdManager.ggInterstitialSecond.isAdLoaded()) {
                    AdManager.showAdProgress(outer.outer);
                    // Kind 1 selects the GreedyGame branch of DelayedAdRunnable.
                    new Handler().postDelayed(new DelayedAdRunnable(outer, 1), 1000);
                } else if (AdTimerPrefs.isQurekaAdDue(outer.outer)) {
                    // This branch carries the same four extras as the plain launch below, but the
                    // intent goes to showQurekaAd instead of being started by this method.
                    Intent i = new Intent(outer.outer, MovieDetail_Screen.class);
                    i.putExtra("videoName",  item.getTitle());
                    // The videoUrl key carries getVideoId(), so these key names must match the
                    // ones MovieDetail_Screen reads.
                    i.putExtra("videoUrl",   item.getVideoId());
                    i.putExtra("videoThumb", item.getThumb());
                    i.putExtra("videoDescp", item.getDescp());
                    QurekaAdDialog.showQurekaAd(outer.outer, i);
                } else {
                    Intent i = new Intent(outer.outer, MovieDetail_Screen.class);
                    i.putExtra("videoName",  item.getTitle());
                    i.putExtra("videoUrl",   item.getVideoId());
                    i.putExtra("videoThumb", item.getThumb());
                    i.putExtra("videoDescp", item.getDescp());
                    outer.outer.startActivity(i);
                }
                break;
            }
            case 1: {
                final Main_Screen.HistoryAdapter outer = (Main_Screen.HistoryAdapter) target;
                final HistoryItem    item  = (HistoryItem) payload;
                // Same flow as kind 0, but labelled "History", using the first mopubInterstitial
                // and ggInterstitial, with HistoryAdRunnable doing the delayed show.
                new AdManager("History", item.getTitle(), item.getThumb(), item.getVideoId(), item.getDescp());
                if (AdTimerPrefs.isMopubAdDue(outer.outer) && AdManager.mopubInterstitial.isReady()) {
                    AdManager.showAdProgress(outer.outer);
                    new Handler().postDelayed(new HistoryAdRunnable(outer, 0), 1000);
                } else if (AdTimerPrefs.isGgAdDue(outer.outer)
                        && AdManager.ggInterstitial != null
                        && AdManager.ggInterstitial.isAdLoaded()) {
                    AdManager.showAdProgress(outer.outer);
                    new Handler().postDelayed(new HistoryAdRunnable(outer, 1), 1000);
                } else if (AdTimerPrefs.isQurekaAdDue(outer.outer)) {
                    // This branch and the plain launch build the intent from outer.context, while
                    // the ad checks and the Qureka call use outer.outer.
                    Intent i = new Intent(outer.context, MovieDetail_Screen.class);
                    i.putExtra("videoName",  item.getTitle());
                    i.putExtra("videoThumb", item.getThumb());
                    i.putExtra("videoUrl",   item.getVideoId());
                    i.putExtra("videoDescp", item.getDescp());
                    QurekaAdDialog.showQurekaAd(outer.outer, i);
                } else {
                    Intent i = new Intent(outer.context, MovieDetail_Screen.class);
                    i.putExtra("videoName",  item.getTitle());
                    i.putExtra("videoThumb", item.getThumb());
                    i.putExtra("videoUrl",   item.getVideoId());
                    i.putExtra("videoDescp", item.getDescp());
                    // Started through outer.context rather than through the outer activity field.
                    outer.context.startActivity(i);
                }
                break;
            }
            case 2: {
                final Main_Screen.LangAdapter outer = (Main_Screen.LangAdapter) target;
                final LangItem    item  = (LangItem) payload;
                // The language string serves as both the AdManager argument and the CategoryName
                // extra.
                final String catTitle   = item.getLang();
                new AdManager("Lang", catTitle);
                if (AdTimerPrefs.isMopubAdDue(outer.outer) && AdManager.mopubInterstitial.isReady()) {
                    AdManager.showAdProgress(outer.outer);
                    new Handler().postDelayed(new LanguageAdRunnable(outer, 0), 1000);
                } else if (AdTimerPrefs.isGgAdDue(outer.outer)
                        && AdManager.ggInterstitial != null
                        && AdManager.ggInterstitial.isAdLoaded()) {
                    AdManager.showAdProgress(outer.outer);
                    new Handler().postDelayed(new LanguageAdRunnable(outer, 1), 1000);
                } else if (AdTimerPrefs.isQurekaAdDue(outer.outer)) {
                    // Opens CategoryMovies with CategoryName set to the language and type fixed to
                    // "languages"; the plain launch below builds the same intent.
                    Intent i = new Intent(outer.outer, CategoryMovies.class);
                    i.putExtra("CategoryName", catTitle);
                    i.putExtra("type", "languages");
                    QurekaAdDialog.showQurekaAd(outer.outer, i);
                } else {
                    Intent i = new Intent(outer.outer, CategoryMovies.class);
                    i.putExtra("CategoryName", catTitle);
                    i.putExtra("type", "languages");
                    outer.outer.startActivity(i);
                }
                break;
            }
            case 3: {
                String   clickUrl = (String)    target;
                ImageView view    = (ImageView) payload;
                // resolveActivity returns null when no installed app handles the URI, so the tap
                // is silently ignored instead of throwing ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(clickUrl));
                if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                    view.getContext().startActivity(intent);
                }
                break;
            }
            case 4: {
                String             clickUrl  = (String) target;
                ClickThroughTemplate  container = (ClickThroughTemplate) payload;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(clickUrl));
                // Same as kind 3, except the Context comes from the template's context field.
                if (intent.resolveActivity(container.context.getPackageManager()) != null) {
                    container.context.startActivity(intent);
                }
                break;
            }
            case 5: {
                UrlCallback callback = (UrlCallback) target;
                String      url      = (String) payload;
                // A null callback is skipped, so kind 5 can be built before any callback exists.
                if (callback != null) callback.onUrl(url);
                break;
            }
            default: {
                ListenerHolder holder = (ListenerHolder) target;
                String      url      = (String) payload;
                // Looked up on each click, so replacing owner.urlCallback takes effect without
                // rebuilding this listener; holder and its owner must be non-null.
                UrlCallback callback = holder.owner.urlCallback;
                if (callback != null) callback.onUrl(url);
                break;
            }

        }
    }
}
