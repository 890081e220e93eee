/*
 * Launches outside activities: a browser for a URL, the camera writing into a fresh cache URI, and
 * the gallery picker. startImageCapture checks that a camera app exists, then creates the target
 * file through ImageFiles. It grants each matching app write access to that file, starts the
 * capture from the fragment, and returns the URI so the caller can read the photo once the result
 * arrives.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class IntentUtils private constructor() {

    companion object {

        private fun grantUriPermissions(context: Context, intent: Intent, uri: Uri) {
            // Every app that can handle the intent gets write access, because without a grant the
            // camera cannot write to the FileProvider URI.
            val resolvedActivities = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            resolvedActivities.forEach {
                it.run {
                    context.grantUriPermission(
                        activityInfo.packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
        }

        fun openInBrowser(context: Context, uriUrl: Uri, onErrorOpeningBrowser: () -> Unit) {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val intent = Intent(Intent.ACTION_VIEW, uriUrl)
                // A null result means no app handles the URL, so the callback runs instead of
                // startActivity failing.
                if (intent.resolveActivity(packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    onErrorOpeningBrowser.invoke()
                }
            } else {
                onErrorOpeningBrowser.invoke()
            }
        }

        fun startImageCapture(activity: Activity?, fragment: Fragment?, requestCode: Int): Uri? {
            return if (activity == null) {
                null
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    return try {
                        // A null URI, or any exception such as IOException from file creation,
                        // gives null and starts nothing.
                        ImageFiles.createImageUri(activity)?.also { uri ->
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            grantUriPermissions(activity, intent, uri)
                            // With a null fragment the file is still created and its URI returned,
                            // but no capture starts.
                            fragment?.startActivityForResult(intent, requestCode)
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            }
        }

        fun startImagePick(fragment: Fragment?, requestCode: Int) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                // Keeps the media store URI passed to the constructor as data and adds the image
                // MIME type.
                setDataAndType(data, "image/*")
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
            }
            fragment?.startActivityForResult(intent, requestCode)
        }
    }
}
