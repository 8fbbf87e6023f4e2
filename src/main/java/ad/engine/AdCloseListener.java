/*
 * Dialog close callback that forwards each close to the ad host by closing it.
 */
package ad.engine;

import dialogs.ActionDialog;

public final class AdCloseListener implements ActionDialog.Callback{

    public final AdHost host;

    public AdCloseListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onClose() {
        this.host.close();
    }
}
