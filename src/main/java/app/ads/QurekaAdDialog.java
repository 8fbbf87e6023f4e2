package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quatato.videoplayer.movielite.R;

/**
 * The Qureka promo shown in place of an interstitial: its image opens the "QurekaID" link, its
 * close button goes on to the screen the user was opening.
 */
public class QurekaAdDialog {

    public static void showQurekaAd(final Activity activity, final Intent next) {
        // The show time is saved as soon as the dialog opens, so isQurekaAdDue counts from here
        // even if nothing is tapped.
        AdTimerPrefs.prefs(activity).edit().putLong("LastQurekaTime", System.currentTimeMillis()).apply();

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.qureka_dialog);
        // Back cannot close the dialog; only the close button does, and it then continues to next.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.qurekaImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read on every tap, not once when the dialog opens.
                String link = AdTimerPrefs.prefs(activity).getString("QurekaID", "");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
        dialog.findViewById(R.id.qurekaClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(next);
            }
        });
        dialog.show();
    }
}
