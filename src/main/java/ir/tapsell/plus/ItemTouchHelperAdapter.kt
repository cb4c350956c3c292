package ir.tapsell.plus

/**
 * An adapter whose rows can be reordered and removed through SimpleItemTouchHelperCallback.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
