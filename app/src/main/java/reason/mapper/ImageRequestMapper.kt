/*
 * Turns a content Uri of an image into an OkHttp request body, taking both the bytes and the media
 * type from the ContentResolver.
 */
package reason.mapper

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.FileNotFoundException

object ImageRequestMapper {

    /**
     * Reads the whole image through the ContentResolver now, so the upload does not depend on the
     * Uri staying readable; the type the resolver reports is kept, JPEG when it reports none.
     */
    fun toRequestBody(context: Context, image: Uri): RequestBody {
        val resolver = context.contentResolver
        // A null stream from the resolver ends the call with FileNotFoundException, and use closes
        // the stream once it has been read.
        val bytes = resolver.openInputStream(image)?.use { it.readBytes() }
            ?: throw FileNotFoundException("Cannot read $image")
        return RequestBody.create(MediaType.parse(resolver.getType(image) ?: "image/jpeg"), bytes)
    }
}
