package ir.tapsell.plus

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Keeps a touch inside a list that sits in a bottom sheet (kind 3): the sheet does not take the
 * drag, so the list scrolls; the list still handles the touch itself.
 */
class Touchblocker(private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }
}
