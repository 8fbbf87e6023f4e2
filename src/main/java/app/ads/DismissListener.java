package app.ads;

import android.app.Dialog;
import android.view.View;

/** A button with no action: only closes the dialog. */
public class DismissListener implements View.OnClickListener {

    public final PromoDialogData data;
    public final Dialog dialog;

    public DismissListener(PromoDialogData data, Dialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the primary and secondary listeners, no action from data runs here.
        dialog.dismiss();
    }
}
