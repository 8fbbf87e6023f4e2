// Stand-in for Firebase Realtime Database's ChildKey.
package nodes;

public class ChildKey {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }
}
