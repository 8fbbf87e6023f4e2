// Stand-in for the GreedyGame SDK's pending work: a task and the executor it runs on.
package workers;

import java.util.concurrent.ExecutorService;

public class PendingWork {
    public final ExecutorService scheduler;
    public final Runnable runnable;

    public PendingWork(ExecutorService scheduler, Runnable runnable) {
        this.scheduler = scheduler;
        this.runnable = runnable;
    }
}
