/*
 * Holds one shared opaque colour as an int built with Color.rgb.
 */
package ir.tapsell.plus

import android.graphics.Color

object ThemeColors {
    val purple = Color.rgb(0x99, 0x33, 0x99)
}
