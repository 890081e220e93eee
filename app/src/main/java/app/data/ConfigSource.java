package app.data;

import io.reactivex.Completable;

public interface ConfigSource {

    /**
     * Takes the account password as a single string.
     */
    Completable deleteAccount(String password);
}
