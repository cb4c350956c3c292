/*
 * Handles clicks on the chat screen through two listeners nested in ChatFragment, each of which
 * runs one branch picked by the integer kind it was built with and casts self to the type that
 * branch needs. ChatFragmentClickListener hides the education message panel, reloads messages,
 * closes the reply bar or the full view, or sends the typed text. Sending hides the keyboard,
 * checks the session token and any suspension, tidies and checks the text, then picks one of four
 * fragment calls from replyToId, messageId and educationId. ChatFragmentCropListener either
 * dismisses a c or opens CropImageActivity for a result.
 */
package ir.lorritor.bourse.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Session
import ir.lorritor.bourse.ToastHelper
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.text.ParseException
import y.c.a.c.s.c
import com.theartofdev.edmodo.cropper.CropImageOptions

class ChatFragment : Fragment() {
    /**
     * For kinds 0, 1, 3 and 4 a self that is not a ChatFragment throws ClassCastException, and any
     * kind outside 0..4 throws.
     */
    class ChatFragmentClickListener(val kind: Int, val self: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0 -> (self as ChatFragment).rootView.findViewById<LinearLayout>(R.id.linear_users_education_message).visibility = View.GONE
                1 -> (self as ChatFragment).reloadMessages()
                2 -> {
                    // Any failure while sending is silently ignored.
                    try {
                        val fragment = self as ChatFragment
                        val activity = fragment.context as Activity
                        // The keyboard is hidden before any check, so it closes even when the send
                        // is then refused.
                        val inputMethodManager: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(fragment.rootView.windowToken, 0)

                        val userToken = Session.user?.token

                        // A null or blank token means not signed in: the register destination id
                        // is handed over, a toast is shown, and the text is never read.
                        if (userToken == null || userToken.isBlank()) {
                            w.a.a.b.a.C(fragment).g(R.id.navigation_register, null, null)
                            ToastHelper.toast(fragment.rootView, "برای ثبت نظر باید ثبت نام کنید")
                            return
                        }
                        else {
                            // A suspended user may not post until the suspension ends.
                            val suspended = Session.suspension
                            // Both the suspension and its end time must be set; otherwise posting
                            // goes on unchecked.
                            if (suspended != null && suspended.suspendedUntil != null) {

                                val localTimeElement = Session.currentDate()
                                val suspendedAt = suspended.suspendedUntil ?: throw NullPointerException()
                                var suspendedAtPersian: String
                                try {
                                    // This formatted text is only used in the warning toast; a
                                    // ParseException falls back to empty text instead of stopping
                                    // the send.
                                    suspendedAtPersian = PersianDateFormat("y/m/d H:i").format(PersianDate(suspendedAt))
                                } catch (ignored: ParseException) {
                                    suspendedAtPersian = ""
                                }
                                val suspendedTillDate = suspended.suspendedUntil ?: throw NullPointerException()
                                // Posting is blocked only while the end time is still later than
                                // Session.currentDate(); an expired suspension falls through to
                                // sending.
                                if (suspendedTillDate > localTimeElement) {
                                    ToastHelper.show(fragment.rootView, "شما به دلیل تخلف تا $suspendedAtPersian مجاز به ارسال نظر نمی\u200cباشید!", ToastHelper.ToastType.ERROR, 0)
                                    return
                                }
                            }
                        }

                        val editTextStr: Editable = fragment.rootView.findViewById<EditText>(R.id.edit_text).text
                        val editText: String = editTextStr.toString().trim()
                        var normalizedResponse = editText
                        // One replace pass can leave a new run, so it loops: five newlines become
                        // 4, then 3, then 2.
                        while (normalizedResponse.contains("\n\n\n")) {
                            normalizedResponse = normalizedResponse.replace("\n\n\n", "\n\n")
                        }
                        // Runs of three or more spaces shrink the same way, down to exactly two.
                        while (normalizedResponse.contains("   ")) {
                            normalizedResponse = normalizedResponse.replace("   ", "  ")
                        }
                        // The text was trimmed first, so input made only of whitespace ends up
                        // empty here.
                        if (normalizedResponse.isEmpty()) {
                            ToastHelper.warn(fragment.rootView, "نظر خود را وارد نکرده اید!")
                            return
                        }
                        val textLength = normalizedResponse.length
                        // Length is counted after collapsing, so a text that only shrinks under
                        // 2000 by collapsing passes; exactly 2000 is accepted.
                        if (textLength > 2000) {
                            ToastHelper.warn(fragment.rootView, "نظر حداکثر باید 2000 کاراکتر باشد!")
                            return
                        }
                        // Neither id set sends a new chat, messageId alone sends a reply,
                        // replyToId with educationId reports, and replyToId without educationId
                        // edits.
                        if (fragment.replyToId == null && fragment.messageId == null) {
                            fragment.sendChat(normalizedResponse)
                            return
                        } else if (fragment.replyToId == null && fragment.messageId != null) {
                            fragment.sendReply(normalizedResponse)
                            return
                        } else if (fragment.replyToId != null && fragment.educationId != null) {
                            fragment.reportMessage(fragment.replyToId, normalizedResponse)
                            return
                        }
                        fragment.editMessage(fragment.replyToId, normalizedResponse)
                    } catch (e: Exception) {
                    }
                }
                3 -> {
                    val fragment = self as ChatFragment
                    // With messageId cleared, a later send without replyToId goes to sendChat
                    // instead of sendReply.
                    fragment.messageId = null
                    fragment.parentId = null
                    fragment.rootView.findViewById<RelativeLayout>(R.id.relative_reply).visibility = View.GONE
                    // In the users-education mode the insert bar is hidden together with the reply
                    // bar.
                    if (fragment.usersEducation) {
                        fragment.rootView.findViewById<LinearLayout>(R.id.linear_insert_chat).visibility = View.GONE
                    }
                }
                4 -> {
                    (self as ChatFragment).rootView.findViewById<RelativeLayout>(R.id.relative_full).visibility = View.GONE
                    // Closing the full view turns pull-to-refresh back on.
                    self.rootView.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isEnabled = true
                }
                else -> throw NullPointerException()
            }
            return
        }
    }

    /**
     * Kind 0 expects self to be a c and kind 1 a ChatFragment; any other kind throws.
     */
    class ChatFragmentCropListener(val kind: Int, val self: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0 -> (self as c).dismiss()
                1 -> {
                    val cropOptions: CropImageOptions = CropImageOptions()
                    cropOptions.activityTitle = "انتخاب تصویر"
                    cropOptions.cropMenuCropButtonTitle = "تایید"
                    // The cropped output is scaled to fit inside 1000 by 1000.
                    cropOptions.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
                    cropOptions.outputRequestWidth = 1000
                    cropOptions.outputRequestHeight = 1000
                    val context = (self as ChatFragment).requireContext()
                    // Options are validated before they go into the intent, so bad values fail
                    // here rather than inside the crop activity.
                    cropOptions.validate()
                    val x: Int = 203
                    val intent: Intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle: Bundle = Bundle()
                    // The source is left null, so no image URI is handed to the crop activity.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    // 203 is the request code, so the crop result comes back to this fragment's
                    // onActivityResult under 203.
                    self.startActivityForResult(intent, x)
                }
                else -> throw NullPointerException()
            }
            return
        }
    }
}
