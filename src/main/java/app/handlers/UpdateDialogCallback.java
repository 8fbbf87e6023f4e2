/*
 * Shows a blocking update prompt that sends the user to this app's store listing. It reuses the
 * maintenance alert layout and relabels the button to the update_now string. The title and
 * description come from an UpdateInfo converted from the config node. onError does nothing, so a
 * failed read shows no prompt.
 */
package app.handlers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.SplashScreen;

import json.JsonConverter;

import models.UpdateInfo;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigNode;

public class UpdateDialogCallback implements ConfigCallback {

    public final SplashScreen splashScreen;

    public UpdateDialogCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onError(ConfigError error) {
    }

    @Override
    public void onSuccess(ConfigNode dataSnapshot) {
        // getting update information from server
        UpdateInfo info = JsonConverter.convert(dataSnapshot.value.data.getValue(), UpdateInfo.class);
        final Dialog dialog = new Dialog(splashScreen);
        dialog.setContentView(R.layout.custom_alert_box);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView title = dialog.findViewById(R.id.maintainTitle);
        TextView descp = dialog.findViewById(R.id.maintainDecp);
        TextView okBtnText = dialog.findViewById(R.id.okBtnText);
        // The layout is shared with the maintenance dialog, so the button label is the only
        // visible difference besides the texts.
        okBtnText.setText(R.string.update_now);

        title.setText(info.getTitle());
        descp.setText(info.getDescp());

        CardView okBtn = dialog.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    splashScreen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + splashScreen.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    splashScreen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(splashScreen.getPackageName()).toString())));
                }

                // Dismissal and finish run after either launch, so the splash closes once the
                // store has been opened.
                dialog.dismiss();
                splashScreen.finish();
            }
        });
        dialog.show();
        // to remove dialog box background
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
