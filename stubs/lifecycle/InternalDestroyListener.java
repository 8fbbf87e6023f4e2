// Stand-in for the GreedyGame SDK's destroy listener of its internal parts.
package lifecycle;

public interface InternalDestroyListener {
    void onDestroy();
}
