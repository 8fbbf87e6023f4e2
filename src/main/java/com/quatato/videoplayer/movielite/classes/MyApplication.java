package com.quatato.videoplayer.movielite.classes;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import h2.a_2;
import h2.b_2;

public class MyApplication extends b_2 {

    public String name;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super so the base context is set before a_2.e receives this.
        a_2.e(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
