package ir.tapsell.plus

import androidx.recyclerview.widget.RecyclerView

/**
 * Starts a drag when a row's drag handle is touched.
 */
interface m53 {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
