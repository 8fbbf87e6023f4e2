/*
 * Exit confirmation screen. Yes ends every activity in the task with finishAffinity, and no
 * finishes only this one, so the previous screen returns. On creation it requests a MoPub native
 * ad. The inner ExitAdListener handles the GreedyGame result, posting its view changes to the UI
 * thread.
 */
package com.quatato.videoplayer.movielite.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.general.GGAdview;
import com.mopub.nativeads.MoPubNative;
import com.quatato.videoplayer.movielite.R;

import app.handlers.DelayedTaskRunner;
import app.handlers.ExitNativeAdListener;
import callbacks.AdEventListener;
import events.AdEvent;

/**
 * Asks before leaving: yes closes the app, no returns to the previous screen. Shows a native ad.
 */
public class Exit_activity extends AppCompatActivity {

    /**
     * ExitAdListener hides this slot when the GreedyGame ad fails.
     */
    public FrameLayout adLayout;
    public GGAdview nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        adLayout = findViewById(R.id.exitAdLayout);
        nativeAd = findViewById(R.id.exitGGNative);
        // MoPub native first; ExitNativeAdListener falls back to GreedyGame.
        new MoPubNative(this,
                getSharedPreferences("MoviElite_SharedPref", 0).getString("MPubNativeExit", "YOUR_MOPUB_NATIVE_EXIT_UNIT_ID"),
                new ExitNativeAdListener(this)).makeRequest();

        findViewById(R.id.exitYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and the ones below it in the same task, so
                // the whole screen stack goes.
                finishAffinity();
            }
        });
        findViewById(R.id.exitNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish removes only this screen, returning to whichever activity started it.
                finish();
            }
        });
    }

    /**
     * GreedyGame native listener: a loaded ad replaces the MoPub slot, a failure hides the slot.
     */
    public class ExitAdListener implements AdEventListener {
        public final Exit_activity outer = Exit_activity.this;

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
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // GONE takes the slot out of the layout, so no empty space is left.
                    adLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onAdLoaded() {
            // On success, a DelayedTaskRunner built from this listener is posted to the UI thread.
            runOnUiThread(new DelayedTaskRunner(this));
        }
    }
}
