package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.ui.social.SocialActions
import ir.tapsell.plus.yu

class DeleteDialogListener(
    private val position: Int,
    private val adapter: SocialDirectListAdapter,
    private val row: yu.k
) : SocialActions.ConfirmListener {
    override fun onConfirm() {
        // Keeps removeAt from throwing on an index past the end.
        if (adapter.myDataset.size > position) {
            adapter.deleteDirectList(row.s())
            adapter.myDataset.removeAt(position)
            adapter.notifyItemRemoved(position)
            // Rebinds the rows after the removed one so their listeners capture new positions.
            adapter.notifyItemRangeChanged(
                position,
                adapter.myDataset.size
            )
        }
    }

    override fun onCancel() {

    }
}
