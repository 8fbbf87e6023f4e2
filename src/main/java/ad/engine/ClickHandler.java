/*
 * Click listener whose kind, fixed at construction, picks which action it takes on the owner's
 * controller.
 */
package ad.engine;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final AdOwner owner;

    public ClickHandler(AdOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only enables closing; every other kind tells the controller's listener that the
        // ad was closed.
        switch(this.kind){
            case 0:
                this.owner.controller.setCloseEnabled(true);
                break;
            default:
                this.owner.controller.getListener().onClose();
                break;
        }
    }
}
