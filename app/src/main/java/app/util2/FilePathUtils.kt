/*
 * Resolves an Android Uri to a filesystem path string and returns an empty string when no path can
 * be found. getFilePath first checks whether the Uri is a document Uri and then checks its
 * authority. External-storage ids are joined to the storage root, download ids are looked up under
 * the download content bases, and media ids are looked up in the MediaStore table for their type.
 * Other Uris read the data column or use the Uri path. For downloads and Google Drive documents
 * with no path, the content is copied into a local file and that file's path is returned. The
 * helpers share no state, and each one opens and closes its own cursor or streams.
 */
package app.util2

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FilePathUtils {
    companion object{
        /**
         * 查询文件数据列，获取文件路径
         */
        private  fun queryDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
            // The cursor is declared outside the try block so that finally can close it even when
            // the query throws.
            var cursor: Cursor? = null
            // The projection asks only for the DATA column, which holds a file path when the
            // provider fills it in.
            val column = MediaStore.MediaColumns.DATA
            val projection = arrayOf(column)
            try {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                // Only the first row is read. A null cursor, an empty result, a missing column
                // (getColumnIndexOrThrow throws) or any other exception all end in null.
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * 获取文档缓存路径
         */
        private  fun getDocumentsCacheDir(context: Context): File {
            // The documents folder under the app cache is created on first use, along with any
            // missing parents.
            val dir = File(context.cacheDir, "documents")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        }

        /**
         * 获取文件在服务上的文件名
         */
        private  fun getDisplayName(context: Context, uri: Uri): String? {
            var displayName: String? = null
            // Only content Uris are queried for DISPLAY_NAME; other schemes skip straight to the
            // Uri path.
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } catch (e: Exception) {
                } finally {
                    cursor?.close()
                }
            }
            if (displayName == null) {
                // If the provider gave no name, the Uri path is used instead; a null path ends the
                // lookup with null.
                displayName = uri.path ?: return null
            }
            // Only the text after the last '/' is kept, so "/storage/emulated/0/Download/a.pdf"
            // becomes "a.pdf". A name with no slash is kept whole.
            val index = displayName.lastIndexOf('/')
            if (index != -1) {
                displayName = displayName.substring(index + 1)
            }
            // "." and ".." are rejected so the returned name cannot point at a directory when it
            // is joined to a parent folder.
            if (displayName == "." || displayName == "..") {
                return null
            }
            return displayName
        }

        /**
         * @param uri The Uri to check.
         * 下载的文档
         */
        private  fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * 存储卡内的文档
         */
        private  fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * 媒体文档
         */
        private  fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * @param uri The Uri to check.
         * 谷歌硬盘的文档
         */
        private  fun isGoogleDriveDocument(uri: Uri): Boolean {
            // This uses contains rather than equality, so any authority that includes this text
            // matches. A null authority gives false.
            return uri.authority?.contains("com.google.android.apps.docs.storage") ?: false
        }

        //获取外部存储器的某文件文件, 一般返回 SD 路径，当然，要看系统支持不
        private  fun getExternalStorageFile(name: String): File {
            // The name is joined directly to the external storage root, not to the app's cache.
            return File(Environment.getExternalStorageDirectory().absolutePath, name)
        }
        /**
         * Overwrites outputPath in 1024-byte chunks; on an IOException it is logged and the
         * partial file is deleted.
         */
        private  fun copyStreamToFile(context: Context, uri: Uri, outputPath: String) {
            var inputStream: InputStream? = null
            var outputStream: BufferedOutputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                outputStream = BufferedOutputStream(FileOutputStream(outputPath, false))
                val bytes = ByteArray(1024)
                var bytesRead = inputStream!!.read(bytes)
                // read returns -1 at end of stream, and only bytesRead bytes are written each
                // time, so a short last chunk does not copy stale bytes from the buffer.
                while (bytesRead != -1) {
                    outputStream.write(bytes, 0, bytesRead)
                    bytesRead = inputStream.read(bytes)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                File(outputPath).delete()
            } finally {
                try {
                    inputStream?.close()
                    // Closing the BufferedOutputStream flushes its buffer, so no separate flush is
                    // needed.
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }


        /**
         * Copies the Uri content into a file named after its display name (or "new_file") under
         * the external storage root. Returns that file, or null if the stream cannot be opened or
         * the copy fails.
         */
        private  fun copyUriToCacheFile(context: Context, uri: Uri): File? {
            val inputStream: InputStream?
            val size: Int
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                if (inputStream == null) {
                    return null
                }
                // available() sets the buffer size. For example, 5000 available bytes give a
                // 5000-byte buffer, while 0 falls back to 1024.
                size = inputStream.available()
            } catch (e: Exception) {
                return null
            }
            var os: BufferedOutputStream? = null
            val file: File = getExternalStorageFile(getDisplayName(context, uri) ?: "new_file")
            //设置了文件大小
            if (file.length() >= (10 * 1024 * 1024)) {
                inputStream.close()
                return null
            }
            var ins: BufferedInputStream? = null
            try {
                ins = BufferedInputStream(inputStream)
                // Passing false truncates any existing file, so the copy replaces it rather than
                // appending.
                os = BufferedOutputStream(FileOutputStream(file, false))
                val bytes = ByteArray(if (size > 0) size else 1024)
                var bytesRead = ins.read(bytes)
                while (bytesRead != -1) {
                    os.write(bytes, 0, bytesRead)
                    bytesRead = ins.read(bytes)
                }
                os.flush()
            } catch (e: Exception) {
                return null
            } finally {
                os?.close()
                ins?.close()
            }
            return file
        }


        /**
         * Finds a name not yet used in the directory by adding "(n)" before the extension, then
         * creates the empty file. For example, if "a.txt" and "a(1).txt" exist, the result is
         * "a(2).txt". Returns null for a null name, a failed creation or an IOException.
         */
        fun createUniqueFile(fileName: String?, directory: File): File? {
            var fileName : String  = fileName ?: return null
            var file: File = File(directory, fileName)
            if (file.exists()) {// 如果文件名存在，则在文件名后面增加【序号】
                val pos = fileName.lastIndexOf('.')
                var suffix = ""
                // pos > 0 means a name that starts with its only dot, such as ".cfg", has no
                // suffix split off and becomes ".cfg(1)". A name with no dot becomes "name(1)".
                if (pos > 0) {
                    suffix = fileName.substring(pos)
                    fileName = fileName.substring(0, pos)
                }
                var count = 0
                while (file.exists()) {
                    count++
                    file = File(directory, "$fileName($count)$suffix")
                }
            }
            try {
                // createNewFile returns false if the file already exists, for example when it
                // appeared after the loop checked. That case also yields null.
                val success = file.createNewFile()
                if (!success) {
                    return null
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return file
        }

        /**
         * Returns an empty string for a null context or any Uri that no branch below can resolve.
         */
        fun getFilePath(context: Context?, uri: Uri): String {
            if (context == null) {
                return ""
            }
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {//内置SD文档
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A document id like "primary:DCIM/x.jpg" splits into ["primary",
                    // "DCIM/x.jpg"], which gives the storage root plus "/DCIM/x.jpg". Volumes
                    // other than primary fall through to the final empty string.
                    val split = docId.split(":".toRegex()).toTypedArray()
                    if ("primary".equals(split[0], ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                } else if (isDownloadsDocument(uri)) {//下载目录文档
                    var id = DocumentsContract.getDocumentId(uri)
                    // A "raw:" id carries the path itself, so the four-character prefix is
                    // stripped. For example, "raw:/storage/emulated/0/Download/a.pdf" yields
                    // "/storage/emulated/0/Download/a.pdf".
                    if (id != null && id.startsWith("raw:")) {
                        id = id.substring(4)
                        return id
                    }
                    // The three bases are tried in order, and the first one that returns a
                    // non-null path wins.
                    val contentUris = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads",
                        "content://downloads/all_downloads"
                    )
                    for (contentUriPrefix in contentUris) {
                        // Only a numeric document id is queried; any other id goes to the copy
                        // below.
                        val contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), id?.toLongOrNull() ?: break)
                        try {
                            val path = queryDataColumn(context, contentUri, null, null)
                            if (path != null) {
                                return path
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // When no base yields a path, the content is copied into a uniquely named file
                    // under cache/documents and that file's path is returned; an empty string
                    // means the file could not be created or copied.
                    val file: File? = createUniqueFile(getDisplayName(context, uri), getDocumentsCacheDir(context))
                    return if ((file == null)) "" else {
                        val path = file.absolutePath
                        copyStreamToFile(context, uri, path)
                        // copyStreamToFile deletes the file when an IOException stops the copy, so
                        // checking that the file exists tells a finished copy from that failure.
                        if (file.exists()) path else ""
                    }
                } else if (isMediaDocument(uri)) {//媒体文档
                    val docId = DocumentsContract.getDocumentId(uri)
                    // An id such as "image:42" splits into ["image", "42"]. The type picks the
                    // MediaStore table and "42" is matched against _ID. Types other than image,
                    // video or audio give an empty string.
                    val ids = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var column_uri: Uri? = null
                    when (ids[0]) {
                        "image" -> column_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> column_uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> column_uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    return if (column_uri == null) "" else {
                        queryDataColumn(context, column_uri, MediaStore.MediaColumns._ID + "=?", arrayOf(ids[1])) ?: ""
                    }
                } else if (isGoogleDriveDocument(uri)) {//谷歌硬盘
                    // Google Drive documents are copied in full, and the path of the copy is
                    // returned.
                    val file = copyUriToCacheFile(context, uri)
                    return if ((file == null)) "" else file.absolutePath
                }
            } else {
                // For non-document Uris, content Uris are read through the DATA column, file Uris
                // return their path, and any other scheme gives an empty string.
                if ("content".equals(uri.scheme, ignoreCase = true)) {
                    return queryDataColumn(context, uri, null, null) ?: ""
                } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                    return uri.path ?: ""
                }
            }
            // Reached when a document branch does not return, such as a non-primary storage volume
            // or an authority that is not checked above.
            return ""
        }

        /**
         * 获取raw资源文件的uri,如android.resource://app.example/raw/资源id
         */
        fun getRawResourceUri(context: Context, resId:Int): Uri {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/raw/" + resId)
        }
    }
}
