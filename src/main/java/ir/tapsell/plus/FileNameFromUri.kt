package ir.tapsell.plus

import android.net.Uri
import android.provider.OpenableColumns
import android.view.View

/**
 * The display name of a picked file (UploadFileComponent shows it when the file is no image):
 * the content provider's display name, else the last segment of the uri.
 */
fun View.getFileNameFromUri(uri: Uri): String? {
    try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
    } catch (_: Exception) {
    }
    return uri.lastPathSegment
}
