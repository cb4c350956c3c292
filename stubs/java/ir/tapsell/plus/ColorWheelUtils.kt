// Stand-in for the colorwheel library (com.github.norvebex.colorwheel): its helper functions,
// under the names the library's files in ir.tapsell.plus (ColorWheelThumb, GradientSeekBarKt) call.
package ir.tapsell.plus

import android.graphics.Color

fun clampValue(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

/** The colour with its alpha replaced by alpha (0..255). */
fun colorWithAlpha(color: Int, alpha: Int): Int =
    Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
