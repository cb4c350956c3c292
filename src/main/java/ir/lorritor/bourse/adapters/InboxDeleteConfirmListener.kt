/*
 * Runs when the user confirms a delete: it requests deletion on the server, then removes the row
 * from the adapter's list at once without waiting for the answer.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.InboxService.Inbox
import ir.lorritor.bourse.ui.social.SocialActions2

class InboxDeleteConfirmListener(
    private val adapter: InboxAdapter,
    private val position: Int,
    private val row: Inbox
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        if (adapter.myDataset.size > position) {
            adapter.deleteInbox(row._id)
            adapter.myDataset.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
        }
    }

    override fun onCancel() {
    }

}
