/*
 * Declares loading the enter screen's messages from XML; callers must handle failures to read the
 * resource or to parse the XML.
 */
package resources

import app.enter.EnterMessage
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Reads the app's own XML resources, such as the messages of the enter screen.
 */
interface XmlResourceService {

    @Throws(IOException::class, XmlPullParserException::class)
    fun loadEnterMessages(): List<EnterMessage>
}
