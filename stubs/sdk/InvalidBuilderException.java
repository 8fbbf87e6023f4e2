// Stand-in for the GreedyGame SDK's error for a builder missing a part.
package sdk;

public class InvalidBuilderException extends RuntimeException {
}
