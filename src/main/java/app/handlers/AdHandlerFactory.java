/*
 * Calls AdManager.showAdProgress on the activity, then returns a new Handler bound to the calling
 * thread's looper.
 */
package app.handlers;

import android.os.Handler;

import com.quatato.videoplayer.movielite.activities.Main_Screen;

import app.ads.AdManager;

public final class AdHandlerFactory {

    public static Handler createAdHandler(Main_Screen activity) {
        AdManager.showAdProgress(activity);
        return new Handler();
    }
}
