/*
 * Reads the entry messages from the preference store and returns them unchanged, letting IO and
 * XML parsing errors propagate to the caller.
 */
package app.enter

import app.data.PreferenceStore
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class EnterInteractor(
    private val enterRepository: PreferenceStore
) {
    @Throws(IOException::class, XmlPullParserException::class)
    fun loadMessages(): List<EnterMessage> {
        return enterRepository.readEntries()
    }
}
