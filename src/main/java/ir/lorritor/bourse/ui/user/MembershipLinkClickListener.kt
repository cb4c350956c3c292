/*
 * Opens a payment link chosen in a bottom sheet: the sheet is dismissed and the URL is launched as
 * a view intent through the fragment.
 */
package ir.lorritor.bourse.ui.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.LinkClickListener

class MembershipLinkClickListener(
    private val dialog: BottomSheetDialog,
    private val fragment: MembershipFragment
) : LinkClickListener {
    override fun onLinkClick(theView: View, position: Int, url: String) {
        try {
            dialog.dismiss()
            // open the payment page in a browser
            fragment.startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                1002
            )
        } catch (e: Exception) {
            // Any exception from dismissing or launching lands here, for example when no app can
            // open the URL, and the toast is shown only if the fragment still has a context.
            val context: Context? = fragment.getContext()
            if (context != null) {
                Helpers.showToast(
                    context, "مرورگری برای نمایش صفحه پرداخت نصب نیست!"
                )
            }
        }
    }
}
