// Stand-in for OkGo 3.x (com.lzy.okgo), not served by Maven Central: called members only.
// The cache is kept in memory for the life of the process.
package com.lzy.okgo.db;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> entries = new HashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The body cached under key, or null. */
    public synchronized Object get(String key) {
        return entries.get(key);
    }

    public synchronized void replace(String key, Object body) {
        entries.put(key, body);
    }

    /** Empties the cache; true when something was removed. */
    public synchronized boolean clear() {
        boolean had = !entries.isEmpty();
        entries.clear();
        return had;
    }
}
