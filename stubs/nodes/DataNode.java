// Stand-in for Firebase Realtime Database's snapshot node: one value of the local JSON tree.
package nodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataNode {
    private final Object raw;

    public DataNode(Object raw) {
        this.raw = raw;
    }

    public DataNode child(String path) {
        Object node = raw;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataNode(node);
    }

    /** Children in the JSON's key order, without the '.'-keys. */
    public List<NamedEntry> children() {
        // Children come in the order of the wrapped map's own entries. This differs from Firebase,
        // whose child nodes are always kept sorted by key.
        List<NamedEntry> list = new ArrayList<>();
        if (raw instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) raw).entrySet()) {
                String key = (String) e.getKey();
                if (!key.startsWith(".")) {
                    list.add(new NamedEntry(new ChildKey(key), new DataNode(e.getValue())));
                }
            }
        }
        return list;
    }

    /** String, Long, Double, Boolean, Map, List, or null when absent. */
    public Object getValue() {
        return plain(raw);
    }

    private static Object plain(Object o) {
        if (o instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                String key = (String) e.getKey();
                if (!key.startsWith(".")) {
                    map.put(key, plain(e.getValue()));
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (o instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) o) {
                list.add(plain(item));
            }
            return list;
        }
        return o;
    }
}
