/*
 * Closes the popup menu for a chat row and runs the action matching the chosen item's id: open the
 * author, copy the text, report, edit or share.
 */
package ir.lorritor.bourse.adapters

import androidx.fragment.app.FragmentActivity
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.ui.chat.ChatFragment
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.social.SocialReportBottomSheetFragment
import ir.tapsell.plus.PopupMenuItem
import ir.tapsell.plus.PopupMenuWindow

/**
 * Handles category selection through a listener callback interface.
 */
class CategorySelectedListener(
    private val dialog: PopupMenuWindow,
    private val holder: SocialAdapter.ChatViewHolder,
    private val adapter: SocialAdapter,
    private val chat: BourseApi.Chat
) : SocialCategoryDropdownAdapter.OnCategorySelectedListener {
    override fun onCategorySelected(position: Int, model: PopupMenuItem?) {
        // The menu is dismissed before the switch, so it also closes when the model is null or its
        // id matches no branch, in which case nothing else happens.
        dialog.dismiss()
        when (model?.id) {
            // Reuses the username row's own click handler, so opening the author behaves the same
            // as tapping the name.
            0 -> holder.linearUsername.performClick()
            1 -> SocialActions2.copyToClipboard(adapter.context, chat.getPlainText())
            2 -> {
                val communityReportBottomSheetFragment =
                    SocialReportBottomSheetFragment(chat.id, chat.hasPost(), adapter.root)
                communityReportBottomSheetFragment.show(
                    (adapter.context as FragmentActivity).supportFragmentManager,
                    communityReportBottomSheetFragment.tag
                )
            }

            3 -> {
                // A post older than the one-hour window only shows the error and returns, so the
                // edit listener is never reached.
                if (!SocialActions2.isWithinOneHour(chat.getTimeAsDate())) {
                    SnackbarHelper.messenger.showErrorLong(
                        adapter.root,
                        ChatFragment.editForbiddenMessage
                    )
                    return
                }
                val listener = adapter.postEditListener
                // If no edit listener is set, choosing edit does nothing.
                listener?.onPostAdded(chat)
            }

            4 -> SocialActions2.shareText(
                adapter.context, chat.getPlainText(),
                chat.image, ErrorSnackbarCallback(adapter)
            )
        }
    }
}
