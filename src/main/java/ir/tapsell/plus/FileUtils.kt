/*
 * Copies the content behind a Uri into a cache file and works out file extensions and names.
 * copyToTempFile builds the file name from the tag and getFileExtension, then streams the input in
 * 8 KB chunks, while getFileName only parses plain strings.
 */
package ir.tapsell.plus

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileUtils {
    companion object Factory {
        @Throws(IOException::class)
        fun copyToTempFile(context: Context, contentUri: Uri, tag: Int): File {
            // A null extension adds nothing, so tag 3 with type image/png gives temp_file_3.png
            // and an unknown type gives temp_file_3.
            val fullTempFileName =
                "temp_file_" + tag + getFileExtension(context, contentUri)?.let { ".$it" }
                    .orEmpty()

            val tempFile = File(context.cacheDir, fullTempFileName)
            // If the file already exists this returns false without error, and the stream below
            // then overwrites its contents.
            tempFile.createNewFile()

            try {
                // If openInputStream returns null, nothing is copied and an empty file is
                // returned.
                FileOutputStream(tempFile).use { oStream ->
                    context.contentResolver.openInputStream(contentUri).use { inputStream ->

                        inputStream?.let {
                            val buffer = ByteArray(8 * 1024)
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } > 0) {
                                oStream.write(buffer, 0, read)
                            }
                        }

                        oStream.flush()
                    }
                }

                return tempFile
            } catch (e: Exception) {
                // The exception is logged and rethrown, so the caller still sees it, and the
                // created file stays in the cache.
                e.printStackTrace()
                throw e
            }
        }

        fun getFileExtension(context: Context, uri: Uri): String? {
            val type = context.contentResolver.getType(uri)
            // A non-blank MIME type is used even when the map has no extension for it, which gives
            // null rather than the path suffix.
            return if (type.isNullOrBlank().not()) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            } else {
                uri.path?.substringAfterLast(".")
            }
        }

        fun getFileName(url: String): String? {
            if (url.isNullOrBlank()) return null
            // Splits at the last slash: "a/b/c.png" gives "c.png".
            val pos = url.lastIndexOf('/')
            return if (pos != -1) {
                url.substring(pos + 1)
            } else {
                null
            }
        }
    }
}
