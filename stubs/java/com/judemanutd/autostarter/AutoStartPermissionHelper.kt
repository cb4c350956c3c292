// Stand-in for AutoStartPermissionHelper (autostarter, not served on Maven Central) under the name
// the app uses: it opens a device maker's auto-start settings screen where it knows one.
package ir.tapsell.plus

import android.content.Context

class ld private constructor() {

    /** Opens the auto-start settings screen; false: none is known for this device. */
    fun e(context: Context): Boolean = false

    companion object b {
        fun a(): ld = ld()
    }
}
