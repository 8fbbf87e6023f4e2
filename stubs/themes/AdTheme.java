// Stand-in for the GreedyGame SDK's ad theme.
package themes;

public enum AdTheme {
    DARK
}
