package app.ads;

import android.app.Dialog;
import android.view.View;

/** The dialog's positive button: runs the positive action and closes the dialog. */
public class PrimaryActionListener implements View.OnClickListener {

    public final PromoDialogData data;
    public final Dialog dialog;

    public PrimaryActionListener(PromoDialogData data, Dialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The action runs before dismissal. If positiveAction is null this throws and the dialog
        // stays open.
        data.positiveAction.run();
        dialog.dismiss();
    }
}
