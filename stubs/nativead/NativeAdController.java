// Stand-in for the GreedyGame SDK's native ad controller: hands clicks to its click handler.
package nativead;

import templates.TemplateClickHandler;

public class NativeAdController {
    public final TemplateClickHandler clickHandler;

    public NativeAdController(TemplateClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public TemplateClickHandler getClickHandler() {
        return clickHandler;
    }
}
