/*
 * On confirmation, cancels the row's order through the adapter and logs an event, but only if the
 * row is non-null and position is below the dataset size; declining does nothing.
 */
package ir.lorritor.gold.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.OrderApi

class CancelOrderListener(
    val row: OrderApi.Order?,
    val adapter: UserOrderAdapter,
    val position: Int
) :
    SocialActions2.ConfirmListener {
    override fun onConfirm() {
        row?.takeIf { adapter.myDataset.size > position }?.let {
            adapter.cancelOrder(it.id)
            Helpers.logEvent("Gold Order Cancel")
        }
    }

    override fun onCancel() {
    }
}
