// Stand-in for the GreedyGame SDK's view mapper: attaching means mapping the media views.
package ad.engine;

public interface AdViewMapper extends MediationHandler {
    void attachMediaViews();

    @Override
    default void attach() {
        attachMediaViews();
    }
}
