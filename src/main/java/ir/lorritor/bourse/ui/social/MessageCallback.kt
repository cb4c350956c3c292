/*
 * Reports a failed share action as a long error snackbar on the fragment's root view, and does
 * nothing on success.
 */
package ir.lorritor.bourse.ui.social

import ir.lorritor.bourse.SnackbarHelper

class MessageCallback(private val fragment: SocialImageFragment) : SocialActions2.ActionCallback
{
    override fun onError(message: String)
    {
        // The fragment's binding must still exist here, so errors have to arrive between its
        // onCreateView and onDestroyView.
        SnackbarHelper.showErrorLong(fragment.binding.root, message)
    }

    override fun onSuccess()
    {
    }
}
