// Stand-in for the GreedyGame SDK's download result: the addresses fetched and those that failed.
package download;

import com.greedygame.commons.models.DownloadStatus;

import java.util.List;

public class DownloadResult {
    public final List<String> downloaded;
    public final List<String> failed;
    public final DownloadStatus status;
    public final String message;

    public DownloadResult(List<String> downloaded, List<String> failed) {
        this.downloaded = downloaded;
        this.failed = failed;
        this.status = failed.isEmpty() ? DownloadStatus.SUCCESS : DownloadStatus.FAILED;
        this.message = failed.isEmpty() ? "" : "Failed to download " + failed;
    }
}
