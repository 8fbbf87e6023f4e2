package app.ads;

import android.app.Dialog;
import android.view.View;

/** The dialog's negative button: runs the negative action and closes the dialog. */
public class SecondaryActionListener implements View.OnClickListener {

    public final PromoDialogData data;
    public final Dialog dialog;

    public SecondaryActionListener(PromoDialogData data, Dialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        data.negativeAction.run();
        dialog.dismiss();
    }
}
