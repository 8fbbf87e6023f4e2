// Stand-in for Firebase Realtime Database (FirebaseDatabase): serves the JSON tree of a local file.
package config;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigDatabase {
    private static ConfigDatabase instance;

    private final String file;
    final Object root;

    private ConfigDatabase(String file) {
        this.file = file;
        try {
            String text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
            root = plain(new JSONTokener(text).nextValue());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read config data " + file, e);
        }
    }

    /** The database of the file named by system property "config.data"; reloaded when it names another file. */
    public static synchronized ConfigDatabase getInstance() {
        String file = System.getProperty("config.data", "stubs/config-data.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new ConfigDatabase(file);
        }
        return instance;
    }

    public ConfigChannel getReference() {
        return new ConfigChannel(this, "");
    }

    public ConfigChannel channel(String path) {
        return getReference().child(path);
    }

    // org.json values to plain Java ones; objects keep their key order, whole numbers become Long.
    private static Object plain(Object o) throws Exception {
        if (o instanceof JSONObject) {
            JSONObject json = (JSONObject) o;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(json.get(key)));
            }
            return map;
        }
        if (o instanceof JSONArray) {
            JSONArray json = (JSONArray) o;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                list.add(plain(json.get(i)));
            }
            return list;
        }
        if (o instanceof Integer) {
            return ((Integer) o).longValue();
        }
        // A JSON null stays as a key with a null value here; Firebase keeps no nulls, so that key
        // would be absent.
        return o == JSONObject.NULL ? null : o;
    }
}
