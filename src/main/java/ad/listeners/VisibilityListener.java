package ad.listeners;

/**
 * Interface to listen to visibility stats of a view.
 */
public interface VisibilityListener {
    /**
     * Called when the view is shown to the user.
     */
    void onShown();

    /**
     * Called when the view is not visible to the user.
     */
    void onDismissed();

}
