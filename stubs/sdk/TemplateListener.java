// Stand-in for the GreedyGame SDK's listener of a template's preparation.
package sdk;

public interface TemplateListener {
    void onTemplateReady();

    void onTemplateError(String error);
}
