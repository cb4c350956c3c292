// Stand-in for AutoStartPermissionHelper (autostarter, not served on Maven Central): it opens a device
// maker's auto-start settings screen where it knows one.
package com.judemanutd.autostarter

import android.content.Context

class AutoStartPermissionHelper private constructor() {

    /** Opens the auto-start settings screen; false: none is known for this device. */
    fun getAutoStartPermission(context: Context): Boolean = false

    companion object {
        fun getInstance(): AutoStartPermissionHelper = AutoStartPermissionHelper()
    }
}
