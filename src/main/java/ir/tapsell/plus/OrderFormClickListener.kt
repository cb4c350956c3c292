/*
 * Turns one click on the order form into one action on BuySellComponent, chosen by the clickAction
 * fixed at construction. For submission it reads the volume and price fields from the component's
 * binding and checks them in order. It then shows progress and either sends a new order or edits
 * an existing one through BrokerState.apiConfig, hands the outcome to a listener built on the same
 * component, and records a tracking event. Other actions call the component directly or its close
 * listener.
 */
package ir.tapsell.plus

import android.app.Activity
import android.view.View
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.Events
import ir.lorritor.broker.ui.BuySellComponent
import ir.lorritor.broker.ui.ConfirmOrderCallback
import ir.lorritor.broker.ui.OrderResultListener

/**
 * Routes the order form's button clicks to BuySellComponent.
 * clickAction: 0 = adjustVolume(false), 1 = adjustVolume(true), 2 = adjustPrice(false),
 * 3 = adjustPrice(true), 4 = validate and submit the order, any other value = close.
 */
class OrderFormClickListener(
    @JvmField val fragment: BuySellComponent,
    @JvmField val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> fragment.adjustVolume(false)
            1 -> fragment.adjustVolume(true)
            2 -> fragment.adjustPrice(false)
            3 -> fragment.adjustPrice(true)
            4 -> {
                // The cast throws if the component's context is null or is not an Activity.
                val activity = fragment.context as Activity
                Helpers.Factory.hideKeyboard(activity, fragment.binding.root)
                // Commas are stripped first, so "1,500" is checked as "1500". An empty field or
                // text that toLongOrNull maps to null stops here, before toLong runs below.
                if (fragment.binding.editVolume.text.isEmpty() || fragment.binding.editVolume.text.toString().replace(",", "").toLongOrNull() == null
                ) {
                    // Only the first failing check shows a message, so an empty volume hides any
                    // problem with the price.
                    SnackbarHelper.messenger.showErrorLong(
                        fragment.binding.root,
                        "تعداد را وارد نکرده اید!"
                    )
                } else if (fragment.binding.editPrice.text.isEmpty() || fragment.binding.editPrice.text.toString().replace(",", "").toLongOrNull() == null
                ) {
                    SnackbarHelper.messenger.showErrorLong(
                        fragment.binding.root,
                        "قیمت را وارد نکرده اید!"
                    )
                } else {
                    // Both fields passed the toLongOrNull check above after the same comma removal, and
                    // these parses rely on that.
                    val volume = fragment.binding.editVolume.text.toString()
                        .replace(",", "").toLong()
                    val price = fragment.binding.editPrice.text.toString()
                        .replace(",", "").toLong()

                    // Values such as "0" or "-5" parse, so they get past the checks above and are
                    // rejected here with the same message as an empty field.
                    if (volume <= 0) {
                        SnackbarHelper.messenger.showErrorLong(
                            fragment.binding.root,
                            "تعداد را وارد نکرده اید!"
                        )
                    } else if (price <= 0) {
                        SnackbarHelper.messenger.showErrorLong(
                            fragment.binding.root,
                            "قیمت را وارد نکرده اید!"
                        )
                    } else {
                        // This method never hides the progress view or re-enables txtConfirm
                        // again, on any path after this point.
                        fragment.binding.progressConfirm.visibility = View.VISIBLE
                        fragment.binding.txtConfirm.isEnabled = false
                        // The side string depends only on isBuy and goes into both the new-order
                        // and edit requests.
                        val side = if (fragment.isBuy) "65" else "86"
                        // isEdit picks the request type and its listener; both requests carry the
                        // same orderId, side, volume and price.
                        if (!fragment.isEdit) {
                            val listener = OrderResultListener(fragment)
                            // The !! throws if apiConfig is null, after the progress view has
                            // already been shown.
                            BrokerState.apiConfig!!.sendOrder(
                                BrokerNewOrderRequest(fragment.orderId, side, volume, price),
                                listener
                            )
                            // The event is recorded as soon as sendOrder returns, whatever result
                            // later reaches the listener.
                            Events.Tracker.track(
                                if (fragment.isBuy) Events.EventType.BUY else Events.EventType.SELL
                            )
                        } else {
                            val listener = ConfirmOrderCallback(fragment)
                            // If editOrder or its k is null, the request is built with null as its
                            // first argument instead of failing.
                            BrokerState.apiConfig!!.editOrder(
                                BrokerEditOrderRequest(
                                    fragment.editOrder?.k?.toLong(),
                                    fragment.orderId,
                                    side,
                                    volume,
                                    price
                                ),
                                listener
                            )
                            Events.Tracker.track(
                                if (fragment.isBuy) Events.EventType.BUY_EDIT else Events.EventType.SELL_EDIT
                            )
                        }
                    }
                }
            }
            else -> {
                // Any clickAction other than 0 to 4 lands here, and nothing happens when
                // closeListener is null.
                fragment.closeListener?.onClose()
            }
        }
    }
}
