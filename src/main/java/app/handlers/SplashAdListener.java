package app.handlers;

import android.content.Intent;

import app.ads.AdManager;

import adlistener.AdEventListener;

import com.quatato.videoplayer.movielite.activities.Main_Screen;
import com.quatato.videoplayer.movielite.activities.SplashScreen;

import events.AdEvent;

/**
 * Ad listener for the splash interstitial; closing the ad leads to the main screen.
 */
public class SplashAdListener implements AdEventListener {

    public final SplashScreen splashScreen;

    public SplashAdListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
        // A failure while the ad is being shown (its progress dialog up) goes on to the main
        // screen, as closing the ad does; a failed load is left to AdShowRunnable, which then
        // finds no ad ready.
        if (AdManager.progressDialog != null && AdManager.progressDialog.isShowing()) {
            AdManager.progressDialog.dismiss();
            onAdClosed();
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // showing the main screen intro
        Intent intent = new Intent(splashScreen, Main_Screen.class);
        // Main_Screen is opened only when the ad is closed; finishing removes the splash from the
        // back stack.
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }

    @Override
    public void onAdEvent(AdEvent event) {
    }

}
