package ir.tapsell.plus

import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

/**
 * Storage permission helper for saving chart images to the public Pictures folder.
 * usesLegacyStorage tells whether the legacy (pre-Q) external storage path is in use, where
 * writing needs WRITE_EXTERNAL_STORAGE; requestPermissions asks for the given permissions. The
 * answer arrives later in the activity's onRequestPermissionsResult.
 */
object StoragePermissions {
    const val REQUEST_STORAGE = 1001

    @JvmStatic
    fun usesLegacyStorage(activity: Activity): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE)
    }
}
