/*
 * RecyclerView adapter that shows a list of direct-message conversations with navigation and
 * delete actions. onBindViewHolder fills each row with avatar, name, verified badge, last text,
 * new marker and relative date. Taps navigate to the profile or chat screen. Long clicks lead to
 * confirmDelete, whose dialog hands a DeleteDialogListener back to this adapter. On confirm, that
 * listener calls deleteDirectList and edits myDataset in place. The context field is set only in
 * onCreateViewHolder, so binding and confirmDelete depend on a holder having been created first.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.CircleTransformation
import ir.tapsell.plus.SocialApi

import java.util.ArrayList
import ir.tapsell.plus.AdapterLongClickListener

/**
 * myDataset is public and mutable because DeleteDialogListener removes rows from it directly
 * before notifying this adapter.
 */
class SocialDirectListAdapter(
    val myDataset: ArrayList<SocialApi.SocialDirectList>,
    private val navController: NavController,
    private val hideDate: Boolean = false
) : RecyclerView.Adapter<SocialDirectListAdapter.BuySignalViewHolder>() {
    /**
     * Read by the placeholder setup in onBindViewHolder and by confirmDelete's dialog; it throws
     * if either runs before onCreateViewHolder.
     */
    private lateinit var context: Context
    /**
     * Caches the row's child views once per holder, so rebinding does no findViewById lookups.
     */
    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
        var txtUsername: TextView = itemView.findViewById(R.id.txt_username)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var imgVerified: ImageView = itemView.findViewById(R.id.img_verified)
        var txtMessage: TextView = itemView.findViewById(R.id.txt_message)
        var imgStatus: ImageView = itemView.findViewById(R.id.img_status)
        var imgNew: ImageView = itemView.findViewById(R.id.img_new)
    }

    /**
     * Builds a new SocialApi service on every call and enqueues the delete asynchronously. The
     * callback ignores the result, so the caller removes the row without waiting for the server.
     */
    fun deleteDirectList(userId: String) {
        val socialApi: SocialApi =
            RetrofitClient.factory.createService(
                SocialApi::class.java,
                AppState.socialUrl
            )
        socialApi.deleteChat(userId).enqueue(DirectListDeleteCallback())
    }

    override fun getItemCount() = myDataset.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuySignalViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.social_direct_list_row, parent, false)

        return BuySignalViewHolder(view)
    }


    override fun onBindViewHolder(
        holder: BuySignalViewHolder,
        position: Int
    ) {
        val item = myDataset[position]

        if (item.getFullAvatarUrl().isNullOrBlank())
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        else
            Picasso.get().load(item.getFullAvatarUrl()).into(holder.imgAvatar)

        holder.txtUsername.text = item.username
        if (item.user_verified)
            holder.imgVerified.visibility = View.VISIBLE
        else
            holder.imgVerified.visibility = View.GONE

        // A null or blank URL shows the account-circle drawable directly. Otherwise the image is
        // cropped to a circle, with that drawable as placeholder while loading.
        if (item.getFullAvatarUrl().isNullOrBlank())
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        else {
            val creator: RequestCreator = Picasso.get().load(item.getFullAvatarUrl())
            ScreenHelpers.setPlaceholderFromResource(context, R.drawable.social_account_circle, creator).transform(CircleTransformation(0))
                .into(holder.imgAvatar)
        }

        holder.txtMessage.text = item.last_text

        // The status icon is always hidden, but it keeps its layout space because INVISIBLE is
        // used rather than GONE.
        holder.imgStatus.visibility = View.INVISIBLE
        if (item.is_new)
            holder.imgNew.visibility = View.VISIBLE
        else
            holder.imgNew.visibility = View.GONE

        holder.txtDate.text = Helpers.Factory.formatRelativeDate(item.getLastDate())

        holder.txtUsername.requestLayout()

        // An avatar tap opens the profile screen, passing the user id under the "user_id" key.
        holder.imgAvatar.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", item.username)
            bundle.putString("user_id", item.user)
            bundle.putString("username", item.username)
            bundle.putBoolean("user_verified", item.user_verified)
            navController.navigate(
                R.id.navigation_social_profile,
                bundle
            )
        }

        // A row tap opens the chat screen. Here the user id goes under "id" instead, along with
        // relation and avatar URL.
        holder.container.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", item.username)
            bundle.putString("id", item.user)
            bundle.putString("username", item.username)
            bundle.putBoolean("user_verified", item.user_verified)
            bundle.putInt("relation", item.relation_id)
            bundle.putString("avatar", item.getFullAvatarUrl())
            navController.navigate(R.id.navigation_social_direct, bundle)
        }

        // The bind-time position is captured. After a delete, notifyItemRangeChanged rebinds the
        // following rows, so their captured positions shift down to match.
        holder.container.setOnLongClickListener(AdapterLongClickListener(position, this, item))

        // Fonts are reapplied on every bind, since recycled views may come from any earlier row.
        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup, false)
    }

    companion object {
        @JvmStatic
        fun confirmDelete(item: SocialApi.SocialDirectList, adapter: SocialDirectListAdapter, position: Int, view: View): Boolean {
            // Running inside with(adapter) lets context resolve to the adapter's private field,
            // which the companion is allowed to read.
            return with(adapter) {
                val msg ="آیا از حذف پیام\u200Cهای \"" + item.username +"\" مطمئن هستید؟"

                SocialActions2.showConfirmDialog(
                    context,
                    "حذف پیام",
                    msg,
                    "حذف پیام",
                    "انصراف",
                    DeleteDialogListener(position, this, item)
                )

                true
            }
        }
    }
}
