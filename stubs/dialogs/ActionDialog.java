// Stand-in for the GreedyGame SDK's action dialog: only its close callback type is used.
package dialogs;

public class ActionDialog {
    public interface Callback {
        void onClose();
    }
}
