/*
 * Handles the rows of the options dialog, each instance fixed to one option number at
 * construction. Every branch dismisses the dialog first and then opens something else: the
 * favourites list, a store page, a share sheet, a developer page, the disclaimer dialog or the
 * privacy-policy page.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.FavouriteList;
import com.quatato.videoplayer.movielite.activities.Main_Screen;

import app.ads.DisclaimerDialog;

/**
 * option: 0=MyList  1=RateUs  2=ShareApp  3=MoreApp  4=Disclaimer  5=PrivacyPolicy
 */
public final class DialogOptionClickListener implements View.OnClickListener {

    /**
     * Options 0 to 4 select their own branch; 5 and any other value reach the privacy-policy
     * default.
     */
    public final int  option;
    public final Main_Screen activity;
    public final Dialog dialog;

    public DialogOptionClickListener(Main_Screen activity, Dialog dialog, int option) {
        this.option = option;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0: {
                Activity a = this.activity;
                Dialog d = this.dialog;
                // The dialog is dismissed before startActivity so it is not still showing over
                // Main_Screen when the user comes back.
                d.dismiss();
                a.startActivity(new Intent(a, FavouriteList.class));
                break;
            }
            case 1: {
                Activity a = this.activity;
                Dialog d = this.dialog;
                d.dismiss();
                // The market: scheme targets the store app. When nothing handles it, startActivity
                // throws ActivityNotFoundException and the same package page is opened as an https
                // URL instead.
                try {
                    a.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + a.getPackageName())));
                } catch (android.content.ActivityNotFoundException e) {
                    a.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + a.getPackageName())));
                }
                break;
            }
            case 2: {
                Activity a = this.activity;
                Dialog d = this.dialog;
                d.dismiss();
                // ACTION_SEND with type text/plain lets any text-sharing app receive the message,
                // which embeds this app's store link built from getPackageName().
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT,
                        "Hey check out MoviElite - Free Movies in HD app at: https://play.google.com/store/apps/details?id="
                                + a.getPackageName());
                i.setType("text/plain");
                a.startActivity(i);
                break;
            }
            case 3: {
                Main_Screen a = this.activity;
                Dialog d = this.dialog;
                d.dismiss();
                // The developer id comes from the R.string.dev resource, so changing the listed
                // developer needs only a resource change.
                a.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + a.getResources().getString(R.string.dev))));
                break;
            }
            case 4: {
                Main_Screen a = this.activity;
                Dialog d = this.dialog;
                d.dismiss();
                // Unlike the other branches, this one starts no activity itself; it passes false
                // as the second argument of showDisclaimer.
                DisclaimerDialog.showDisclaimer(a, false);
                break;
            }
            default: {
                Activity a = this.activity;
                Dialog d = this.dialog;
                d.dismiss();
                String url = "https://privacy-policy.example/home";
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            }
        }
    }
}
