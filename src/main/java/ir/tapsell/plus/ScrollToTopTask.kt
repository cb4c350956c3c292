package ir.tapsell.plus

import android.view.View
import android.widget.ScrollView

/** Posted after layout: scrolls the conditions list back to its top. */
class ScrollToTopTask(private val scroll: ScrollView, private val kind: Int) : Runnable {
    override fun run() {
        scroll.fullScroll(View.FOCUS_UP)
    }
}
