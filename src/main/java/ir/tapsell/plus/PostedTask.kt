package ir.tapsell.plus

import android.view.View
import android.widget.HorizontalScrollView

/**
 * Runs once the table is laid out: scrolls the value columns to their start, which in a
 * right-to-left table is the right end, so the newest columns show next to the labels.
 */
class PostedTask(
    private val kind: Int,
    private val scroll: HorizontalScrollView,
    private val content: View,
) : Runnable {
    override fun run() {
        if (scroll.layoutDirection == View.LAYOUT_DIRECTION_RTL) scroll.scrollTo(content.width, 0)
        else scroll.scrollTo(0, 0)
    }
}
