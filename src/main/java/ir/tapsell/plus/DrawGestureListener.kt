/*
 * Links chart touches to its drawings: onTouch feeds events to a gesture detector, which calls
 * back into this listener. A down event refreshes the x pixel scale and passes the event to the
 * active drawing. A confirmed tap with no active drawing selects the nearest drawing if it lies
 * within the touch slop. A tap-up clears a finished drawing or passes the tap on.
 */
package ir.tapsell.plus

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import ir.jalrorio.DrawableChart
import kotlin.math.sqrt

class DrawGestureListener(val chart: DrawableChart) : GestureDetector.SimpleOnGestureListener() {
    val detector = GestureDetectorCompat(chart.context, this)
    var pixelScale = 0f
    val touchSlop = DensityUtils.dpToPx(8f)

    fun onTouch(event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }

    override fun onDown(e: MotionEvent): Boolean {
        pixelScale = chart.run { xAxis.I / viewPortHandler.imageWidth / scaleX }
        val yScale = chart.run { axisLeft.I / viewPortHandler.imageHeight / scaleY }
        // The combined scale is computed but not kept.
        sqrt(pixelScale * yScale)
        chart.activeDrawing?.onDown(e)
        // Returning true from onDown lets the detector go on to report the tap events that follow.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (chart.activeDrawing == null) {
            val footTouched = chart.drawings.minByOrNull {
                it.distanceTo(e)
            }

            if (footTouched != null && footTouched.distanceTo(e) < touchSlop) {
                chart.activeDrawing = footTouched
            }
            return true
        } else {
            return super.onSingleTapConfirmed(e)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (chart.activeDrawing?.isDone == true) {
            chart.activeDrawing = null
            return true
        }
        chart.activeDrawing?.onTap()
        return true
    }
}
