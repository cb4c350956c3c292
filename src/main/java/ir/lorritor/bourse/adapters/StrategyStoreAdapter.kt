/*
 * Binds a list of shared trading strategies into store cards for a RecyclerView, and sends a card
 * tap to the strategy details screen. Each card shows the name, a sale or free label with price,
 * rating and voter count, author, relative creation time, run count, buy and sell condition
 * counts, and an optional efficiency percentage. Every card comes from one row layout. Unless
 * isMore is set, each card's width is fixed relative to the screen. Taps go through a
 * ClickDispatcher3 built from the adapter and the item, and openDetails passes the instrument name
 * and the item's share code to the navigation controller.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.ui.filtermodel.FilterModelDialogs
import java.util.ArrayList
import kotlin.math.roundToInt

class StrategyStoreAdapter(
    private val myDataset: ArrayList<CallStrategy.StrategyShare>,
    private val root: View,
    private val navController: NavController,
    private val instrumentName: String,
    private val isNew: Boolean = false,
    private val isPopular: Boolean = false,
    private val isFrequent: Boolean = false,
    private val isEfficient: Boolean = false,
    private val isMore: Boolean = false
) : RecyclerView.Adapter<StrategyStoreAdapter.StrategyViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so onBindViewHolder depends on a view holder
     * having been created first; it supplies the screen width and the colors.
     */
    private lateinit var context: Context

    inner class StrategyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtFilterName: TextView
        var txtPrice: TextView
        var txtLikes: TextView
        var txtRaters: TextView
        var txtUsername: TextView
        var txtDate: TextView
        var txtRunCount: TextView
        var txtConditionsCount: TextView
        var container: MaterialCardView
        var linearEfficiency: LinearLayout?
        var txtEfficiency: TextView?

        init {
            txtFilterName = itemView.findViewById(R.id.txt_filter_name)
            txtPrice = itemView.findViewById(R.id.txt_price)
            txtLikes = itemView.findViewById(R.id.txt_likes)
            txtRaters = itemView.findViewById(R.id.txt_raters)
            txtUsername = itemView.findViewById(R.id.txt_username)
            txtDate = itemView.findViewById(R.id.txt_date)
            txtRunCount = itemView.findViewById(R.id.txt_run_count)
            txtConditionsCount = itemView.findViewById(R.id.txt_conditions_count)
            container = itemView.findViewById(R.id.container)
            // Both efficiency views are looked up as nullable, but onBindViewHolder dereferences
            // them with !!, so the row layout must contain them.
            linearEfficiency = itemView.findViewById(R.id.linear_efficiency)
            txtEfficiency = itemView.findViewById(R.id.txt_efficiency)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyViewHolder {
        context = parent.context

        val inflatedView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.strategy_store_more_row, parent, false)

        return StrategyViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return myDataset?.size ?: 0
    }

    override fun onBindViewHolder(holder: StrategyViewHolder, position: Int) {
        val k1 = myDataset[position]
        if (!isMore) {
            // Outside the more list, cards take 92% of the screen width, rounded, and wrap their
            // height: on a 1080-pixel screen, 0.92 × 1080 = 993.6, which gives 994 pixels.
            val strategyLayoutWidth = (0.92 * context.resources.displayMetrics.widthPixels).roundToInt()
            val strategyLayoutParams = FrameLayout.LayoutParams(strategyLayoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            holder.container.layoutParams = strategyLayoutParams
        }

        holder.txtFilterName.text = k1.name
        // Any positive price marks the item for sale; zero or below marks it free.
        if (k1.price > 0)
            holder.txtPrice.text = "فروشی"
        else
            holder.txtPrice.text = "رایگان"

        // A rate of zero or less shows a dash instead of a number.
        if (k1.rate > 0)
            holder.txtLikes.text = k1.rate.toString()
        else
            holder.txtLikes.text = "-"

        holder.txtDate.text = Helpers.timeAgo(k1.created_date)
        holder.txtRunCount.text =
            "${k1.runs?.toInt()?.let { FilterModelDialogs.formatCount(it) }} اجرا"

        // The listener holds this adapter and the bound item, so each rebind of a recycled card
        // replaces its previous target.
        holder.container.setOnClickListener(ClickDispatcher3(29, this, k1))

        holder.txtUsername.text = k1.username
        holder.txtConditionsCount.text =
            "${k1.buy_filters.size} شرط خرید ${k1.sell_filters.size} شرط فروش"

        // For priced items, this replaces the sale label set above with the amount formatted by
        // Helpers.formatNumber.
        if (k1.price > 0)
            holder.txtPrice.text = "${Helpers.formatNumber(k1.price)} تومان\u0621"

        // When nobody has rated, the voter count is hidden with GONE rather than blanked, so it
        // takes no space.
        if (k1.raters > 0) {
            holder.txtRaters.text = "(${k1.raters} رای)"
            holder.txtRaters.visibility = View.VISIBLE
        } else {
            holder.txtRaters.visibility = View.GONE
        }

        // Efficiency
        if (k1.efficiency != null) {
            // The value gets a percent sign in front, and its sign picks the color: above zero is
            // green, below zero is red, and exactly zero uses the primary label color, so -3 shows
            // red.
            holder.txtEfficiency!!.text = "%${k1.efficiency!!}"

            if (k1.efficiency!! > 0.0)
                holder.txtEfficiency!!.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            else if (k1.efficiency!! < 0.0)
                holder.txtEfficiency!!.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            else
                holder.txtEfficiency!!.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))

            holder.linearEfficiency!!.visibility = View.VISIBLE
        } else {
            // A null efficiency hides the whole row, so a recycled card never shows another item's
            // value.
            holder.linearEfficiency!!.visibility = View.GONE
        }

        Helpers.applyFontToViewGroup(holder.container as ViewGroup, false)
        Helpers.applyLightFontToView(holder.txtFilterName)
    }

    private fun openDetails(
        k1: CallStrategy.StrategyShare,
        it: View
    ) {
        val bundle = Bundle()
        // The details screen gets the instrument name given to this adapter and the item's share
        // code, under the keys "instrument_name" and "code".
        bundle.putString("instrument_name", instrumentName)
        bundle.putString("code", k1.share_code)
        navController.navigate(R.id.navigation_strategy_details, bundle)
    }

    companion object {
        // A card's tap opens its details (also run by ClickDispatcher3's default kind).
        fun navigateToDetails(adapter: StrategyStoreAdapter, k1: CallStrategy.StrategyShare, view: View) {
            adapter.openDetails(k1, view)
        }
    }
}
