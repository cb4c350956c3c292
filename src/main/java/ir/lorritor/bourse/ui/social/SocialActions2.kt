package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.DialogSocialConfirmBinding

/**
 * The app's shared actions; here the question dialog (dialog_social_confirm) with a confirm and a
 * cancel button that the screens, the ads and the logout ask through. Callers reach it directly
 * and as SocialActions2.instance.
 */
class SocialActions2 {

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    /** The answer to sending or editing a post: saved, or failed, refused by the server, or not allowed. */
    interface PostEditListener {
        fun onPostSaved(post: BourseApi.Chat)
        fun onFailure() {}
        fun onRequestDenied(message: String) {}
        fun onEditForbidden(message: String) {}
    }

    /** The check of a text before it is sent: the text to send, or why not. */
    interface PostValidationListener {
        fun onSuccess(text: String)
        fun onWarning(message: String)
        fun onLoginRequired(message: String)
        fun onError(message: String)
    }

    interface PostAddedListener {
        fun onPostAdded(post: BourseApi.Chat)
    }

    interface CommentAddedListener {
        fun onCommentAdded(comment: BourseApi.Chat)
    }

    interface PositionListener {
        fun onPositionSelected(position: Int)
    }

    interface PostClickListener {
        fun onPostClicked(post: BourseApi.Chat, position: Int)
    }

    /** A long press on a post's preview starts (onVoteDown) and ends (onVoteUp). */
    interface PostVoteListener {
        fun onVoteUp(post: BourseApi.Chat, position: Int)
        fun onVoteDown(post: BourseApi.Chat, position: Int)
    }

    /** The feed was pulled to refresh. */
    interface ActionListener {
        fun onAccepted()
    }

    interface ActionCallback {
        fun onSuccess()
        fun onError(message: String)
    }

    companion object {
        @JvmField
        val instance: Companion = this

        /** Either button closes the dialog before its listener method runs. */
        fun showConfirmDialog(
            context: Context,
            title: String,
            message: String,
            confirmText: String,
            cancelText: String,
            listener: ConfirmListener,
            cancelable: Boolean = true
        ) {
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogSocialConfirmBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(binding.root)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.setCancelable(cancelable)
            Helpers.applyFontToViewGroup(binding.constraintLayout, false)
            binding.txtTitle.text = title
            binding.txtMessage.text = message
            binding.btnConfirm.text = confirmText
            binding.btnCancel.text = cancelText
            binding.btnConfirm.setOnClickListener {
                dialog.dismiss()
                listener.onConfirm()
            }
            binding.btnCancel.setOnClickListener {
                dialog.dismiss()
                listener.onCancel()
            }
            if (context !is Activity || !context.isFinishing) {
                dialog.show()
            }
        }
    }
}
