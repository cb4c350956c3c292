/*
 * Handles the result of an order-edit request sent through the broker API for a BuySellComponent.
 * Each of the three callbacks first checks the fragment's _binding and returns at once if it is
 * null, so a result that arrives after the view is gone is dropped. On an error, a failure or a
 * false success flag it shows a snackbar, hides progressConfirm and re-enables txtConfirm so the
 * user can send again; on a true flag it only asks the fragment's closeListener, if set, to close.
 */
package ir.lorritor.broker.ui

import android.view.View
import ir.lorritor.bourse.SnackbarHelper
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerEditOrderResponse

class ConfirmOrderCallback(private val fragment: BuySellComponent) : BrokerApi.EditOrderListener {
   override fun onError(code: String?, msg: String?) {
      if (fragment._binding == null) {
         return
      } else {
         // The server message is shown with every "</br>" removed and in a short snackbar, while
         // the other two failure paths use a long one.
         SnackbarHelper.showErrorShort(
            fragment.binding.root,
            if (msg != null) msg.replace("</br>", "") else "مشکلی در $msg سفارش به وجود آمد!"
         )
         fragment.binding.progressConfirm.visibility = View.GONE
         fragment.binding.txtConfirm.isEnabled = true
      }
   }

   override fun onSuccess(p: BrokerEditOrderResponse?) {
      if (fragment._binding != null) {
         if (!p?.b!!) {
            SnackbarHelper.showErrorLong(
               fragment.binding.root,
               "مشکلی در ارسال سفارش به وجود آمد!"
            )
            fragment.binding.progressConfirm.visibility = View.GONE
            fragment.binding.txtConfirm.isEnabled = true
         } else {
            // On success the progress view and button are left as they are, since closing ends the
            // screen; with no closeListener nothing visible happens.
            val listener = fragment.closeListener
            if (listener != null) {
               listener.onClose()
            }
         }
      }
   }

   override fun onFailure(error: Throwable?) {
      if (fragment._binding == null) {
         return
      } else {
         SnackbarHelper.showErrorLong(
            fragment.binding.root,
            "مشکلی در ارسال سفارش به وجود آمد!"
         )
         fragment.binding.progressConfirm.visibility = View.GONE
         fragment.binding.txtConfirm.isEnabled = true
      }
   }
}
