// Stand-in for Firebase Realtime Database's IndexedNode: wraps the node a snapshot reads.
package nodes;

public class IndexedEntry {
    public final DataNode data;

    private IndexedEntry(DataNode data) {
        this.data = data;
    }

    public static IndexedEntry from(DataNode node) {
        return new IndexedEntry(node);
    }
}
