/*
 * Handles the delete confirmation for one conversation row: confirm requests the server-side
 * delete through the adapter, then removes the row locally; cancel does nothing.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.SocialApi

class DeleteDialogListener(
    private val position: Int,
    private val adapter: SocialDirectListAdapter,
    private val row: SocialApi.SocialDirectList
) : SocialActions2.ConfirmListener {
    override fun onConfirm() {
        // Skips stale positions: with only 3 rows left, position 3 does nothing.
        if (adapter.myDataset.size > position) {
            adapter.deleteDirectList(row.user)
            adapter.myDataset.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(
                position,
                adapter.myDataset.size
            )
        }
    }

    override fun onCancel() {

    }
}
