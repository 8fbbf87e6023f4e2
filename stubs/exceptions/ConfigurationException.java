// Stand-in for the GreedyGame SDK's error for a part built without all it needs.
package exceptions;

public class ConfigurationException extends RuntimeException {
    public ConfigurationException() {
        super("Need all the objects to construct");
    }
}
