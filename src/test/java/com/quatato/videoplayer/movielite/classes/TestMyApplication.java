package com.quatato.videoplayer.movielite.classes;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric uses this in place of MyApplication. Android creates the manifest's content providers
 * before Application.onCreate; Robolectric does not, so this creates Picasso's provider first.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        // This must come before super.onCreate, so the provider exists before the app's own setup
        // runs.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.quatato.videoplayer.movielite.com.squareup.picasso");
        super.onCreate();
    }
}
