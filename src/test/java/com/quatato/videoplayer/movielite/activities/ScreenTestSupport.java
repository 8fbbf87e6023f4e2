package com.quatato.videoplayer.movielite.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

/** Shared steps of the screen tests. */
final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /** The Qureka promo was just shown, so clicks navigate straight on (no interstitial ever fills). */
    static void qurekaNotDue() {
        Context context = RuntimeEnvironment.getApplication();
        // The promo timer is one hour and it was last shown now, so no promo falls due during a
        // test.
        context.getSharedPreferences("MoviElite_SharedPref", 0).edit()
                .putLong("ServerQurekaTimer", 3600000L)
                .putLong("LastQurekaTime", System.currentTimeMillis())
                .commit();
    }

    static CategoryMovies openCategory(String type, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryMovies.class);
        intent.putExtra("CategoryName", name);
        intent.putExtra("type", type);
        CategoryMovies movies = Robolectric.buildActivity(CategoryMovies.class, intent).setup().get();
        idle();
        return movies;
    }

    static void idle() {
        // Five seconds of clock covers the posted loading and ad-fallback work.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
    }

    /** Lays a list out at phone size so its rows are bound. */
    static void layout(View view) {
        // EXACTLY specs give a list a real size. Without one it binds no rows and getChildAt
        // returns nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
