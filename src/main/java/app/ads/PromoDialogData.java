package app.ads;

import android.content.Context;

/** What the rating dialog shows and does; Main_Screen fills it in. */
public class PromoDialogData {

    public final Context context;
    public String title;
    public String message;
    public String positiveColor;
    public String positiveText;
    public String negativeText;
    public String negativeColor;
    public int iconRes;
    public boolean cancelable;
    /**
     * Both listeners run these without a null check, so set each one before the dialog is shown.
     */
    public Runnable positiveAction;
    public Runnable negativeAction;

    public PromoDialogData(Context context) {
        this.context = context;
    }
}
