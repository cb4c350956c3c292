/*
 * Runs once the user confirms a watcher group delete. It sends the server delete, removes the row
 * locally without waiting for the reply, then calls the adapter's reload callback.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.ui.social.SocialActions2

class WatcherGroupDeleteConfirmListener(
    val adapter: WatcherGroupAdapter,
    val position: Int,
    val row: WatcherApi.WatcherGroup
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        // If the list has shrunk since binding and the captured position is out of range, nothing
        // is done.
        if (adapter.myDataset.size > position) {
            adapter.deleteWatcherGroup(row._id)
            adapter.myDataset.removeAt(position)
            adapter.notifyItemRemoved(position)
            // Rebinding the rows after the removed one refreshes the positions their delete
            // buttons captured.
            adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
            adapter.reload()
        }
    }

    override fun onCancel() {

    }
}
