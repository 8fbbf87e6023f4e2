/*
 * Shows the disclaimer dialog. At launch it is skipped once the accepted flag is stored; opened
 * from anywhere else, it always shows.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.quatato.videoplayer.movielite.R;

/** The disclaimer: at launch until it has been accepted once, from the options sheet always. */
public class DisclaimerDialog {

    public static void showDisclaimer(final Activity activity, boolean onLaunch) {
        if (onLaunch && AdTimerPrefs.prefs(activity).getBoolean("DisclaimerAccepted", false)) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.disclaimer_dialog);
        // At launch the dialog cannot be closed with back or an outside touch. The accept button
        // is the only way out, and only that button stores the flag.
        dialog.setCancelable(!onLaunch);
        dialog.findViewById(R.id.disclaimerAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdTimerPrefs.prefs(activity).edit().putBoolean("DisclaimerAccepted", true).apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
