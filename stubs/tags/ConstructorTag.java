// Stand-in for the GreedyGame SDK's marker that picks a constructor.
package tags;

public final class ConstructorTag {
}
