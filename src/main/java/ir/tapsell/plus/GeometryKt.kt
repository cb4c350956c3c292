/*
 * Converts pooled PointD values, returning each source point to its pool after copying it, and
 * measures touch distances.
 */
package ir.tapsell.plus

import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.sqrt

fun PointD.toPointF(): PointF = PointF(x.toFloat(), y.toFloat()).also {
  PointD.release(this)
}

fun PointD.toFloatPoint(): PixelPoint = PixelPoint.obtain(x.toFloat(), y.toFloat()).also {
  PointD.release(this)
}

fun PointF.distanceBetween(p2: MotionEvent): Float {
  return sqrt((x - p2.x) * (x - p2.x) + (y - p2.y) * (y - p2.y))
}

/**
 * The point is released even when block throws, so it must not be used after this call.
 */
inline fun <R> PointD.useAndRelease(block: PointD.() -> R): R {
  return try {
    block()
  } finally {
    PointD.release(this)
  }
}
