/*
 * Shows a blocking maintenance dialog built from the config node it receives. onSuccess converts
 * the node value to a MaintenanceInfo and fills the dialog's title and description from it. The
 * only exit is the OK card, which finishes the splash screen. onError does nothing, so a failed
 * read shows no dialog and the splash is left as it was.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.SplashScreen;

import json.JsonConverter;

import models.MaintenanceInfo;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigNode;

public class MaintenanceDialogCallback implements ConfigCallback {

    public final SplashScreen splashScreen;

    public MaintenanceDialogCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onError(ConfigError error) {
    }

    @Override
    public void onSuccess(ConfigNode dataSnapshot) {
        // getting maintenance information from server
        MaintenanceInfo info = JsonConverter.convert(dataSnapshot.value.data.getValue(), MaintenanceInfo.class);

        final Dialog dialog = new Dialog(splashScreen);
        dialog.setContentView(R.layout.custom_alert_box);
        // Neither the back key nor a touch outside closes it, so the OK card is the only way to
        // leave.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView title = (TextView) dialog.findViewById(R.id.maintainTitle);
        TextView descp = (TextView) dialog.findViewById(R.id.maintainDecp);

        // A null conversion leaves the layout's own texts in place instead of failing.
        if (info != null) {
            title.setText(info.getHead());
            descp.setText(info.getComment());
        }

        CardView okBtn = (CardView) dialog.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The splash activity is finished first, and then the dialog is dismissed.
                splashScreen.finish();
                dialog.dismiss();
            }
        });
        dialog.show();
        // to remove dialog box background
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
