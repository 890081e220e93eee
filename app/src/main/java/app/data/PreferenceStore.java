/*
 * Declares a key-value store with CharSequence keys and values whose writes, deletes and clearAll
 * complete asynchronously.
 */
package app.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import app.enter.EnterMessage;


import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public interface PreferenceStore {

    Completable saveValue(CharSequence key, CharSequence value);
    Completable updateValue(CharSequence key, CharSequence value);

    Completable deleteValue(CharSequence key);

    /**
     * Runs synchronously and may fail with an I/O or XML parsing error.
     */
    List<EnterMessage> readEntries() throws IOException, XmlPullParserException;

    boolean isEmpty();

    Single<Boolean> isAvailable();

    Completable clearAll();
}
