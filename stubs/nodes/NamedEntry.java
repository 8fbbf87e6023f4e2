// Stand-in for Firebase Realtime Database's NamedNode: a child's key and its node.
package nodes;

public class NamedEntry {
    public final ChildKey key;
    public final DataNode node;

    public NamedEntry(ChildKey key, DataNode node) {
        this.key = key;
        this.node = node;
    }
}
