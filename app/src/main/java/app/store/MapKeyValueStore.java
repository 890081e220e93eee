/*
 * Gives a named view onto one inner map of a shared map-of-maps. The constructor reuses the map
 * already registered under mapName or registers a new ConcurrentHashMap, so stores built with the
 * same name and outer map share their entries.
 */
package app.store;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MapKeyValueStore implements KeyValueStore {

    private final Map<String, Object> values;

    public MapKeyValueStore(String mapName, Map<String, Map<String, Object>> maps) {
        values = getOrCreateMap(mapName, maps);
    }

    private Map<String, Object> getOrCreateMap(String mapName, Map<String, Map<String, Object>> maps) {
        if (maps.containsKey(mapName))
            return maps.get(mapName);
        Map<String, Object> map = new ConcurrentHashMap<>();
        maps.put(mapName, map);
        return map;
    }
    @Override
    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public Set<String> keys() {
        // Read-only view of the live key set: changing it through this view throws, but later puts
        // and removes still show up in it.
        return Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public void put(String key, Object value) {
        // When the backing map is the ConcurrentHashMap created here, a null key or value makes
        // put throw NullPointerException.
        values.put(key, value);
    }

    @Override
    public boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public Map<String, Object> getAll() {
        // Returns the backing map itself, so writes made through the result change this store and
        // every store sharing the map.
        return values;
    }


    @Override
    public void remove(String key) {
        values.remove(key);
    }

}
