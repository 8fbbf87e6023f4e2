// Stand-in for the GreedyGame SDK's clickable ad part: its owner's click callbacks.
package app.widgets;

import app.callbacks.UrlCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ListenerHolder {
    public final Owner owner;

    public ListenerHolder(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public UrlCallback urlCallback;
        public Function1<String, Unit> callback;
    }
}
