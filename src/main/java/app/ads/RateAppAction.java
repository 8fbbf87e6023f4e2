/*
 * Positive action of the rating dialog. It sets the never-show flag through the editor it was
 * given, then opens the app's store listing.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/** "Rate now": stops the rating prompt for good and opens the app's store page. */
public class RateAppAction implements Runnable {

    public final SharedPreferences.Editor editor;
    public final Activity activity;

    public RateAppAction(SharedPreferences.Editor editor, Activity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    @Override
    public void run() {
        editor.putBoolean("never show this", true);
        // commit writes synchronously, so the flag is saved before the store app takes focus.
        editor.commit();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Devices with no handler for market: links fall back to the web listing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
