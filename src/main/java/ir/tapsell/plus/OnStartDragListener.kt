package ir.tapsell.plus

import androidx.recyclerview.widget.RecyclerView

/**
 * Starts a drag when a row's drag handle is touched.
 */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
