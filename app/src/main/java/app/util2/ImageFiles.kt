/*
 * Creates image files in the app cache that other apps can reach through a FileProvider, and fixes
 * photos whose EXIF data says they are rotated. fixOrientation reads the orientation tag from one
 * stream. For a 90, 180 or 270 degree turn it decodes the pixels from a second stream, rotates
 * them and writes a new JPEG to a fresh URI from createImageUri. Any other orientation returns the
 * input URI unchanged, and input that cannot be read yields null.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ImageFiles private constructor() {

    companion object {

        @Throws(IOException::class)
        fun createImageUri(context: Context?): Uri? {
            val cacheImageDir = "images"
            val fileProvider = "com.dravera.next.provider"
            return if (context != null) {
                // Calls within the same second share this prefix, but createTempFile adds a unique
                // number before .jpg, so each call gets a new file.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val imageFileName = "IMG_" + timeStamp + "_"
                val imagesCacheDir = File(context.cacheDir, cacheImageDir)
                // The result is ignored; if the directory still does not exist, createTempFile
                // throws IOException.
                imagesCacheDir.mkdirs()
                // The authority must match a provider whose paths cover the cache images
                // directory, or getUriForFile throws.
                FileProvider.getUriForFile(
                    context,
                    fileProvider,
                    File.createTempFile(
                        imageFileName,  /* prefix */
                        ".jpg",
                        imagesCacheDir)
                )
            } else null
        }

        private fun loadBitmap(context: Context, uri: Uri): Bitmap? {
            // use closes the stream after decoding; a null stream or data that cannot be decoded
            // gives null.
            return context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it)
            }
        }

        private fun readExifInterface(context: Context, uri: Uri): ExifInterface? {
            // ExifInterface reads the metadata in its constructor, so the stream can be closed
            // right after.
            return context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it)
            }
        }

        private fun getOrientation(exif: ExifInterface): Int {
            // A missing tag yields ORIENTATION_UNDEFINED, which needsRotation treats as needing no
            // change.
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        }

        fun isFileUri(uri: Uri): Boolean {
            return requireNotNull(uri.scheme).startsWith("file")
        }

        /**
         * Only the three plain rotations count; mirrored orientations give false, so those images
         * keep their URI.
         */
        private fun needsRotation(orientation: Int): Boolean {
            return (orientation == ExifInterface.ORIENTATION_ROTATE_180
                    || orientation == ExifInterface.ORIENTATION_ROTATE_270
                    || orientation == ExifInterface.ORIENTATION_ROTATE_90)
        }

        fun fixOrientation(context: Context, uri: Uri): Uri? {
            val exif = readExifInterface(context, uri) ?: return null
            val orientation = getOrientation(exif)
            return if (needsRotation(orientation)) {
                val bitmap = loadBitmap(context, uri) ?: return null
                val rotatedBitmap = rotateBitmap(bitmap, orientation)
                // rotateBitmap hands back the input bitmap for orientations it does not map; then
                // no new image exists and the original URI is kept.
                if (rotatedBitmap != bitmap) {
                    // IOException from createImageUri propagates out of fixOrientation.
                    saveRotatedImage(rotatedBitmap, context)
                } else uri
            } else {
                uri
            }
        }

        private fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
            val rotationAngle: Float
            rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                // A turn of -90 degrees is the same as 270 clockwise.
                ExifInterface.ORIENTATION_ROTATE_270 -> -90f
                else -> return bitmap
            }

            val matrix = Matrix()
            matrix.setRotate(rotationAngle)

            // For 90 and -90 the width and height swap, e.g. 4000x3000 becomes 3000x4000. The
            // source is recycled, so it must not be used afterwards.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false).also {
                bitmap.recycle()
            }
        }

        private fun saveRotatedImage(bitmap: Bitmap, context: Context): Uri? {
            val newUri = createImageUri(context) ?: return null
            writeBitmap(bitmap, context, newUri)
            return newUri
        }

        private fun writeBitmap(bitmap: Bitmap, context: Context, newUri: Uri) {
            context.contentResolver.openOutputStream(newUri).use {
                // Quality 100 is the least lossy setting, so the saved file can be larger than the
                // input.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        }
    }
}
