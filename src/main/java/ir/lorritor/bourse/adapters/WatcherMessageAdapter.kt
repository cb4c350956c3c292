/*
 * Lists watcher messages, showing each one's title, description and date in a row. The dataset
 * type allows nulls, but binding requires every bound entry to be non-null. The context used for
 * date formatting is captured in onCreateViewHolder, which RecyclerView runs before binding any
 * holder it creates, so the lateinit field is set before onBindViewHolder reads it.
 */
package ir.lorritor.bourse.adapters

import android.annotation.SuppressLint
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
import ir.tapsell.plus.WatcherMessageApi

class WatcherMessageAdapter(
    private val myDataset: ArrayList<WatcherMessageApi.WatcherMessage?>,
    private val navController: NavController
) :
    RecyclerView.Adapter<WatcherMessageAdapter.BuySignalViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {

        // A null entry at a bound position throws a NullPointerException here.
        val row = myDataset[position]!!

        holder.txtTitle.text = row.tseTitle
        holder.txtMessage.text = row.tseDesc
        // When toDate() returns null the row shows "-". Otherwise the date is formatted with the
        // context captured at view creation.
        if (row.toDate() == null) {
            holder.txtDate.text = "-"
        } else {
            holder.txtDate.text = Helpers.formatDateTimeSpannable(context, row.toDate()!!)
        }


        Helpers.applyBoldFontToViewGroup(holder.container)
        Helpers.applyBoldFontToView(holder.txtTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.watcher_message_row, parent, false)
        return BuySignalViewHolder(view)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    inner class BuySignalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        var txtMessage: TextView = itemView.findViewById(R.id.txt_message)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)

    }

    /**
     * Written in onCreateViewHolder and read only in onBindViewHolder.
     */
    private lateinit var context: Context

}
