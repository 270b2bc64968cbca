// Stand-in for the SDK's key-value storage (the SDK is not served): kept in memory.
package com.anchorfree.sdk;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStorage {
    final Map<String, String> m = new HashMap<>();

    public String d(String key, String def) {
        String v = m.get(key);
        return v == null ? def : v;
    }

    public Editor b() {
        return new Editor();
    }

    public class Editor {
        final Map<String, String> p = new HashMap<>();

        public Editor a(String key, String value) {
            p.put(key, value);
            return this;
        }

        public void c() {
            m.putAll(p);
        }

        public void e() {
            c();
        }
    }
}
