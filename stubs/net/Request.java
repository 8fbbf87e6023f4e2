// Stand-in for the GreedyGame SDK's network request: only its priorities are used.
package net;

public class Request {
    public enum Priority { HIGH, IMMEDIATE }
}
