/*
 * Shows a failed action's message as a long error snackbar on the adapter's root view; success
 * does nothing.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.ui.social.SocialActions2

class ErrorSnackbarCallback(private val adapter: SocialAdapter) : SocialActions2.ActionCallback {
    override fun onSuccess() {}
    override fun onError(message: String) {
        SnackbarHelper.messenger.showErrorLong(adapter.root, message)
    }
}
