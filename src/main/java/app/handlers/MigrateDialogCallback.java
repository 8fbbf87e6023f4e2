/*
 * Shows a blocking dialog that points the user to another app. Its texts, icon and link come from
 * a TransferInfo converted from the received config node. Tapping the button dismisses the dialog,
 * opens the link with an ACTION_VIEW intent and finishes the splash screen. onError does nothing,
 * so a failed read shows no dialog.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.SplashScreen;
import com.squareup.picasso.Picasso;

import json.JsonConverter;

import models.TransferInfo;

import config.ConfigCallback;
import config.ConfigError;
import config.ConfigNode;

public class MigrateDialogCallback implements ConfigCallback {

    public final SplashScreen splashScreen;

    public MigrateDialogCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onError(ConfigError error) {
    }

    @Override
    public void onSuccess(ConfigNode dataSnapshot) {
        // getting transfer information from server
        final TransferInfo info = JsonConverter.convert(dataSnapshot.value.data.getValue(), TransferInfo.class);
        final Dialog dialog = new Dialog(splashScreen);
        dialog.setContentView(R.layout.transfer_dialog);
        // Not cancellable, so the update button is the only way out of the dialog.
        dialog.setCancelable(false);

        TextView app_title = (TextView) dialog.findViewById(R.id.title);
        TextView app_descp = (TextView) dialog.findViewById(R.id.descp);
        ImageView app_thumb = (ImageView) dialog.findViewById(R.id.app_thumb);
        TextView app_name = (TextView) dialog.findViewById(R.id.app_title);
        Button update_btn = (Button) dialog.findViewById(R.id.update_btn);

        //Setting texts
        app_title.setText(info.getAppHead());
        app_descp.setText(info.getComment());
        // Picasso fetches the icon URL asynchronously and sets it into the thumbnail when it
        // arrives. With a null callback, a failed load is not reported anywhere.
        Picasso.get().load(info.getAppIcon()).into(app_thumb, null);
        app_name.setText(info.getHead());

        //redirecting to the app upon click
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The link is parsed as given, and whichever installed app handles that URI opens
                // it.
                intent.setData(Uri.parse(info.getAppLink()));
                splashScreen.startActivity(intent);
                splashScreen.finish();
            }
        });
        dialog.show();
        // to remove dialog box background
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
