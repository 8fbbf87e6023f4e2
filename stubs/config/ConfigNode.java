// Stand-in for Firebase Realtime Database's DataSnapshot.
package config;

import json.JsonConverter;
import nodes.DataNode;
import nodes.IndexedEntry;
import nodes.NamedEntry;

public class ConfigNode {
    public final ConfigChannel reference;
    public final IndexedEntry value;

    public ConfigNode(ConfigChannel reference, DataNode data) {
        this.reference = reference;
        this.value = IndexedEntry.from(data);
    }

    public boolean exists() {
        return value.data.getValue() != null;
    }

    public Iterable<NamedEntry> children() {
        return value.data.children();
    }

    public ConfigNode child(String path) {
        return new ConfigNode(reference.child(path), value.data.child(path));
    }

    public <T> T parse(Class<T> cls) {
        return JsonConverter.convert(value.data.getValue(), cls);
    }
}
