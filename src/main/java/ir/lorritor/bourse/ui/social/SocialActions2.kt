package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Window
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.DialogSocialConfirmBinding
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's shared actions: sending, editing and voting posts and comments of the social feed,
 * the check of a text before it is sent, copy and share, and the question dialog (dialog_social_confirm) with a confirm and a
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

        /** The post a screen hands to the post screen (navigation_social_post) before navigating. */
        var pendingPost: BourseApi.Chat? = null

        fun styleSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
            Helpers.styleSwipeRefresh(swipeRefreshLayout)
        }

        /** Membership types 1, 2 and 3 are bronze, silver and gold; the rest show the gold mark. */
        fun getMembershipIcon(membershipType: Int): Int {
            return when (membershipType) {
                1 -> R.drawable.bg_membership_bronze
                2 -> R.drawable.bg_membership_silver
                else -> R.drawable.bg_membership_gold
            }
        }

        /** A post or comment may be edited only within one hour of its time. */
        fun isWithinOneHour(date: Date): Boolean {
            return AppState.now().time - date.time < 60 * 60 * 1000
        }

        fun copyToClipboard(context: Context, text: String) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
            Helpers.showToast(context, "متن کپی شد")
        }

        /** Shares the text, with the image's address under it when there is one. */
        fun shareText(context: Context, text: String, imageUrl: String?, callback: ActionCallback) {
            try {
                val body = if (imageUrl.isNullOrBlank()) text else text + "\n" + imageUrl
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, body)
                context.startActivity(Intent.createChooser(intent, "اشتراک گذاری"))
                callback.onSuccess()
            } catch (e: Exception) {
                callback.onError("مشکلی در اشتراک گذاری به وجود آمد!")
            }
        }

        /**
         * The check before a post or comment is sent: a registered user, not blocked, and a text
         * that is neither empty nor longer than 2000 characters once blank runs are collapsed.
         */
        fun submitComment(input: String, listener: PostValidationListener) {
            if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
                listener.onLoginRequired("برای ثبت نظر باید ثبت نام کنید")
                return
            }
            val blockedUntil = AppState.tradingSession?.getBlockedUntilDate()
            if (blockedUntil != null && blockedUntil > AppState.now()) {
                val blockedDate = Helpers.formatDate(blockedUntil, "y/m/d H:i")
                listener.onWarning("شما به دلیل تخلف تا $blockedDate مجاز به ارسال نظر نمی‌باشید!")
                return
            }
            var text = input.trim()
            while (text.contains("\n\n\n")) {
                text = text.replace("\n\n\n", "\n\n")
            }
            while (text.contains("   ")) {
                text = text.replace("   ", "  ")
            }
            if (text.isEmpty() || text.all { it == '\u200C' }) {
                listener.onError("نظر خود را وارد نکرده اید!")
            } else if (text.length > 2000) {
                listener.onError("نظر حداکثر باید 2000 کاراکتر باشد!")
            } else {
                listener.onSuccess(text)
            }
        }

        internal fun api(): BourseApi = RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)

        /**
         * Sends a like (isDown false) or a dislike (isDown true) of a post, or of a comment when
         * isComment. changeVote turns the user's other vote into this one; removeVote takes this
         * vote back. The screens update their counts themselves, so the answer is not read.
         */
        fun sendVote(id: Int, isDown: Boolean, isComment: Boolean, changeVote: Boolean, removeVote: Boolean) {
            val api = api()
            val call = if (isComment) {
                when {
                    removeVote -> api.removeCommentVote("comment=$id".toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                    changeVote -> api.updateCommentVote(id, isDown)
                    else -> api.addCommentVote(id, isDown)
                }
            } else {
                when {
                    removeVote -> api.removePostVote("post=$id".toRequestBody("application/x-www-form-urlencoded".toMediaType()))
                    changeVote -> api.updatePostVote(id, isDown)
                    else -> api.addPostVote(id, isDown)
                }
            }
            call.enqueue(object : Callback<BourseApi.Result> {
                override fun onResponse(call: Call<BourseApi.Result>, response: Response<BourseApi.Result>) {
                    if (response.isSuccessful) Helpers.logEvent(if (isDown) "Social Dislike" else "Social Like")
                }

                override fun onFailure(call: Call<BourseApi.Result>, t: Throwable) {}
            })
        }

        /** Either button closes the dialog before its listener method runs. */
        fun showConfirmDialog(
            context: Context,
            title: String,
            message: String?,
            confirmText: String,
            cancelText: String?,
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
            // A null cancel text leaves only the confirm button.
            if (cancelText == null) binding.btnCancel.visibility = android.view.View.GONE
            else binding.btnCancel.text = cancelText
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
