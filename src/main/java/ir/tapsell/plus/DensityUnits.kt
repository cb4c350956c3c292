package ir.tapsell.plus

import android.content.res.Resources
import android.util.TypedValue

/** Density-independent pixels to pixels on this device's screen. */
fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

/** Scaled pixels (font sizes) to pixels on this device's screen. */
fun spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
