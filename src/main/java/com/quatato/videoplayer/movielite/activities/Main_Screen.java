/*
 * Home screen activity that builds the main page, requests its ads and routes the user to category
 * lists or the exit screen. onCreate requests a native ad, a banner and two interstitials using
 * unit ids read from shared preferences, may show a rating prompt, opens the local database, and
 * fills three horizontal lists: languages and flipper pages come from listeners on remote config
 * channels, and watch history is read from the local history_table. Category cards and the back
 * key go through one decision chain: one interstitial if it is due and loaded, otherwise the
 * Qureka dialog if that is due, otherwise the next activity directly. createDatabase must run
 * before loadHistory, since loadHistory reads the static database. onStop sets reloadHistory so
 * the next onResume reloads history. The inner adapters and listeners are bound to the outer
 * instance and change its view fields.
 */
package com.quatato.videoplayer.movielite.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AdTimerPrefs;
import app.ads.DisclaimerDialog;
import app.ads.DismissListener;
import app.ads.GreedyGameAdRouter;
import app.ads.InterstitialRouter;
import app.ads.LocalDbHelper;
import app.ads.NoOpDialogAction;
import app.ads.PrimaryActionListener;
import app.ads.PromoDialogData;
import app.ads.QurekaAdDialog;
import app.ads.RateAppAction;
import app.ads.SecondaryActionListener;
import callbacks.AdEventListener;
import config.ConfigChannel;
import events.AdEvent;
import app.handlers.ActionClickListener;
import app.handlers.AdHandlerFactory;
import app.handlers.DelayedTaskRunner;
import app.handlers.FlipperItemClickListener;
import app.handlers.InAppUpdateListener;
import app.handlers.MainScreenAdRunnable;
import app.handlers.MainScreenNativeAdListener;
import app.handlers.MoreOptionsClickListener;
import models.HistoryItem;
import models.LangItem;
import slider.SliderBaseAdapter;

import com.facebook.ads.NativeAdViewAttributes;
import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.fliper.LoopingViewPager;
import com.greedygame.core.adview.general.GGAdview;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class Main_Screen extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set by onStop so the next onResume reloads history; it starts false because onCreate already
     * loads it once. Nothing shown sets it back to false, so after the first stop every resume
     * reloads.
     */
    public boolean reloadHistory = false;
    /**
     * Emptied in onCreate just before the LangList listener is attached; that listener receives
     * this activity.
     */
    public ArrayList<LangItem> langs = new ArrayList<>();
    public RecyclerView langRecyclerView;
    /**
     * Cleared and refilled on each loadHistory call, and handed by reference to each new
     * HistoryAdapter, so the adapter reads the same list.
     */
    public ArrayList<HistoryItem> history = new ArrayList<>();
    public RecyclerView historyRecyclerView;
    public LinearLayout historyLayout;
    /**
     * All twelve cards send their clicks to this activity's onClick, which maps each view id to
     * one category string.
     */
    public CardView category1Card, category2Card, category3Card,
            category4Card, category5Card, category6Card, category7Card, category8Card,
            category9Card, category10Card, category11Card, category12Card;
    public LoopingViewPager flipperPager;
    public MoPubView mopubBanner;
    public FrameLayout mpbBannerContainer, adLayout;
    public TextView nativeAdText, adText;
    public GGAdview ggNativeAdView, ggBannerAdView;
    public RelativeLayout bannerLayout;
    /**
     * Created once in onCreate and asked again for update info on every resume.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Static, so it is shared across instances and outlives any one screen; createDatabase
     * replaces it, and loadHistory reads it.
     */
    public  static LocalDbHelper database;
    /**
     * Created lazily; onCreate shows it just before the Flipper channel listener is attached.
     */
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_screen);

        nativeAdText = findViewById(R.id.adTvNative);
        ggNativeAdView = findViewById(R.id.gg_native_ad_view);
        ggBannerAdView = findViewById(R.id.gg_banner_ad_view);
        adLayout = findViewById(R.id.adLayout);
        //MoPub Native Ads
        MoPubNative mPubNative = new MoPubNative(this,
                getSharedPreferences("MoviElite_SharedPref", 0).getString("MPubNative1", "YOUR_MOPUB_NATIVE_UNIT_ID"),
                new MainScreenNativeAdListener(Main_Screen.this));
        // Maps the fields of a static native ad to the view ids in mopub_native_layout; the
        // Facebook renderer below uses its own layout with the same ids.
        ViewBinder binderNative = new ViewBinder.Builder(R.layout.mopub_native_layout)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build();

        com.mopub.nativeads.MoPubStaticNativeAdRenderer moPubAdRenderer = new MoPubStaticNativeAdRenderer(binderNative);

        //FB Ad Background Settings
        NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                .setBackgroundColor(getResources().getColor(R.color.black))
                .setTitleTextColor(Color.WHITE)
                .setDescriptionTextColor((Color.LTGRAY))
                .setButtonColor(Color.WHITE)
                .setButtonTextColor(Color.BLACK);

        //FB Ad Renderer
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.mopub_fb_native_layout)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_main_image)
                        .adIconViewId(R.id.native_icon_image)
                        .adChoicesRelativeLayoutId(R.id.native_ad_choices_relative_layout)
                        .advertiserNameId(R.id.native_title)
                        .callToActionId(R.id.native_cta)
                        .build()
        );

        // Renderers are registered before makeRequest so a returned ad has a renderer able to draw
        // it.
        mPubNative.registerAdRenderer(facebookAdRenderer);
        mPubNative.registerAdRenderer(moPubAdRenderer);
        mPubNative.makeRequest();

        //MoPub Interstitial Ad
        AdManager.mopubInterstitial = new MoPubInterstitial(Main_Screen.this,
                getSharedPreferences("MoviElite_SharedPref", 0).getString("MPubInter1", "YOUR_MOPUB_INTERSTITIAL_UNIT_ID"));
        // The interstitial lives in a static AdManager field shared with openCategory,
        // onBackPressed and onDestroy; the listener is attached before load so load events reach
        // InterstitialRouter.
        AdManager.mopubInterstitial.setInterstitialAdListener(new InterstitialRouter(Main_Screen.this));
        AdManager.mopubInterstitial.load();

        //GreedyGame Interstitial
        AdManager.ggInterstitial = new GGInterstitialAd(this,
                getSharedPreferences("MoviElite_SharedPref", 0).getString("GGInter1", "YOUR_GG_INTERSTITIAL_UNIT_ID"));
        //Attach the ad listener
        AdManager.ggInterstitial.controller.setListener(new GreedyGameAdRouter(this));
        // Loading starts only after the GreedyGameAdRouter listener is attached, so its load
        // callbacks are not missed.
        AdManager.ggInterstitial.controller.loadAd();

        //rate our app
        SharedPreferences sp = getSharedPreferences("RateApp", 0);
        // When this flag is true the launch count is left as it is and no rating prompt is shown.
        boolean neverShowAgain = sp.getBoolean("never show this", false);
        if (!neverShowAgain) {
            SharedPreferences.Editor spedit = sp.edit();
            // Counts each onCreate run. The first launch stores 1, the second stores 2, and the
            // third stores 3, which is the first eligible count.
            long totalCount = sp.getLong("total_count", 0);
            totalCount++;
            spedit.putLong("total_count", totalCount);
            // Zero means no first-launch time has been stored, so the current time is written once
            // and kept after that.
            Long launch = sp.getLong("launch_one", 0);
            if (launch == 0) {
                launch = System.currentTimeMillis();
                spedit.putLong("launch_one", launch);
            }
            // With counts 1 and 2 nothing is shown; from count 3 on, the dialog appears on each
            // onCreate while the flag stays false and the current time is at or past the stored
            // first-launch time.
            if (totalCount >= 3 && System.currentTimeMillis() >= launch) {
                PromoDialogData data = new PromoDialogData(Main_Screen.this);
                data.title = getResources().getString(R.string.rate_title);
                data.message = getResources().getString(R.string.rate_descp);
                data.positiveColor = "#3E51BA";
                data.positiveText = getResources().getString(R.string.rate_now);
                data.negativeText = getResources().getString(R.string.rate_later);
                data.negativeColor = "#FFA9A7A8";
                data.iconRes = R.drawable.rate;
                data.cancelable = true;
                // RateAppAction receives the same editor that is committed at the end of this
                // block.
                data.positiveAction = new RateAppAction(spedit, this);
                data.negativeAction = new NoOpDialogAction();

                // build and show the rating dialog
                Dialog dialog = new Dialog(data.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background means only rating_dialog's own views are drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(data.cancelable);
                dialog.setContentView(R.layout.rating_dialog);
                TextView titleView = dialog.findViewById(R.id.title);
                TextView messageView = dialog.findViewById(R.id.message);
                Button positiveBtn = dialog.findViewById(R.id.positiveBtn);
                Button negativeBtn = dialog.findViewById(R.id.negativeBtn);
                ((GifImageView) dialog.findViewById(R.id.gifImageView)).setImageResource(data.iconRes);
                titleView.setText(data.title);
                messageView.setText(data.message);
                String positiveText = data.positiveText;
                // The null checks keep the layout's default button labels when no text is given.
                if (positiveText != null) {
                    positiveBtn.setText(positiveText);
                }
                String negativeText = data.negativeText;
                if (negativeText != null) {
                    negativeBtn.setText(negativeText);
                }
                // Both casts require the buttons in rating_dialog to have GradientDrawable
                // backgrounds; any other drawable type throws ClassCastException. parseColor
                // accepts #RRGGBB and #AARRGGBB forms, and the negative color here uses the second
                // form.
                if (data.positiveColor != null) {
                    ((GradientDrawable) positiveBtn.getBackground()).setColor(Color.parseColor(data.positiveColor));
                }
                if (data.negativeColor != null) {
                    ((GradientDrawable) negativeBtn.getBackground()).setColor(Color.parseColor(data.negativeColor));
                }
                // When there is no positive action, the positive button falls back to a listener
                // that only dismisses.
                positiveBtn.setOnClickListener(data.positiveAction != null
                        ? new PrimaryActionListener(data, dialog) : new DismissListener(data, dialog));
                // The negative button becomes visible only when it has an action; otherwise it
                // keeps the visibility set in the layout.
                if (data.negativeAction != null) {
                    negativeBtn.setVisibility(View.VISIBLE);
                    negativeBtn.setOnClickListener(new SecondaryActionListener(data, dialog));
                }
                dialog.show();
            }
            // The commit runs whether or not the dialog was shown, so the new count and
            // first-launch time are saved on every launch while the flag is false; commit writes
            // synchronously on the main thread.
            spedit.commit();
        }

        //show disclaimer
        DisclaimerDialog.showDisclaimer(Main_Screen.this, true);

        //Initialise local database
        createDatabase(this);

        //Update info listener
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The result arrives asynchronously at InAppUpdateListener. onCreate passes 1 and onResume
        // passes 0, and both run on a fresh start, so two listeners are registered at startup.
        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new InAppUpdateListener(this, 1));


        //click listeners on genres items
        category1Card = findViewById(R.id.Category1);
        category2Card = findViewById(R.id.Category2);
        category3Card = findViewById(R.id.Category3);
        category4Card = findViewById(R.id.Category4);
        category5Card = findViewById(R.id.Category5);
        category6Card = findViewById(R.id.Category6);
        category7Card = findViewById(R.id.Category7);
        category8Card = findViewById(R.id.Category8);
        category9Card = findViewById(R.id.Category9);
        category10Card = findViewById(R.id.Category10);
        category11Card = findViewById(R.id.Category11);
        category12Card = findViewById(R.id.Category12);

        // One shared listener, this activity; onClick tells the cards apart by view id.
        category1Card.setOnClickListener(this);
        category2Card.setOnClickListener(this);
        category3Card.setOnClickListener(this);
        category4Card.setOnClickListener(this);
        category5Card.setOnClickListener(this);
        category6Card.setOnClickListener(this);
        category7Card.setOnClickListener(this);
        category8Card.setOnClickListener(this);
        category9Card.setOnClickListener(this);
        category10Card.setOnClickListener(this);
        category11Card.setOnClickListener(this);
        category12Card.setOnClickListener(this);


        ImageView moreOptionsBtn = findViewById(R.id.moreOptionBtn);
        // Both buttons use the same listener class; the second argument separates the more-options
        // button (0) from the watch-list button (1).
        moreOptionsBtn.setOnClickListener(new MoreOptionsClickListener(this, 0));
        ImageView watchListBtn = findViewById(R.id.watchListBtn);
        watchListBtn.setOnClickListener(new MoreOptionsClickListener(this, 1));

        AdManager adManager = new AdManager();
        // Asks the channel to keep the LangList node synced; the same node gets a value listener a
        // few lines below.
        adManager.adsDatabase.child("LangList").keepSynced(true);

        // animation for Hollywood Word with language items
        ShimmerTextView tv = findViewById(R.id.hollywoodTxt);
        Shimmer shimmer = new Shimmer();
        // The shimmer animation runs on the Hollywood title view that sits next to the language
        // list.
        shimmer.start(tv);

        //Recycler View code for langs
        langRecyclerView = findViewById(R.id.langRecycleView);  // Hollywood Bar
        langRecyclerView.setNestedScrollingEnabled(true);
        langRecyclerView.hasFixedSize();

        int orientation = LinearLayoutManager.HORIZONTAL;
        // Horizontal and not reversed, so languages run left to right in list order.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, orientation, false);
        langRecyclerView.setLayoutManager(manager);

        langs.clear();
        AdManager manager1 = new AdManager();
        ConfigChannel ch = manager1.adsDatabase.child("LangList");
        MainScreenCallback langCallback = new MainScreenCallback(this);
        // MainScreenCallback holds this activity, so values arriving later from LangList can reach
        // its fields and views.
        ch.addValueListener(langCallback);

        //Flipper Adapter View
        flipperPager = findViewById(R.id.viewpager);  // Flipper View
        // For a new instance the dialog is still null here; the check ensures only one dialog is
        // created.
        if (loadingDialog == null){
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(this.getString(R.string.wait));
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
        }
        // Shown before the Flipper request and not cancelable, so the back key does not close it.
        loadingDialog.show();
        ArrayList<HistoryItem> flipperItems = new ArrayList<>();
        AdManager adData = new AdManager();
        // MovieLoadCallback receives a fresh empty list together with this activity for the
        // Flipper node's values.
        adData.adsDatabase.child("Flipper").addValueListener(new MovieLoadCallback(this, flipperItems));

        bannerLayout = findViewById(R.id.banner_rel_layout);
        adText = findViewById(R.id.ad_text);

        //Mopub banner
        mpbBannerContainer = findViewById(R.id.mpbBannerAdContainer);
        // The banner view is created in code with a unit id from preferences (a placeholder id is
        // the default) and then added to its container.
        mopubBanner = new MoPubView(this);
        mopubBanner.setAdUnitId(getSharedPreferences("MoviElite_SharedPref", 0)
                .getString("MPubBanner1", "YOUR_MOPUB_BANNER_UNIT_ID"));
        mopubBanner.setAdSize(MoPubView.MoPubAdSize.MATCH_VIEW);
        mopubBanner.loadAd(MoPubView.MoPubAdSize.MATCH_VIEW);

        mpbBannerContainer.addView(mopubBanner);

        // MainBannerCallback hides the ad text and shows the container on load, and hands failures
        // to DelayedTaskRunner.
        mopubBanner.setBannerAdListener(new MainBannerCallback());

        mopubBanner.loadAd();

        historyLayout = findViewById(R.id.historyLayout);
        //Recycler View code for last watched
        historyRecyclerView = findViewById(R.id.historyRecycleView);
        historyRecyclerView.setNestedScrollingEnabled(true);
        historyRecyclerView.hasFixedSize();

        // reverseLayout true places item 0 at the far end of the horizontal list, with later rows
        // laid out back toward the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(true);

        historyRecyclerView.setLayoutManager(layoutManager);

        // The first history load; createDatabase has already run above, so the static database is
        // set.
        loadHistory();
    }

    @Override
    public void onDestroy() {
        // The interstitials are static and were created with this activity, so they are destroyed
        // here with it.
        if (AdManager.mopubInterstitial != null) AdManager.mopubInterstitial.destroy();
        if (AdManager.ggInterstitial != null) AdManager.ggInterstitial.controller.destroy();
        // This only clears the field reference; the native ad view itself is not released here.
        if (ggNativeAdView != null) ggNativeAdView = null;

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, because onCreate has just loaded history.
        if (reloadHistory){
            loadHistory();
        }

        // The update info is fetched again on each resume; appUpdateManager is set in onCreate,
        // which always runs before this.
        Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new InAppUpdateListener(this, 0));
    }

    public final void loadHistory() {

        // Requires createDatabase to have set the static field; a null database throws here.
        SQLiteDatabase db = database.getWritableDatabase();
        String q = "SELECT * FROM history_table";
        Cursor c = db.rawQuery(q, null);

        // Clearing first means each reload replaces the list rather than appending duplicate rows.
        history.clear();

        // Columns are read by position, so the order of history_table's columns sets which value
        // lands in which field: 1 title, 2 thumb, 3 video id, 4 description, 5 time, 6 total time.
        while(c.moveToNext()) {
            String title = c.getString(1);
            String desc = c.getString(4);
            String thumb = c.getString(2);
            String videoId = c.getString(3);
            int time = c.getInt(5);
            int totalTime = c.getInt(6);

            HistoryItem item = new HistoryItem(title, thumb, videoId, desc, time, totalTime);
            history.add(item);
        }
        c.close();

        // An empty table leaves historyLayout with its current visibility and keeps any earlier
        // adapter; otherwise a new adapter over the shared list is set on each call.
        if (!history.isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);

            HistoryAdapter adapter = new HistoryAdapter(this, history);
            historyRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    public final void openCategory(String category){
        // The object is created for its constructor's effect with the screen name and category,
        // and is not kept.
        AdManager adManager = new AdManager("Main", category);
        // Priority order: the MoPub interstitial if its timer is due and it is ready, then the
        // GreedyGame one if due and loaded, then the Qureka dialog if due, else open
        // CategoryMovies directly. The ad branches post a runnable with codes 2 and 3 after 1000
        // ms, and the category string is not passed to it.
        if (AdTimerPrefs.isMopubAdDue(Main_Screen.this) && AdManager.mopubInterstitial.isReady()){
            AdHandlerFactory.createAdHandler(Main_Screen.this).postDelayed(new MainScreenAdRunnable(Main_Screen.this, 2), 1000);
        }else if (AdTimerPrefs.isGgAdDue(Main_Screen.this) && AdManager.ggInterstitial != null && AdManager.ggInterstitial.isAdLoaded()){
            AdHandlerFactory.createAdHandler(Main_Screen.this).postDelayed(new MainScreenAdRunnable(Main_Screen.this, 3), 1000);
        }else {
            // The prepared intent is given to the Qureka dialog, which is responsible for starting
            // CategoryMovies; the return skips the direct start.
            if (AdTimerPrefs.isQurekaAdDue(Main_Screen.this)) {
                Intent i = new Intent(Main_Screen.this, CategoryMovies.class);
                i.putExtra("CategoryName", category);
                i.putExtra("type", "eng_categories");
                QurekaAdDialog.showQurekaAd(Main_Screen.this, i);
                return;
            }else {
                Intent i = new Intent(Main_Screen.this, CategoryMovies.class);
                i.putExtra("CategoryName", category);
                i.putExtra("type", "eng_categories");
                startActivity(i);
            }
        }
    }

    /**
     * Replaces the shared static helper each time it is called, closing the one before; loadHistory
     * reads from this field. It holds the application context, which outlives every screen.
     */
    public static LocalDbHelper createDatabase(Context context){
        if (database != null) {
            database.close();
        }
        // The application context is stored, so the helper holds no reference to the activity that
        // called this method.
        database = new LocalDbHelper(context.getApplicationContext());
        return database;
    }

    @Override
    public void onBackPressed() {
        // Same decision chain as openCategory, with codes 0 and 1 for the two interstitials; super
        // is never called, so back does not finish this activity here.
        new AdManager("Exit", "");
        if (AdTimerPrefs.isMopubAdDue(Main_Screen.this) && AdManager.mopubInterstitial.isReady()){
            AdHandlerFactory.createAdHandler(Main_Screen.this).postDelayed(new MainScreenAdRunnable(Main_Screen.this, 0), 1000);
        }else if (AdTimerPrefs.isGgAdDue(Main_Screen.this) && AdManager.ggInterstitial != null && AdManager.ggInterstitial.isAdLoaded()){
            AdHandlerFactory.createAdHandler(Main_Screen.this).postDelayed(new MainScreenAdRunnable(Main_Screen.this, 1), 1000);
        }else {
            if (AdTimerPrefs.isQurekaAdDue(Main_Screen.this)) {
                // The Exit_activity intent is passed to the Qureka dialog, which is responsible
                // for starting it.
                Intent i = new Intent(Main_Screen.this, Exit_activity.class);
                QurekaAdDialog.showQurekaAd(Main_Screen.this, i);
                return;
            } else {
                Intent i = new Intent(this, Exit_activity.class);
                startActivity(i);
                return;
            }
        }
    }

    /**
     * Resource ids may not be compile-time constants, so switching on them triggers this lint
     * warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the twelve category ids are handled; a click on any other view does nothing.
        switch (v.getId()){

            case R.id.Category1:
                openCategory(getResources().getString(R.string.hindi_dubbed));
                break;
            case R.id.Category2:
                openCategory(getResources().getString(R.string.action));
                break;
            case R.id.Category3:
                openCategory(getResources().getString(R.string.comedy));
                break;
            case R.id.Category4:
                openCategory(getResources().getString(R.string.romance));
                break;
            case R.id.Category5:
                openCategory(getResources().getString(R.string.sci_fi));
                break;
            case R.id.Category6:
                openCategory(getResources().getString(R.string.horror));
                break;
            case R.id.Category7:
                openCategory(getResources().getString(R.string.family));
                break;
            case R.id.Category8:
                openCategory(getResources().getString(R.string.drama));
                break;
            case R.id.Category9:
                openCategory(getResources().getString(R.string.martial_arts));
                break;
            case R.id.Category10:
                openCategory(getResources().getString(R.string.kids_show));
                break;
            case R.id.Category11:
                openCategory(getResources().getString(R.string.stand_up));
                break;
            case R.id.Category12:
                openCategory(getResources().getString(R.string.music));
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that this screen has left the foreground, so history written by other screens is
        // reloaded on return.
        reloadHistory = true;
    }

    // recycler view for HollyWood
    public class LangAdapter extends RecyclerView.Adapter<LangAdapter.BaseLangViewHolder>
    {
        /**
         * Reference to the enclosing activity, kept for listeners that receive this adapter.
         */
        public final Main_Screen outer = Main_Screen.this;
        public ArrayList<LangItem> langItems;

        /**
         * The only holder type onCreateViewHolder creates, which makes the cast in
         * onBindViewHolder valid.
         */
        public class LangViewHolder extends BaseLangViewHolder{
            public TextView langNameView;
            public View rootView;
            public LangViewHolder(@NonNull View itemView) {
                super(itemView);
                rootView = itemView;
                langNameView = itemView.findViewById(R.id.langName);
            }
        }

        public class BaseLangViewHolder extends RecyclerView.ViewHolder{
            public BaseLangViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public LangAdapter(Context context, ArrayList<LangItem> langItems){
            this.langItems = langItems;
        }
        @NonNull
        @Override
        public BaseLangViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LangViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lang_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseLangViewHolder holder, int position) {
            LangItem item = langItems.get(position);
            LangViewHolder viewHolder = (LangViewHolder) holder;
            // Holders are marked not recyclable, so each row keeps its own view rather than being
            // rebound with another language.
            viewHolder.setIsRecyclable(false);

            String lang = item.getLang();

            viewHolder.langNameView.setText(lang);

            // ActionClickListener receives the adapter, through which it reaches the outer
            // activity, and the clicked language item.
            viewHolder.rootView.setOnClickListener(new ActionClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return langItems.size();
        }
    }

    /**
     * Displays the activity's history list with a title, thumbnail and progress bar for each row.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>
    {
        public final Main_Screen outer = Main_Screen.this;
        public ArrayList<HistoryItem> items;
        public Context context;

        public class HistoryViewHolder extends RecyclerView.ViewHolder{
            public ProgressBar progressBar;
            public TextView titleView;
            public ImageView thumbView;
            public View rootView;
            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                rootView = itemView;
                progressBar = itemView.findViewById(R.id.cont_progress);
                titleView = itemView.findViewById(R.id.wsTitle);
            }
        }

        public HistoryAdapter(Context context, ArrayList<HistoryItem> items){
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the stored context rather than the parent's context.
            return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.history_raw_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            HistoryItem item = items.get(position);

            holder.titleView.setText(item.getTitle());
            holder.titleView.setSelected(true);

            String thumb = item.getThumb();
            // The thumbnail view is looked up on each bind, because the holder constructor does
            // not set it.
            holder.thumbView = holder.itemView.findViewById(R.id.wsThumb);
            // Picasso shows the popcorn drawable until the thumbnail loads; no callback is passed.
            RequestCreator requestCreator = Picasso.get().load(thumb);
            requestCreator.placeholder(R.drawable.popcorn);
            requestCreator.into(holder.thumbView, null);

            int time = item.getTime();
            int totalTime = item.getTotalTime();


            holder.progressBar.setVisibility(View.VISIBLE);
            // Integer arithmetic: the multiply happens before the divide so the result is a whole
            // percent, for example time 45 and totalTime 60 give 4500 / 60 = 75. A row with no
            // total time shows 0.
            int percentage = totalTime > 0 ? time * 100 / totalTime : 0;
            // percentage is already an int, so rounding leaves it unchanged; for example, 75 stays
            // 75.
            holder.progressBar.setProgress(Math.round(percentage));

            // Each row's click carries its HistoryItem to ActionClickListener along with this
            // adapter.
            holder.rootView.setOnClickListener(new ActionClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Supplies pages for the looping flipper; SliderBaseAdapter receives the list and the loop
     * flag, and this class keeps its own reference to the same list for binding.
     */
    public class FlipperAdapter extends SliderBaseAdapter<HistoryItem> {
        public final Main_Screen outer = Main_Screen.this;

        public ArrayList<HistoryItem> items;

        public FlipperAdapter(Context context, ArrayList<HistoryItem> items, boolean loopEnabled) {
            super(context, items, loopEnabled);
            this.items = items;
        }

        @Override
        public View inflateView(int position, ViewGroup container, int viewType) {
            // inflate the layout for the page
            return LayoutInflater.from(Main_Screen.this).inflate(R.layout.flipper_item_layout, container, false);
        }

        @Override
        public void bindView(View pageView, int position, int viewType) {

            // position indexes items directly, so the base adapter must pass positions in the
            // list's own range.
            HistoryItem item = items.get(position);
            FrameLayout card_item = pageView.findViewById(R.id.item_card);
            CardView card_ad = pageView.findViewById(R.id.ad_card);

            FlipperItemClickListener listener;
            // Trimmed titles equal to "Qureka" or "otherSponsAd" (exact, case-sensitive) make the
            // page a sponsored card with only an image; any other title gets the regular card with
            // image and title text.
            if (item.getTitle().trim().equals("Qureka") || item.getTitle().trim().equals("otherSponsAd")){
                card_item.setVisibility(View.GONE);
                card_ad.setVisibility(View.VISIBLE);

                ImageView image =  pageView.findViewById(R.id.flip_ad_img);
                // A failing image load is caught and printed, so the page is still bound and
                // clickable without its image.
                try {
                    Picasso.get().load(item.getThumb()).into(image, null);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The last argument marks the page type for FlipperItemClickListener: 0 for
                // sponsored cards and 1 for regular items.
                listener = new FlipperItemClickListener(this, item, 0);
            }else {
                card_ad.setVisibility(View.GONE);
                card_item.setVisibility(View.VISIBLE);

                ImageView image = pageView.findViewById(R.id.iv_auto_image_slider);
                try {
                    Picasso.get().load(item.getThumb()).into(image, null);
                }catch (Exception e){
                    e.printStackTrace();
                }
                TextView title = pageView.findViewById(R.id.tv_auto_image_slider);
                title.setText(item.getTitle());

                listener = new FlipperItemClickListener(this, item, 1);
            }

            pageView.setOnClickListener(listener);
        }

    }

    public class MainBannerCallback implements MoPubView.BannerAdListener {
        public final Main_Screen outer = Main_Screen.this;

        @Override
        public void onBannerLoaded(@NonNull MoPubView moPubView) {
            // INVISIBLE hides the placeholder text but keeps its space in the layout, and the
            // loaded banner container is shown.
            adText.setVisibility(View.INVISIBLE);
            mpbBannerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
            // Failure handling is left to DelayedTaskRunner, which is posted to the UI thread with
            // this callback.
            runOnUiThread(new DelayedTaskRunner(this));
        }

        @Override
        public void onBannerClicked(MoPubView moPubView) {

        }

        @Override
        public void onBannerExpanded(MoPubView moPubView) {

        }

        @Override
        public void onBannerCollapsed(MoPubView moPubView) {

        }
    }

    public class TopAdListener implements AdEventListener{
        public final Main_Screen outer = Main_Screen.this;

        @Override
        public void onRefreshReady() {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLoadFailed(AdEvent adEvent) {
            // A failed native load reveals the text view that stands in for the ad.
            nativeAdText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdLoaded() {
            // A successful load hands this listener to DelayedTaskRunner on the UI thread.
            runOnUiThread(new DelayedTaskRunner(this));
        }
    }

    public class BannerAdListener implements AdEventListener{

        @Override
        public void onRefreshReady() {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdLoadFailed(AdEvent adEvent) {
            // View changes must run on the UI thread, so the update is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // GONE removes the whole banner area from the layout, so the space it took is
                    // given back.
                    bannerLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onAdLoaded() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On load the ad text is hidden and the GreedyGame banner view is shown in the
                    // banner area.
                    adText.setVisibility(View.INVISIBLE);
                    ggBannerAdView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
