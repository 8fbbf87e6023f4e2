// Stand-in for the GreedyGame SDK's mediation handler: attaches a mediated ad to its view.
package ad.engine;

public interface MediationHandler {
    void attach();
}
