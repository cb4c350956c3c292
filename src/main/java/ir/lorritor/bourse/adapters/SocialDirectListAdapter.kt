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
import ir.lorritor.bourse.ui.social.SocialActions
import ir.tapsell.plus.gx
import ir.tapsell.plus.ni0
import ir.tapsell.plus.yu

import java.util.ArrayList

/**
 * Binds direct-message rows; DeleteDialogListener removes entries from myDataset in place, so
 * getItemCount always reflects deletions.
 */
class SocialDirectListAdapter(
    val myDataset: ArrayList<yu.k>,
    private val navController: NavController,
    private val hideDate: Boolean = false
) : RecyclerView.Adapter<SocialDirectListAdapter.BuySignalViewHolder>() {
    /**
     * Set in onCreateViewHolder, which always runs before a holder is bound, so binding can use
     * it.
     */
    private lateinit var context: Context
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
     * The request is enqueued asynchronously and handed to DeleteCallback; the local row does not
     * wait on its result.
     */
    fun deleteDirectList(userId: String) {
        val socialApi: yu =
            RetrofitClient.factory.createService(
                yu::class.java,
                AppState.socialUrl
            )
        socialApi.c(userId).enqueue(DirectListDeleteCallback())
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

        // Recycled holders keep their old image, so the placeholder is set explicitly when nothing
        // is loaded.
        if (item.l().isNullOrBlank())
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        else
            Picasso.get().load(item.l()).into(holder.imgAvatar)

        holder.txtUsername.text = item.u()
        // Both branches are set because a recycled row may still show the previous item's state.
        if (item.t())
            holder.imgVerified.visibility = View.VISIBLE
        else
            holder.imgVerified.visibility = View.GONE

        if (item.l().isNullOrBlank())
            holder.imgAvatar.setImageResource(R.drawable.social_account_circle)
        else {
            val creator: RequestCreator = Picasso.get().load(item.l())
            gx.d(context, R.drawable.social_account_circle, creator).transform(ni0(0))
                .into(holder.imgAvatar)
        }

        holder.txtMessage.text = item.o()

        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        holder.imgStatus.visibility = View.INVISIBLE
        if (item.v())
            holder.imgNew.visibility = View.VISIBLE
        else
            holder.imgNew.visibility = View.GONE

        holder.txtDate.text = Helpers.Factory.formatRelativeDate(item.n())

        holder.txtUsername.requestLayout()

        // This destination gets the id under "user_id", the direct screen below under "id"; each
        // key must match what its destination reads.
        holder.imgAvatar.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", item.u())
            bundle.putString("user_id", item.s())
            bundle.putString("username", item.u())
            bundle.putBoolean("user_verified", item.t())
            navController.navigate(
                R.id.navigation_social_profile,
                bundle
            )
        }

        holder.container.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", item.u())
            bundle.putString("id", item.s())
            bundle.putString("username", item.u())
            bundle.putBoolean("user_verified", item.t())
            bundle.putInt("relation", item.q())
            bundle.putString("avatar", item.l())
            navController.navigate(R.id.navigation_social_direct, bundle)
        }

        // position is captured at bind time; rebinding after a removal refreshes it.
        holder.container.setOnLongClickListener {
            val msg ="آیا از حذف پیام\u200Cهای \"" + item.u() +"\" مطمئن هستید؟"

            SocialActions.showConfirmDialog(
                context,
                "حذف پیام",
                msg,
                "حذف پیام",
                "انصراف",
                DeleteDialogListener(position, this, item)
            )

            // Returning true consumes the long press, so the container's click does not also fire.
            true
        }

        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup, false)
    }
}
