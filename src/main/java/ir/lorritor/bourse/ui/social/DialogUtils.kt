package ir.lorritor.bourse.ui.social

import android.app.Activity
import android.app.Dialog
import android.view.Window
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.DialogSocialConfirmBinding

/** A question with a confirm and a cancel button (dialog_social_confirm). */
object DialogUtils {

    interface ConfirmListener {
        fun onConfirm()
        fun onCancel()
    }

    /** Either button closes the dialog before its listener method runs. */
    fun showConfirmDialog(
        activity: Activity,
        title: String,
        message: String,
        confirmText: String,
        cancelText: String,
        listener: ConfirmListener
    ) {
        val dialog = Dialog(activity, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogSocialConfirmBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(false)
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
        if (!activity.isFinishing) {
            dialog.show()
        }
    }
}
