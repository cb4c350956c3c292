package com.microsoft.clarity.q

import android.app.ActivityManager
import android.content.Context
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * A helper for reading the device's total memory
 */
object d {
    @JvmField
    val a: Runtime = Runtime.getRuntime()

    /**
     * Returns the total device memory in gigabytes, rounded, and at least 1.
     */
    @JvmStatic
    fun a(context: Context) = max(
        (((context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).run {
            // getMemoryInfo fills the new MemoryInfo in place. totalMem is in bytes, so 3.6e9
            // bytes divided by 1e9 rounds to 4.
            ActivityManager.MemoryInfo().also {
                getMemoryInfo(it)
            }
        }.totalMem / 1e9)).roundToInt(), 1
    )
}
