package app.handlers;

import android.content.IntentSender;

import com.quatato.videoplayer.movielite.activities.Main_Screen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the update flow when an update is available; both kinds behave the same.
 */
public final class InAppUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    public final int  kind;
    public final Main_Screen activity;

    public InAppUpdateListener(Main_Screen activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The flow starts only when an immediate update is allowed; kind is ignored.
            if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                try {
                    // 17326 is the request code the activity sees in its result callback for this
                    // flow.
                    activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 17326);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
