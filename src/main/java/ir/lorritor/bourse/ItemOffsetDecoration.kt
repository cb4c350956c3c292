/*
 * Gives every RecyclerView item the same mItemOffset inset in pixels on all four sides, so
 * adjacent items end up two offsets apart.
 */
package ir.lorritor.bourse

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemOffsetDecoration(private val mItemOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset)
    }
}
