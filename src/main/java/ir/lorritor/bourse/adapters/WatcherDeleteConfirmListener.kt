package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.ui.social.SocialActions2

/**
 * position is the adapter position captured at bind time; rows may have been reordered since, so
 * the row's current index is looked up instead (its adapter position is index + 1).
 */
class WatcherDeleteConfirmListener(private val adapter: WatcherTableAdapter, private val position: Int, private val row: WatcherApi.Watcher) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        val index = adapter.myDataset.indexOfFirst { it === row }
        if(index >= 0) {
            adapter.deleteWatcher(row._id)
            adapter.myDataset.removeAt(index)
            adapter.notifyItemRemoved(index + 1)
            // Rebinds the shifted rows so their long-click listeners pick up the new positions.
            adapter.notifyItemRangeChanged(index + 1, adapter.myDataset.size)
        }
    }

    override fun onCancel() {
    }
}
