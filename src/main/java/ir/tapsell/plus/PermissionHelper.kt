package ir.tapsell.plus

import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

/**
 * Storage permission for picking files (UploadClickListener): the read permission is asked for
 * only where the platform still has it (before API 33).
 */
object PermissionHelper {
    private const val REQUEST_CODE = 1001

    fun isRequestNeeded(activity: Activity): Boolean = Build.VERSION.SDK_INT < 33

    fun requestPermissions(activity: Activity, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }
}
