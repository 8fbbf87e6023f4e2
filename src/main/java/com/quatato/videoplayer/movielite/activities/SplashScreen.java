/*
 * Launch screen that checks connectivity, starts the ad SDKs, and moves on to Main_Screen.
 * onCreate initializes GreedyGame, prepares the progress spinner and calls checkNetworkAndProceed.
 * That method either schedules DelayedTaskRunner one second later or shows a retry snackbar. The
 * activity also listens for MoPub interstitial events: once the ad is shown, AdManager's shared
 * progress dialog is dismissed, and dismissing the ad opens Main_Screen and finishes this
 * activity.
 */
package com.quatato.videoplayer.movielite.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.quatato.videoplayer.movielite.R;
import com.google.android.material.snackbar.Snackbar;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.ads.AdManager;
import app.handlers.DelayedTaskRunner;
import app.handlers.SplashAdListener;
import app.handlers.ViewClickDispatcher;

import spinners.LoadingSpinner;
import sprites.SpinnerSprite;
import themes.AdTheme;

public class SplashScreen extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    public GGInterstitialAd greedyInterstitial;
    public ProgressBar progressBar;
    public SpinnerSprite loadingDrawable;
    public static final int DEFAULT_FLAGS;

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle events are forwarded to MoPub so the SDK tracks this activity's pause, resume
        // and stop.
        MoPub.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MoPub.onResume(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MoPub.onStop(this);
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        // Removes AdManager's shared progress dialog once the interstitial is on screen.
        AdManager.progressDialog.dismiss();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        startActivity(new Intent(SplashScreen.this, Main_Screen.class));
        // finish() takes the splash off the back stack, so Back on the main screen does not return
        // here.
        finish();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // The same rule as the GreedyGame splash ad: a failure while the ad is being shown goes on
        // to the main screen.
        new SplashAdListener(this).onAdFailed();
    }

    public MoPubInterstitial interstitialAd;

    public final void checkNetworkAndProceed() {
        // Starts as false, so a missing ConnectivityManager, a null array, no connected network or
        // any exception all lead to the snackbar path.
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
                if (networkInfos != null) {
                    for (NetworkInfo networkInfo : networkInfos) {
                        // One network in the CONNECTED state is enough, and the scan stops there.
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            isConnected = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        if (isConnected) {
            // The spinner drawable is installed only on the connected path. Audience Network is
            // initialized before DelayedTaskRunner is scheduled to run one second later.
            progressBar.setIndeterminateDrawable(loadingDrawable);
            AudienceNetworkAds.initialize(SplashScreen.this);
            new Handler().postDelayed(new DelayedTaskRunner(SplashScreen.this), 1000);
            return;
        }

        // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced. The retry tap
        // is handled by ViewClickDispatcher, which is given this activity.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.no_network), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.retry), new ViewClickDispatcher(SplashScreen.this));

        FrameLayout innerContainer = (FrameLayout) snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) innerContainer.getChildAt(0).getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        innerContainer.getChildAt(0).setLayoutParams(params);

        snackbar.setActionTextColor(Color.WHITE);
        View targetView = snackbar.getView();
        // The snackbar's background uses the transparent color resource, and its message and
        // action text are white.
        targetView.setBackgroundColor(getResources().getColor(R.color.transparent));
        TextView contentText = snackbar.getView().findViewById(R.id.snackbar_text);
        contentText.setTextColor(Color.WHITE);
        snackbar.show();
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // GreedyGame is initialized on every launch with the dark ad theme, before the network
        // check runs.
        AppConfig appConfig = new AppConfig.Builder(SplashScreen.this).withAppId("GREEDYGAME_APP_ID").setTheme(AdTheme.DARK).build();
        GreedyGameAds.Companion.initWith(appConfig, null);

        // progressBar and loadingDrawable must be assigned before checkNetworkAndProceed, which
        // uses both on the connected path.
        progressBar = findViewById(R.id.progress_bar);
        loadingDrawable = new LoadingSpinner();

        checkNetworkAndProceed();
    }

}
