/*
 * Plays a YouTube video whose id arrives as the videoUrl extra, resuming from a saved position
 * when the video is in the history, and records the position on exit. onCreate reads the intent
 * extras and looks up the history_table row for the id in Main_Screen.database. It then
 * initializes the player view with an API key taken from MyApplication or, when that is absent,
 * fetched from the config child "api" and stored on the application. onInitializationSuccess loads
 * the video fullscreen at the saved position or at zero. onBackPressed pauses playback, asks for
 * confirmation and rewrites the history row before finishing. Player calls go through
 * EmbeddedPlayer's service, and any RemoteException is rethrown as RemoteCallException.
 */
package com.quatato.videoplayer.movielite.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.classes.MyApplication;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import app.ads.AdManager;
import app.ads.LocalDbHelper;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigNode;

import embed.EmbeddedPlayer;

import errors.RemoteCallException;


import json.JsonConverter;

public class VideoPlayerScreen extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public String videoName;
    public String videoThumb;
    public String videoDescription;
    public String videoUrl;
    public YouTubePlayerView youTubePlayerView;
    public String cachedApiKey;
    public String savedVideoId;
    public String savedVideoUrl;
    public YouTubePlayer youTubePlayer;
    public int resumePosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_video_player);

        videoName = getIntent().getStringExtra("videoName");
        videoThumb = getIntent().getStringExtra("videoThumb");
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoDescription = getIntent().getStringExtra("videoDescp");

        LocalDbHelper db = Main_Screen.database;
        String selectQuery = "SELECT * FROM history_table WHERE VIDEOID = ?";
        Cursor cursor = db.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(videoUrl)});
        // With several matching rows, the loop keeps the last row's values. With none,
        // savedVideoUrl stays null and resumePosition stays 0. Columns 3 and 5 are read by index,
        // so they depend on the table's column order.
        while (cursor.moveToNext()) {
            savedVideoUrl = cursor.getString(3);
            resumePosition = cursor.getInt(5);
        }
        cursor.close();
        savedVideoId = savedVideoUrl;

        youTubePlayerView = findViewById(R.id.youtube_player);
        MyApplication app = (MyApplication) getApplication();
        cachedApiKey = app.apiKey;
        if (app.apiKey == null) {
            new AdManager().getConfigReference().child("api").addListener(new ConfigCallback() {
                @Override
                public void onSuccess(ConfigNode configNode) {
                    MyApplication myApp = (MyApplication) getApplication();
                    // Storing the fetched key on the application lets later launches of this
                    // screen in the same process take the else branch and skip the fetch.
                    myApp.apiKey = JsonConverter.convert(configNode.value.data.getValue(), String.class);
                    youTubePlayerView.initialize(JsonConverter.convert(configNode.value.data.getValue(), String.class), VideoPlayerScreen.this);
                }

                // If the fetch fails, the player view is never initialized and youTubePlayer stays
                // null, which onBackPressed handles.
                @Override
                public void onError(ConfigError configError) {
                }
            });
        } else {
            youTubePlayerView.initialize(cachedApiKey, VideoPlayerScreen.this);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
        youTubePlayer = player;
        // Resuming needs both a history entry and a matching saved id. Because isInHistory is
        // checked first, equals only runs after it returns true. b is the player library's
        // wasRestored flag: when it is true, nothing is loaded and the player keeps its restored
        // state.
        if (Main_Screen.database.isInHistory(videoUrl) && savedVideoId.equals(videoUrl)) {
            if (!b) {
                EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) player;
                try {
                    embeddedPlayer.service.loadVideo(videoUrl, resumePosition);
                } catch (RemoteException e) {
                    // RemoteCallException must be unchecked, since this override declares no
                    // checked exceptions.
                    throw new RemoteCallException(e);
                }
                try {
                    embeddedPlayer.service.setFullscreen(true);
                } catch (RemoteException e) {
                    throw new RemoteCallException(e);
                }
            }
            return;
        } else {
            if (b) {
                return;
            }
            EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) player;
            try {
                // Reached when the video is not in the history or the saved id differs: playback
                // starts at position 0.
                embeddedPlayer.service.loadVideo(videoUrl, 0);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
            try {
                embeddedPlayer.service.setFullscreen(true);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 re-initializes the player. cachedApiKey holds the value read in onCreate,
        // so a key fetched later by the listener there is not seen, and the config is read again.
        if (requestCode == 1) {
            if (cachedApiKey != null) {
                youTubePlayerView.initialize(cachedApiKey, VideoPlayerScreen.this);
            } else {
                new AdManager().getConfigReference().child("api").addListener(new ConfigCallback() {
                    @Override
                    public void onSuccess(ConfigNode configNode) {
                        MyApplication myApp = (MyApplication) getApplication();
                        myApp.apiKey = JsonConverter.convert(configNode.value.data.getValue(), String.class);
                        youTubePlayerView.initialize(JsonConverter.convert(configNode.value.data.getValue(), String.class), VideoPlayerScreen.this);
                    }

                    @Override
                    public void onError(ConfigError configError) {
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With no player yet (not initialized, or failed), there is nothing to save: back leaves.
        if (youTubePlayer == null) {
            super.onBackPressed();
            return;
        }
        int currentPosition;
        EmbeddedPlayer player = (EmbeddedPlayer) youTubePlayer;
        try {
            player.service.pause();
            long l = player.service.getDuration();
            // Duration and position are each clamped to at least 1 before the int cast, so a
            // reported 0 or a negative value becomes 1. Both are assigned once and captured by the
            // dialog listener.
            if (l <= 0) {
                l = 1;
            }
            int totalDuration = (int) l;
            EmbeddedPlayer player2 = (EmbeddedPlayer) youTubePlayer;
            try {
                long newPos = player2.service.getCurrentPosition();
                if (newPos <= 0) {
                    newPos = 1;
                }
                currentPosition = (int) newPos;
                // The dialog is not cancelable, so only Yes or No closes it. No has no listener
                // and leaves the player paused on this screen.
                new AlertDialog.Builder(this).setMessage("Are you sure want to Exit?").setCancelable(false).setNegativeButton(R.string.no, null).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An existing history row is replaced by deleting it and inserting a new
                        // one with the current duration and position. The insert runs only when
                        // the delete removed at least one row.
                        if (Boolean.valueOf(Main_Screen.database.isInHistory(videoUrl))) {
                            SQLiteOpenHelper historyHelper = Main_Screen.database;
                            String deleteId = videoUrl;
                            SQLiteDatabase writableDb = historyHelper.getWritableDatabase();
                            Integer rowsDeleted = writableDb.delete("history_table", ("VIDEOID = ?"), new String[]{deleteId});
                            if (rowsDeleted > 0) {
                                LocalDbHelper localDbHelper = Main_Screen.database;
                                if (localDbHelper.insertHistory(videoName, videoThumb, videoUrl, videoDescription, totalDuration, currentPosition)) {
                                    // finish() runs only when insertHistory reports success.
                                    // Otherwise the dialog closes and the screen stays.
                                    finish();
                                }
                            }
                        } else {
                            try {
                                // Exceptions from this first-time insert are caught and logged,
                                // which leaves the screen open.
                                LocalDbHelper localDbHelper = Main_Screen.database;
                                if (localDbHelper.insertHistory(videoName, videoThumb, videoUrl, videoDescription, totalDuration, currentPosition)) {
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).create().show();
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
