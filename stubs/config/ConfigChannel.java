// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the local JSON tree.
package config;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import nodes.DataNode;

public class ConfigChannel {
    private final ConfigDatabase database;
    private final String path;

    ConfigChannel(ConfigDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ConfigChannel child(String childPath) {
        // No check of the path characters here, unlike Firebase, which throws on '.', '#', '$',
        // '[' or ']'.
        String joined = (path + "/" + childPath).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new ConfigChannel(database, joined);
    }

    public void keepSynced(boolean keep) {
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Persistent listener; the local data never changes, so it hears the current value once. */
    public void addValueListener(ConfigCallback callback) {
        addListener(callback);
    }

    /** Single read, answered later on the main looper. */
    public void addListener(final ConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isRefused()) {
                    callback.onError(new ConfigError("Permission denied: " + path));
                } else {
                    callback.onSuccess(new ConfigNode(ConfigChannel.this, new DataNode(database.root).child(path)));
                }
            }
        });
    }

    // A ".read": false on this node or on one above it refuses the read.
    private boolean isRefused() {
        Object node = database.root;
        String[] parts = path.isEmpty() ? new String[0] : path.split("/");
        for (int i = 0; ; i++) {
            if (!(node instanceof Map)) {
                return false;
            }
            if (Boolean.FALSE.equals(((Map<?, ?>) node).get(".read"))) {
                return true;
            }
            if (i == parts.length) {
                return false;
            }
            node = ((Map<?, ?>) node).get(parts[i]);
        }
    }
}
