/*
 * Exposes a single image-loading call. roundCorners defaults to false, so Kotlin callers may omit
 * it, while Java callers must pass all four arguments because there is no @JvmOverloads.
 */
package app.image

import android.widget.ImageView

/**
 * Loads a remote image into a view, showing the placeholder until it arrives.
 */
interface ImageLoader {
    fun loadImage(url: String, placeholderId: Int, imageView: ImageView, roundCorners: Boolean = false)
}
