package app.data;

import io.reactivex.Completable;

public interface ConfigSource {

    /**
     * Takes a single string key for each fetch.
     */
    Completable fetchValue(String key);
}
