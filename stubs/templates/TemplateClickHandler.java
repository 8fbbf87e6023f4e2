// Stand-in for the GreedyGame SDK's template click handler.
package templates;

public interface TemplateClickHandler {
    void handleClick();
}
