// Stand-in for the GreedyGame SDK's asset download request.
package assets;

import java.util.List;

import net.Request;

public class AssetRequest {
    public final List<String> urls;
    public final String directive;
    public final Request.Priority priority;

    public AssetRequest(List<String> urls, String directive, Request.Priority priority) {
        this.urls = urls;
        this.directive = directive;
        this.priority = priority;
    }
}
