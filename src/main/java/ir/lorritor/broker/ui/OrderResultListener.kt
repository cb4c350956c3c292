/*
 * Receives the outcome of sending an order from a BuySellComponent form. A positive result closes
 * the form through notifyClose. A negative result, an error or a failure instead shows a message,
 * hides the confirm progress and re-enables confirm so the user can send again. Each callback
 * returns early once the component's binding has been cleared.
 */
package ir.lorritor.broker.ui

import android.view.View
import ir.lorritor.bourse.SnackbarHelper
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerNewOrderResponse

class OrderResultListener(private val component: BuySellComponent) : BrokerApi.SendOrderListener {

    override fun onSuccess(p0: BrokerNewOrderResponse?) {
        if (component._binding == null) return

        // Only a true value in the response counts as accepted.
        if (!p0?.b!!) {
            SnackbarHelper.messenger.showErrorLong(component.binding.root, "مشکلی در ارسال سفارش به وجود آمد!")
            component.binding.progressConfirm.visibility = View.GONE
            component.binding.txtConfirm.isEnabled = true
            return
        }

        component.notifyClose()
    }

    override fun onError(code: String?, msg: String?) {
        if (component._binding == null) return

        var message = if (msg == null) "مشکلی در $msg سفارش به وجود آمد!" else msg
        if (msg != null) {
            // Server messages may contain </br> tags, which are removed before display.
            message = message.replace("</br>", "")
        }
        
        SnackbarHelper.messenger.showErrorLong(component.binding.root, message)
        component.binding.progressConfirm.visibility = View.GONE
        component.binding.txtConfirm.isEnabled = true
    }

    override fun onFailure(p0: Throwable?) {
        if (component._binding == null) return
        SnackbarHelper.messenger.showErrorLong(component.binding.root, "مشکلی در ارسال سفارش به وجود آمد!")
        component.binding.progressConfirm.visibility = View.GONE
        component.binding.txtConfirm.isEnabled = true
    }
}
