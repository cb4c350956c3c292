/*
 * Fills store cards, one per shared filter model in the given list. Each card shows the model's
 * name, a free or for-sale price label, rating, vote count, author, age, run count and condition
 * count. onCreateViewHolder inflates the row layout and stores the parent's context, which
 * onBindViewHolder then reads to size cards, so a holder must be created before it is bound. Each
 * card's click listener carries the row's data and this adapter, and onRowClick uses the adapter's
 * NavController to open the model's details screen with its share code.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.ui.filtermodel.FilterModelDialogs
import kotlin.math.roundToInt

import java.util.ArrayList

class FilterModelStoreAdapter(
    private val myDataset: ArrayList<CallFilterModel.FilterModelsShare>,
    private val root: View,
    private val navController: NavController,
    private val isNew:Boolean = false,
    private val isPopular: Boolean = false,
    private val isFrequent: Boolean = false,
    private val isBestSeller: Boolean = false,
    private val isMore: Boolean = false
) : RecyclerView.Adapter<FilterModelStoreAdapter.StrategyViewHolder>() {

    /**
     * Set in onCreateViewHolder; because it is lateinit, reading it before any holder has been
     * created would throw.
     */
    private lateinit var context: Context

    /**
     * Looks up the row views once per inflated layout, so rebinding a recycled holder only sets
     * text, visibility and listeners.
     */
    inner class StrategyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtFilterName: TextView = itemView.findViewById(R.id.txt_filter_name)
        var txtPrice: TextView = itemView.findViewById(R.id.txt_price)
        var txtLikes: TextView = itemView.findViewById(R.id.txt_likes)
        var txtRaters: TextView = itemView.findViewById(R.id.txt_raters)
        var txtUsername: TextView = itemView.findViewById(R.id.txt_username)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var txtRunCount: TextView = itemView.findViewById(R.id.txt_run_count)
        var txtConditionsCount: TextView = itemView.findViewById(R.id.txt_conditions_count)
        var container: MaterialCardView = itemView.findViewById(R.id.container)
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: StrategyViewHolder, position: Int) {
        val dataset = myDataset[position]

        // Outside the "more" list each card takes 92% of the screen width
        if(!isMore){
            val metrics = context.resources.displayMetrics
            val screenWidthRatio = 0.92
            // For example, a screen 1080 pixels wide gives 1080 × 0.92 = 993.6, rounded to 994
            // pixels, while the height still wraps the content.
            val width = (metrics.widthPixels * screenWidthRatio).roundToInt()

            val constraintParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
            holder.container.layoutParams = constraintParams
        }

        holder.txtFilterName.text = dataset.name
        // When the price is above zero, this first label is replaced further down by the formatted
        // amount, so it only stands until that later assignment.
        if(dataset.price > 0){
            holder.txtPrice.text = "فروشی"
        } else {
            holder.txtPrice.text = "رایگان"
        }
        // A rate of zero or below shows a dash instead of the number.
        if (dataset.rate > 0f) {
            holder.txtLikes.text = dataset.rate.toString()
        } else {
            holder.txtLikes.text = "-"
        }
        holder.txtDate.text =
            Helpers.Factory.timeAgo(dataset.created_date)

        // A null run count shows a dash; otherwise the value is converted with toInt and passed to
        // formatCount, and the fixed suffix is added in both cases.
        holder.txtRunCount.text =
            "${dataset.runs?.toInt()?.let { FilterModelDialogs.formatCount(it) } ?: "-"} اجرا"

        // The listener is built with the fixed code 23, this row's data and this adapter, which
        // are the values onRowClick takes.
        holder.container.setOnClickListener(ClickDispatcher7(23, dataset, this))
        holder.txtUsername.text = dataset.username
        // The count is the size of the model's filters list, so an empty list shows zero.
        holder.txtConditionsCount.text = dataset.filters.size.toString() + " شرط"

        if (dataset.price > 0) {
            holder.txtPrice.text = Helpers.Factory.formatNumber(dataset.price) + " تومانء"
        }

        // Visibility is set in both branches because a recycled holder may still carry the state
        // left by an earlier row.
        if (dataset.raters > 0) {
            holder.txtRaters.text = "(${dataset.raters} رای)"
            holder.txtRaters.visibility = View.VISIBLE
        } else {
            holder.txtRaters.visibility = View.GONE
        }

        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup, false)

        // This call runs after the whole-card font pass, so the name view gets this setting last.
        Helpers.Factory.applyFontToView(holder.txtFilterName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyViewHolder {
        context = parent.context
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.strategy_store_more_row, parent, false)
        return StrategyViewHolder(adapterLayout)
    }

    companion object {
        // A card's tap (ClickDispatcher7 case 23).
        @JvmStatic
        fun onRowClick(dataset: CallFilterModel.FilterModelsShare, adapter: FilterModelStoreAdapter, view: View) {
            // The share code is passed under the key "code" to the details destination.
            val bundle = Bundle()
            bundle.putString("code", dataset.share_code)
            adapter.navController.navigate(R.id.navigation_filtermodel_details, bundle)
        }
    }
}
