/*
 * Draws a divider drawable under each visible row of a RecyclerView except the adapter's last
 * item, spanning the width between the list's left and right padding. The drawable is loaded once
 * at construction and reused, with its bounds reset before each draw.
 */
package ir.lorritor.bourse.ui.social

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R

class SocialItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.social_item_divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Holds the last adapter index: with 5 items it is 4, so rows at positions 0 to 3 get a
        // divider and position 4 does not; with no adapter it is 0.
        val childCount = parent.adapter?.itemCount?.minus(1) ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) < childCount) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                val top = child.bottom + params.bottomMargin
                val bottom = top + drawable.intrinsicHeight

                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }
        }
    }
}
