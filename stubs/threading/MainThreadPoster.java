// Stand-in for the GreedyGame SDK's main-thread poster.
package threading;

public final class MainThreadPoster {
    public static final MainThreadPoster INSTANCE = new MainThreadPoster();

    private MainThreadPoster() {
    }
}
