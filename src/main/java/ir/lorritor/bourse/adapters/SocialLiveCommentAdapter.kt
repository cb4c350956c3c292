/*
 * Shows live-session comments as rows and turns a tap on a row into actions reported to a
 * CommentClickListener. onBindViewHolder fills each row from a ParsedRequestInfo: url is the
 * username, action is the avatar URL, method is the text, type is checked against the local
 * blocked set, and a timeout of 1 selects the blue text color. handleRowClick builds a popup menu
 * for the tapped row. When an item is chosen, the listener is told first and then the list updates
 * itself: delete and mic grant remove the row, and block toggles the row's blocked mark.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.PopupMenuItem
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.PopupMenuWindow
import ir.tapsell.plus.ParsedRequestInfo

import java.util.ArrayList
import java.util.HashSet

/**
 * Adapter for live-session comments. Tapping a row opens a popup menu with
 * delete, block/unblock and mic-access actions that are reported to the
 * [CommentClickListener].
 */
class SocialLiveCommentAdapter(private val myDataset: ArrayList<ParsedRequestInfo>, private val root: View, private val navController: NavController) :
    RecyclerView.Adapter<SocialLiveCommentAdapter.ChatViewHolder>() {

    /**
     * Assigned in onCreateViewHolder from the parent view, which runs before any bind. Binding and
     * the popup both read it.
     */
    private lateinit var context: Context

    /**
     * Callbacks for the actions chosen from a comment's popup menu.
     */
    interface CommentClickListener {
        fun onDeleteComment(comment: ParsedRequestInfo, position: Int)
        fun onPinComment(comment: ParsedRequestInfo, position: Int)
        fun onBlockToggled(comment: ParsedRequestInfo, position: Int)
        fun onGrantMicAccess(comment: ParsedRequestInfo, position: Int)
        /**
         * Queried each time a menu is built, so the block item's label follows the listener's
         * current state for that user id.
         */
        fun isUserBlocked(userId: String): Boolean
    }

    /**
     * While this is null, handleRowClick returns at once, so tapping a row does nothing.
     */
    private var commentClickListener: CommentClickListener? = null
    fun setCommentClickListener(listener: CommentClickListener?) {
        commentClickListener = listener
    }

    /** IDs of comments the owner has blocked. */
    private val blockedMsgIds = HashSet<Int>()

    override fun getItemCount(): Int = myDataset.size

    private var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView){
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtUsername: TextView = itemView.findViewById(R.id.txt_username)
        var imgVerified: ImageView = itemView.findViewById(R.id.img_verified)
        var linearUsername: LinearLayout = itemView.findViewById(R.id.linear_username)
        var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
        var txtText: TextView = itemView.findViewById(R.id.txt_text)
        // Shown for comments whose id is in blockedMsgIds.
        var txtBlocked: TextView = itemView.findViewById(R.id.txt_blocked)
    }

    /**
     * The click lambda captures this bind's item and position. Rows after a removal are rebound
     * through notifyItemRangeChanged, so their captured positions move down by one.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val current = myDataset[position]

        holder.txtUsername.text = current.url

        // A null or blank URL shows the default circle drawable. Otherwise Picasso loads the image
        // with that drawable as a placeholder and crops it to a circle.
        if (current.action.isNullOrBlank()) {
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        } else {
            val creator = Picasso.get().load(current.action)
            ScreenHelpers.setPlaceholderFromResource(context, R.drawable.social_account_circle, creator)
                .transform(CircleTransformation(0))
                .into(holder.imgAvatar)
        }

        holder.txtText.text = current.method

        // The mark is read only here. After a block toggle, notifyDataSetChanged rebinds every row
        // so the mark updates.
        holder.txtBlocked.visibility =
            if (blockedMsgIds.contains(current.type)) View.VISIBLE else View.GONE
        // A timeout of 1 also adds the mic-access item to this row's menu in handleRowClick.
        if (current.timeout == 1) {
            holder.txtText.setTextColor(ContextCompat.getColor(context, R.color.newUILabelBlue))
        } else {
            holder.txtText.setTextColor(ContextCompat.getColor(context, R.color.newUILabelSecondary))
        }

        holder.container.setOnClickListener {
            handleRowClick(current, holder, position, it)
        }

        // Runs on every bind, including rebinds of recycled rows.
        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        context = parent.context

        val chatView = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_live_comment_row, parent, false)
        return ChatViewHolder(chatView)
    }

    /**
     * Menu ids are 0 for delete, 2 for block and 3 for mic access. The delete item is always
     * added, and the other two are added only when their conditions below hold.
     */
    private fun handleRowClick(current: ParsedRequestInfo, holder: ChatViewHolder, position: Int, view: View) {
        val listener = commentClickListener ?: return
        // Popup menu anchored at the row's avatar.
        val menuItems = ArrayList<PopupMenuItem>()
        menuItems.add(
            PopupMenuItem(
                0,
                R.drawable.social_delete_black,
                "حذف پیام"
            )
        )
        // Comments posted by the current user get no block item.
        if (current.id != AppState.currentUser?.id!!) {
            menuItems.add(
                PopupMenuItem(
                    2,
                    R.drawable.social_block,
                    if (listener.isUserBlocked(current.id!!)) "رفع مسدودیت" else "مسدود کردن",
                    true
                )
            )
        }
        if (current.timeout == 1) {
            menuItems.add(
                PopupMenuItem(
                    3,
                    R.drawable.social_live_mic,
                    "اعطای دسترسی"
                )
            )
        }
        // The menu height grows by 50 for each item. For example, delete, block and mic give 3
        // items, so the height is 150 and the width stays 200.
        val popupMenu = PopupMenuWindow(
            context,
            holder.imgAvatar,
            200,
            50 * menuItems.size,
            menuItems
        )
        popupMenu.setOnItemSelectedListener(object :
            SocialCategoryDropdownAdapter.OnCategorySelectedListener {
            override fun onCategorySelected(pos: Int, category: PopupMenuItem?) {
                popupMenu.dismiss()
                when (category?.id) {
                    0 -> {
                        commentClickListener?.onDeleteComment(current, position)
                        // The listener has already received this index, before the item is removed
                        // from the list. notifyItemRangeChanged then rebinds the remaining rows
                        // from this index to the end, so their positions are correct again.
                        myDataset.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, myDataset.size)
                    }
                    1 -> {
                        commentClickListener?.onPinComment(current, position)
                    }
                    2 -> {
                        commentClickListener?.onBlockToggled(current, position)
                        // Toggles the mark using the comment's type: the first choice adds it and
                        // a second choice removes it.
                        if (blockedMsgIds.contains(current.type)) {
                            blockedMsgIds.remove(current.type)
                        } else {
                            blockedMsgIds.add(current.type)
                        }
                        notifyDataSetChanged()
                    }
                    3 -> {
                        commentClickListener?.onGrantMicAccess(current, position)
                        // A comment granted mic access leaves the list the same way a deleted
                        // comment does.
                        myDataset.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, myDataset.size)
                    }
                }
            }
        })
    }
}
