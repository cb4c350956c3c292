/*
 * Opens a link chosen in the bottom sheet. It dismisses the sheet, then starts an ACTION_VIEW
 * intent for the URL through the fragment with request code 1002, so the result comes back to
 * CreditFragment. If anything throws, for example when no app can handle the intent, a toast is
 * shown while a context is attached.
 */
package ir.lorritor.bourse.ui.user

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.LinkClickListener

class UrlClickListener(
    private val dialog: BottomSheetDialog,
    private val creditFragment: CreditFragment
) : LinkClickListener {
    override fun onLinkClick(view: View, position: Int, url: String) {
        val fragment = creditFragment
        try {
            dialog.dismiss()
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.startActivityForResult(intent, 1002)
        } catch (error: Exception) {
            fragment.context?.let {
                Helpers.showToast(
                    it,
                    "مرورگری برای نمایش صفحه پرداخت نصب نیست!"
                )
            }
        }
    }
}
