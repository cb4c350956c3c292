/*
 * Lists users from the given results, each with a name and a verified badge, and opens a personal
 * chat screen when a row is tapped. onCreateViewHolder inflates each row, and onBindViewHolder
 * fills it and attaches a listener built with code 24, the row's data and this adapter.
 * onItemClick then reads the adapter's NavController to navigate.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi

import java.util.ArrayList

class FollowUserAdapter(
    private val myDataset: ArrayList<BourseApi.FollowUsersResult>,
    private val navController: NavController
) : RecyclerView.Adapter<FollowUserAdapter.BuySignalViewHolder>() {

    private lateinit var context: Context

    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtUsername: TextView = itemView.findViewById(R.id.txt_username)
        var imgVerified: ImageView = itemView.findViewById(R.id.img_verified)
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val dataset = myDataset[position]

        holder.txtUsername.text =  dataset.username
        // GONE removes the badge from layout instead of leaving empty space. Both branches are set
        // because holders are reused between rows.
        holder.imgVerified.visibility = if(dataset.verified) VISIBLE else GONE
        // Asks for a new layout pass after the name text and the badge visibility have changed.
        holder.txtUsername.requestLayout()

        // Code 24, this row's data and this adapter match the arguments onItemClick takes.
        holder.container.setOnClickListener(ClickDispatcher7(24, dataset, this))

        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        context = parent.context
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.follow_user_row, parent, false)
        return BuySignalViewHolder(adapterLayout)
    }

    companion object {
        // A user's tap (ClickDispatcher7 case 24).
        @JvmStatic
        fun onItemClick(dataset: BourseApi.FollowUsersResult, adapter: FollowUserAdapter, view: View) {
            val bundle = Bundle()
            bundle.putString("id", "")
            // The username doubles as the destination's title.
            bundle.putString("title", dataset.username)
            // The same id is passed under both keys.
            bundle.putString("show_user_id", dataset.id)
            bundle.putString("show_user_personal_id", dataset.id)
            // The function is static, so it reaches the NavController given to the constructor
            // through the adapter argument.
            adapter.navController.navigate(
                R.id.navigation_chat_personal_tabs,
                bundle
            )
        }
    }
}
