/*
 * Contract for a string-keyed store of arbitrary values, implemented over a shared map by
 * MapKeyValueStore.
 */
package app.store;

import java.util.Map;
import java.util.Set;

public interface KeyValueStore {
    Object get(String key);
    boolean contains(String key);
    void put(String key, Object value);
    Set<String> keys();
    void remove(String key);
    Map<String, Object> getAll();
}
