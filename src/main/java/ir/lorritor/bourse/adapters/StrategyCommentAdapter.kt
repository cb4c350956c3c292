/*
 * Binds each chat in the list to a comment row that shows the username, the text and a formatted
 * time, and gives every row a click dispatcher. onCreateViewHolder inflates the rows and keeps the
 * parent's context, and onBindViewHolder fills them. The list is read by position and never
 * changed here.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.OnClickDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.BourseApi

import java.util.ArrayList

class StrategyCommentAdapter(private val myDataset: ArrayList<BourseApi.Chat>, private val navController: NavController)
    : RecyclerView.Adapter<StrategyCommentAdapter.BuySignalViewHolder>() {

    /**
     * Set in onCreateViewHolder. Because it is lateinit, reading it before the first row is
     * inflated throws.
     */
    private lateinit var context: Context

    /**
     * Looks up the row's four views once, when the row is inflated, so every later bind reuses
     * them.
     */
    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        var txtDescription: TextView = itemView.findViewById(R.id.txt_description)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
    }


    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val myChat = myDataset[position]

        holder.txtTitle.text = myChat.username
        holder.txtDescription.text = myChat.text
        // The time comes from getTimeAsDate and is passed through Helpers.formatDate with the
        // fixed pattern written here.
        holder.txtDate.text =  Helpers.formatDate(myChat.getTimeAsDate(), "y/m/d H:i")
        // Each of the three text views is asked to measure and lay out again, because a recycled
        // row may have held text of a different length at its last bind.
        holder.txtTitle.requestLayout()
        holder.txtDescription.requestLayout()
        holder.txtDate.requestLayout()

        // A new dispatcher is created on every bind and replaces the one a recycled row already
        // had.
        holder.container.setOnClickListener(OnClickDispatcher(12))
        // Runs on every bind, over the whole container, after all three texts are set.
        Helpers.applyFontToViewGroup(holder.container as ViewGroup)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        context = parent.context
        // create a new view
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.strategy_comment_row, parent, false)

        return BuySignalViewHolder(adapterLayout)
    }

    companion object {
        // A comment row takes taps without acting on them (OnClickDispatcher 12).
        @JvmStatic
        fun onCommentClick(view: View) {
        }
    }
}
