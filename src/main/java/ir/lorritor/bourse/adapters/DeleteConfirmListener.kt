/*
 * Finishes a template deletion once the user confirms in the SocialActions2 dialog. It enqueues
 * the server delete, removes the row at its bound position, refreshes the rows after it and passes
 * the id to the adapter's delete callback; cancel does nothing.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.CallChartTemplate

internal class DeleteConfirmListener(
    private val position: Int,
    private val adapter: ChartTemplateAdapter,
    private val row: CallChartTemplate.Template?
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        // The size check keeps removeAt from throwing if the list has shrunk since the row was
        // bound.
        if (row != null && adapter.myDataset.size > position) {
            adapter.deleteChartTemplate(row.id)
            adapter.myDataset.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.myDataset.size)
            Helpers.logEvent("ChartTemplate Delete")
            adapter.delete(row.id!!)
        }
    }

    override fun onCancel() {
    }
}
