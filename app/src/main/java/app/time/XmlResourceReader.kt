/*
 * Implements XmlResourceService by pulling the bundled enter_messages XML from resources.
 * loadEnterMessages walks the parser event by event and returns EnterMessage items in document
 * order.
 */
package app.time

import android.content.Context
import app.enter.EnterMessage
import com.dravera.next.R
import org.xmlpull.v1.XmlPullParser
import resources.XmlResourceService

/**
 * Reads the enter screen's messages from res/xml/enter_messages.xml: one `message` element each,
 * with `title` and `body` attributes.
 */
class XmlResourceReader(private val context: Context) : XmlResourceService {

    override fun loadEnterMessages(): List<EnterMessage> {
        val messages = mutableListOf<EnterMessage>()
        val parser = context.resources.getXml(R.xml.enter_messages)
        try {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                // Only start tags named message count; other elements and text are stepped over,
                // and a message element is found at any depth.
                if (event == XmlPullParser.START_TAG && parser.name == MESSAGE) {
                    // A missing title or body attribute becomes an empty string instead of null.
                    messages += EnterMessage(
                        parser.getAttributeValue(null, TITLE).orEmpty(),
                        parser.getAttributeValue(null, BODY).orEmpty()
                    )
                }
                event = parser.next()
            }
        } finally {
            // The parser is closed even when next throws, and the exception still propagates to
            // the caller.
            parser.close()
        }
        return messages
    }

    private companion object {
        const val MESSAGE = "message"
        const val TITLE = "title"
        const val BODY = "body"
    }
}
