/*
 * Turns off ViewPager swiping while swipeLocked is set: the scroll check and both touch handlers
 * then return false, so pages cannot be dragged.
 */
package ir.lorritor.bourse.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    companion object Factory {
        // Lives in the companion, so it is shared by every instance and locking one pager locks
        // all of them.
        @JvmField
        var swipeLocked = false
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return !swipeLocked && super.canScrollHorizontally(direction)
    }
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return !swipeLocked && super.onInterceptTouchEvent(event)
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !swipeLocked && super.onTouchEvent(event)
    }
}
