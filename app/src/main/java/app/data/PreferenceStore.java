package app.data;

import app.enter.EnterMessage;

import hb.q_2;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public interface PreferenceStore {

    /**
     * saveValue and updateValue take the same key and value pair.
     */
    hb.b_2 saveValue(CharSequence key, CharSequence value);
    hb.b_2 updateValue(CharSequence key, CharSequence value);

    hb.b_2 deleteValue(CharSequence key);

    /**
     * Callers must handle both I/O and XML parsing failures.
     */
    List<EnterMessage> readEntries() throws IOException, XmlPullParserException;

    boolean isEmpty();

    q_2<Boolean> isAvailable();

    hb.b_2 clearAll();
}
