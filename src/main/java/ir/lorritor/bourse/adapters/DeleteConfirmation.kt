/*
 * Handles the answer to the delete dialog for one alarm row: a confirm deletes the record, removes
 * the row and reports the new count, and a cancel does nothing.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.CallMySignals
import ir.lorritor.bourse.ui.social.SocialActions2

class DeleteConfirmation(
    private val adapter: AlarmAdapter, private val position: Int,
    private val data: CallMySignals.MySignal
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        // Skips everything if the list has shrunk to the captured position or below, for example
        // position 3 with three items left.
        if (adapter.myDataset.size > position) {
            adapter.deleteAlarm(data.recordId)
            adapter.myDataset.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
            adapter.deleteListener.onCountChanged(adapter.myDataset.size)
        }
    }

    override fun onCancel() {}
}
