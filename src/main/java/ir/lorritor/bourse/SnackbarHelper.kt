package ir.lorritor.bourse

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * The app's messages at the bottom of a screen: errors in red, warnings in orange, successes in
 * green, plain messages in the default colours, each in the app's Persian font. Callers reach it
 * directly and through SnackbarHelper.messenger.
 */
class SnackbarHelper {
    companion object {
        @JvmField
        val messenger: Companion = this

        private fun make(view: View, message: String, duration: Int, color: Int?): Snackbar {
            val snackbar = Snackbar.make(view, message, duration)
            if (color != null) {
                snackbar.view.setBackgroundColor(color)
            }
            val text = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            if (text != null) {
                text.setTextColor(if (color != null) Color.WHITE else snackbar.context.getColor(R.color.colorWhite))
                text.maxLines = 5
                try {
                    text.typeface = App.fontPersian
                } catch (_: UninitializedPropertyAccessException) {
                }
            }
            return snackbar
        }

        private val RED = Color.parseColor("#C62828")
        private val ORANGE = Color.parseColor("#EF6C00")
        private val GREEN = Color.parseColor("#2E7D32")

        fun showErrorLong(view: View, message: String) = make(view, message, Snackbar.LENGTH_LONG, RED).show()

        fun showErrorShort(view: View, message: String) = make(view, message, Snackbar.LENGTH_SHORT, RED).show()

        fun showError(view: View, message: String) = showErrorLong(view, message)

        fun showWarningLong(view: View, message: String) = make(view, message, Snackbar.LENGTH_LONG, ORANGE).show()

        fun showWarningShort(view: View, message: String) = make(view, message, Snackbar.LENGTH_SHORT, ORANGE).show()

        fun showWarning(view: View, message: String) = showWarningLong(view, message)

        fun showSuccess(view: View, message: String) = make(view, message, Snackbar.LENGTH_LONG, GREEN).show()

        /** A success message with a button; without a button text it is a plain success message. */
        fun showSuccessAction(view: View, message: String, actionText: String? = null, action: View.OnClickListener? = null) {
            val snackbar = make(view, message, Snackbar.LENGTH_LONG, GREEN)
            if (actionText != null) {
                snackbar.setAction(actionText, action ?: View.OnClickListener { })
                snackbar.setActionTextColor(Color.WHITE)
            }
            snackbar.show()
        }

        fun showInfoShort(view: View, message: String) = make(view, message, Snackbar.LENGTH_SHORT, null).show()

        fun showMessage(view: View, message: String) = make(view, message, Snackbar.LENGTH_LONG, null).show()
    }
}
