package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.ui.social.SocialActions2

/**
 * position is the adapter position, so the dataset index is position - 1.
 */
class WatcherDeleteConfirmListener(private val adapter: WatcherTableAdapter, private val position: Int, private val row: WatcherApi.Watcher) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        // Guards the index. For example, position 3 needs size > 2.
        if(adapter.myDataset.size > position-1) {
            adapter.deleteWatcher(row._id)
            adapter.myDataset.removeAt(position-1)
            adapter.notifyItemRemoved(position)
            // Rebinds the shifted rows so their long-click listeners pick up the new positions.
            adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
            Helpers.logEvent("Watcher Delete")
        }
    }

    override fun onCancel() {
    }
}
