/*
 * Extension helpers that set a GradientSeekBar's two gradient colors and wrap its color listener
 * so callers also receive the current alpha.
 */
package ir.tapsell.plus

import android.graphics.Color
import com.github.norvebex.colorwheel.gradientseekbar.GradientSeekBar

fun GradientSeekBar.setBlackToColor(color: Int){
  this.setColors(Color.BLACK, color)
}

fun GradientSeekBar.setTransparentToColor(color: Int, respectAlpha: Boolean = true){
  if(respectAlpha){
    // Maps alpha 0–255 onto an offset in 0..1; for example, alpha 51 gives 0.2.
    this.offset = Color.alpha(color).toFloat()/255
  }
  this.setColors(colorWithAlpha(color, 0), colorWithAlpha(color, 255))
}


fun GradientSeekBar.getCurrentColorAlpha(): Int{
  return Color.alpha(argb)
}

fun GradientSeekBar.setAlphaChangeListener(
  listener: (offset: Float, argbWithoutAlpha: Int, alpha: Int) -> Unit
) {
  // This replaces any listener already set on colorChangeListener.
  colorChangeListener = { offset: Float, argbWithoutAlpha: Int ->
    listener(offset, argbWithoutAlpha, getCurrentColorAlpha())
  }
}
