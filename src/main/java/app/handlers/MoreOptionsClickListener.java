/*
 * Opens the options menu for Main_Screen or goes straight to the favourites list, depending on
 * kind. Kind 0 builds a cancelable dialog stretched full width at the bottom of the screen and
 * wires each of its six rows to a DialogOptionClickListener holding that same dialog, so any row
 * can dismiss it. Any other kind starts FavouriteList directly.
 */
package app.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.FavouriteList;
import com.quatato.videoplayer.movielite.activities.Main_Screen;

public final class MoreOptionsClickListener implements View.OnClickListener {

    public final int kind;
    public final Main_Screen activity;

    public MoreOptionsClickListener(Main_Screen activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final Main_Screen activity = this.activity;
                final Dialog d = new Dialog(activity);
                d.setContentView(R.layout.more_option_dialog);
                d.setCancelable(true);
                d.setCanceledOnTouchOutside(true);

                // copyFrom keeps the dialog's existing window attributes; only width, height and
                // gravity are then overridden before setAttributes applies them.
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(d.getWindow().getAttributes());
                wmlp.width  = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wmlp.gravity = Gravity.BOTTOM;
                d.getWindow().setAttributes(wmlp);
                // Replaces the default dialog window background with a transparent one.
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Row ids map to option numbers in order, from watchListLayout as 0 through
                // ppLayout as 5, matching the switch in DialogOptionClickListener. Each cast
                // requires the id to be a LinearLayout in more_option_dialog, and the lookups work
                // after show() because setContentView has already inflated the layout.
                d.show();

                ((LinearLayout) d.findViewById(R.id.watchListLayout))
                        .setOnClickListener(new DialogOptionClickListener(activity, d, 0));
                ((LinearLayout) d.findViewById(R.id.rateUsLayout))
                        .setOnClickListener(new DialogOptionClickListener(activity, d, 1));
                ((LinearLayout) d.findViewById(R.id.shareAppLayout))
                        .setOnClickListener(new DialogOptionClickListener(activity, d, 2));
                ((LinearLayout) d.findViewById(R.id.moreAppLayout))
                        .setOnClickListener(new DialogOptionClickListener(activity, d, 3));
                ((LinearLayout) d.findViewById(R.id.disclaimerLayout))
                        .setOnClickListener(new DialogOptionClickListener(activity, d, 4));
                ((LinearLayout) d.findViewById(R.id.ppLayout))
                        .setOnClickListener(new DialogOptionClickListener(activity, d, 5));
                break;
            }
            default: {
                final Activity activity = this.activity;
                // Same destination as option 0 of the dialog, but with no dialog to dismiss.
                activity.startActivity(new Intent(activity, FavouriteList.class));
                break;
            }
        }
    }
}
