/*
 * Maps string keys to Persistable classes and looks a class up by its key. When the key is absent,
 * the lookup throws an UnsupportedClassVersionError that names the key.
 */
package app.persist;

import java.util.HashMap;
import java.util.Map;

public final class PersistableRegistry {
    private final Map<String, Class<? extends Persistable>> persistableClasses = new HashMap<>();

    public Class<? extends Persistable> getPersistableClass(String key) {
        // The lookup throws an Error rather than an Exception, so catch blocks for Exception do
        // not catch it.
        if (!persistableClasses.containsKey(key)) {
            throw new UnsupportedClassVersionError(String.format(
                    "Cannot find Persistable type for '%s' key. " +
                            "Please, add it through 'registerPersistable' builder method.", key));
        }
        return persistableClasses.get(key);
    }
}
