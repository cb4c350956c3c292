/*
 * Compound input bar with a text field, a send button, a clear button, an optional attach button
 * and an action strip above it for reply, edit or attach. A text watcher keeps the send button
 * enabled only while the text is not blank, and actionType decides whether the edit-style icons
 * are used. setAction fills the strip and records the type. clearAction hides the strip, notifies
 * the delete-attach listener and resets the type. The host sets listeners through setSendListener,
 * setAttachListener and setDeleteAttachListener. Around a send it calls showSendingState, then
 * resetSendState or clearInput.
 */
package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import com.squareup.picasso.Picasso
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.SocialInsertTextBinding
import com.canhub.cropper.CropImageContractOptions

class SocialInsertTextComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
{
    /**
     * Inflated only in init.
     */
    private var binding: SocialInsertTextBinding? = null

    /**
     * Null means no action. It is set by setAction, reset by clearAction and read by the text
     * watcher to pick the edit icons.
     */
    private var actionType: ActionType? = null
    /**
     * Optional, and called on every clearAction, whether or not an image was attached.
     */
    private var deleteAttachListener: DeleteAttachListener? = null

    enum class ActionType
    {
        REPLY, EDIT, ATTACH
    }

    init
    {
        val inflater = LayoutInflater.from(context)
        this.binding = SocialInsertTextBinding.inflate(inflater, this, true)

        // Starts disabled because the field is empty and the watcher only reacts to later changes.
        this.binding!!.btnSend.isEnabled = false
        this.binding!!.editText.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int)
            {
            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int)
            {
                // if all characters are whitespace > true
                if (s.isNullOrBlank())
                {
                    binding!!.btnSend.isEnabled = false
                    binding!!.btnSend.setImageResource(R.drawable.social_send_disabled)
                    // The plain disabled icon is set first, and in edit mode the edit variant
                    // replaces it.
                    if (actionType == ActionType.EDIT) binding!!.btnSend.setImageResource(R.drawable.social_send_edit_disabled)
                    binding!!.imgClearText.visibility = View.INVISIBLE
                    return
                }
                binding!!.btnSend.isEnabled = true
                binding!!.btnSend.setImageResource(R.drawable.social_send)
                if (actionType == ActionType.EDIT) binding!!.btnSend.setImageResource(R.drawable.social_send_edit)
                binding!!.imgClearText.visibility = View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?)
            {
            }
        })
        // Clearing the text also drops any pending reply, edit or attachment.
        this.binding!!.imgClearText.setOnClickListener {
            this.clearInput()
            this.clearAction()
        }

        this.binding!!.imgDenyAction.setOnClickListener {
            this.clearInput()
            this.clearAction()
        }
    }

    /**
     * Throws if binding is null; init always sets it, so it is non-null once construction
     * finishes.
     */
    fun getBinding(): SocialInsertTextBinding
    {
        return binding!!
    }

    /**
     * The attach button stays hidden until this is called; a tap launches the cropper with options
     * built by Helpers.
     */
    fun setAttachListener(activityResult: ActivityResultLauncher<CropImageContractOptions>)
    {
        this.getBinding().imgAttach.setOnClickListener {
            activityResult.launch(Helpers.getObjectImageCropperOptions(this.context))
        }
        this.getBinding().imgAttach.visibility = View.VISIBLE
    }

    /**
     * Only shows the picked image; setAction(ATTACH) is needed to show the action strip.
     */
    fun setAttachImage(uri: Uri)
    {
        Picasso.get().load(uri).into(this.getBinding().imgAnalysis)
        this.getBinding().imgAnalysis.visibility = View.VISIBLE
    }

    fun setSendListener(listener: View.OnClickListener)
    {
        this.getBinding().btnSend.setOnClickListener(listener)
    }

    fun setDeleteAttachListener(listener: DeleteAttachListener)
    {
        this.deleteAttachListener = listener
    }

    /**
     * Blocks every input button and shows progress; resetSendState or clearInput must undo it.
     */
    fun showSendingState()
    {
        this.getBinding().btnSend.isEnabled = false
        // desable clear text
        this.getBinding().imgClearText.isEnabled = false
        // desable deny action
        this.getBinding().imgDenyAction.isEnabled = false
        // show ProgressBar
        this.getBinding().progressSend.visibility = View.VISIBLE
    }

    fun resetSendState()
    {
        // Re-enables send whatever the current text, and sets the plain send icon even in edit
        // mode.
        this.getBinding().btnSend.isEnabled = true
        // enable clear text
        this.getBinding().imgClearText.isEnabled = true
        // enable deny action
        this.getBinding().imgDenyAction.isEnabled = true
        // hide ProgressBar
        this.getBinding().progressSend.visibility = View.GONE
        this.getBinding().btnSend.setImageResource(R.drawable.social_send)
    }

    /**
     * With denyAction false, the current reply or edit strip is kept while the text is emptied.
     */
    fun clearInput(denyAction: Boolean = true)
    {
        // Clearing fires the text watcher with blank text before the explicit resets below.
        this.getBinding().editText.text?.clear()
        this.getBinding().btnSend.isEnabled = false
        // enable clear text
        this.getBinding().imgClearText.isEnabled = true
        // enable deny action
        this.getBinding().imgDenyAction.isEnabled = true
        // hide ProgressBar
        this.getBinding().progressSend.visibility = View.GONE
        this.getBinding().btnSend.setImageResource(R.drawable.social_send_disabled)

        if (denyAction) this.clearAction()
    }

    fun clearAction()
    {
        // Resource id 0 removes the attached preview image.
        this.getBinding().imgAnalysis.setImageResource(0)
        this.getBinding().constraintAction.visibility = View.GONE
        deleteAttachListener?.onDeleteAttach()
        // In edit mode the plain icon is restored to match the enabled state before actionType is
        // cleared.
        if (actionType == ActionType.EDIT) this.getBinding().btnSend.setImageResource(if (this.getBinding().btnSend.isEnabled) R.drawable.social_send else R.drawable.social_send_disabled)
        actionType = null
    }

    /**
     * The text argument means different things per type: the quoted comment for REPLY, the comment
     * to rewrite for EDIT, and for ATTACH an existing analysis, with blank meaning a fresh
     * attachment.
     */
    fun setAction(actionType: ActionType,
                  text: String = "",
                  username: String = "")
    {
        // Assigned before setText below, so the text watcher already sees EDIT when it fires.
        this.actionType = actionType
        this.getBinding().txtAction.visibility = View.VISIBLE
        this.getBinding().txtText.visibility = View.VISIBLE
        if (actionType == ActionType.REPLY)
        {
            this.getBinding().imgAction.setImageResource(R.drawable.social_reply_blue)
            this.getBinding().txtAction.text = "پاسخ به " + username
            this.getBinding().txtText.text = text
            this.getBinding().imgAnalysis.visibility = View.GONE
        }
        else if (actionType == ActionType.EDIT)
        {
            this.getBinding().imgAction.setImageResource(R.drawable.social_edit_blue)
            this.getBinding().txtAction.text = "ویرایش نظر"
            this.getBinding().editText.setText(text)
            this.getBinding().txtText.text = text
            this.getBinding().imgAnalysis.visibility = View.GONE
            this.getBinding().btnSend.setImageResource(R.drawable.social_send_edit)
        }
        else if (actionType == ActionType.ATTACH)
        {
            this.getBinding().imgAction.setImageResource(R.drawable.social_image_blue)
            // Blank text means a new attachment, so both labels are hidden and only the image
            // shows.
            if (text.isBlank())
            {
                this.getBinding().txtAction.visibility = View.GONE
                this.getBinding().txtText.visibility = View.GONE
            }
            else
            {
                // Non-blank text means an existing analysis is being edited, so it is loaded into
                // the input as well.
                this.getBinding().txtAction.text = "ویرایش تحلیل"
                this.getBinding().editText.setText(text)
                this.getBinding().txtText.text = text
            }
            this.getBinding().imgAnalysis.visibility = View.VISIBLE
        }

        this.getBinding().constraintAction.visibility = View.VISIBLE
    }

    /**
     * Returns the input with leading and trailing whitespace trimmed.
     */
    val text: String
        get() = this.getBinding().editText.text.toString().trim()

    fun setText(text: String)
    {
        this.getBinding().editText.setText(text)
    }

    fun setHint(text: String)
    {
        this.getBinding().editText.hint = text
    }

    fun showCommentHint()
    {
        this.getBinding().editText.hint = "ثبت نظر"
    }

    fun showKeyboard(activity: Activity?)
    {
        this.getBinding().editText.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as a non-explicit request after focusing the field.
        imm.showSoftInput(this.getBinding().editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Receives onDeleteAttach from every clearAction. isAttachRemovable defaults to false and is
     * never called in this class.
     */
    interface DeleteAttachListener
    {
        fun onDeleteAttach()

        fun isAttachRemovable(): Boolean
        {
            return false
        }
    }
}
