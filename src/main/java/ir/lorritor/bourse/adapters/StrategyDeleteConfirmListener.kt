/*
 * Deletes a strategy row once the user confirms the dialog. It sends the server delete through the
 * adapter, removes the item at the captured position and notifies the RecyclerView; cancelling
 * does nothing.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.ui.social.SocialActions2

class StrategyDeleteConfirmListener(
    private val strategy: CallStrategy.Strategy?,
    private val adapter: StrategyAdapter,
    private val position: Int
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        // A captured position at or past the current list size, for example after an earlier
        // removal, skips the whole deletion.
        if (strategy != null && adapter.myDataset.size > position) {
            adapter.deleteStrategy(strategy._id)
            adapter.myDataset.removeAt(position)
            adapter.notifyItemRemoved(position)
            // Update positions of remaining items
            adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
            Helpers.logEvent("Strategy Delete")
        }
    }

    override fun onCancel() {}
}
