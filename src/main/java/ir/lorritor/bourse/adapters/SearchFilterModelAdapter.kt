/*
 * Binds a list of filter-model instruments into table rows, each with a status icon, two formatted
 * prices with their percent change against the same base value, a watchlist star and a striped
 * background. The context captured when a holder is created is then read by binding and by both
 * companion click handlers, so holder creation must come first. Star taps reach onWatcherClick,
 * which opens a watcher sheet for the row's instrument; row taps go through ClickDispatcher3 to
 * onInstrumentClick, which navigates and then runs the optional setHidden callback.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.databinding.SearchFiltermodelRowBinding
import ir.tapsell.plus.WatcherManager
import kotlin.math.roundToInt

class SearchFilterModelAdapter(
    private val myDataset: MutableList<CallFilterModel.FilterModelInstrument>,
    private val navController: NavController,
    private val root: View,
    private val layoutInflater: LayoutInflater,
    private val setHidden: (() -> Unit)? = null
) :
    RecyclerView.Adapter<SearchFilterModelAdapter.SearchFilterModelViewHolder>() {

    /**
     * Reassigned on every holder creation; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    // Provide a reference to the views for each data item
    class SearchFilterModelViewHolder(val binding: SearchFiltermodelRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchFilterModelViewHolder {
        // create a new view
        context = parent.context

        val binding = SearchFiltermodelRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchFilterModelViewHolder(binding)
    }

    // Shows the change against yesterday's price as a percentage, coloured by its sign
    private fun createTextViewPercent(textView: TextView, price: Float, priceYesterday: Float) {
        // Rounds to two decimals: 105 against 100 gives 5/100*10000 = 500, rounded 500, divided by
        // 100 = 5.0; 101.234 against 100 gives 123.4, rounded 123, so 1.23. A zero or negative
        // base yields 0 instead of dividing by it.
        val percent = if (priceYesterday > 0f) {
            ((price - priceYesterday) / priceYesterday * 10000f).roundToInt() / 100f
        } else {
            0f
        }
        // The percent sign comes before the number, so 5.0 shows as "(%5.0)".
        textView.text = "(%" + percent + ')'
        textView.setTextColor(
            ContextCompat.getColor(
                context,
                when {
                    percent > 0f -> R.color.newUIGreen
                    percent < 0f -> R.color.newUIRed
                    else -> R.color.newUILabelPrimary
                }
            )
        )
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(
        holder: SearchFilterModelViewHolder,
        position: Int
    ) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val item = myDataset[position]
        holder.binding.txtInstrumentName.text = item.sf
        holder.binding.imgStatus.setImageResource(
            Helpers.statusIconRes(
                item.state,
                item.stateCode
            )
        )

        holder.binding.txtLastPrice.text = Helpers.formatNumber(item.ltp)
        createTextViewPercent(
            holder.binding.txtLastPricePercent,
            item.ltp.toFloat(),
            item.p.toFloat()
        )

        holder.binding.txtFinalPrice.text = Helpers.formatNumber(item.fp)
        createTextViewPercent(
            holder.binding.txtFinalPricePercent,
            item.fp.toFloat(),
            item.p.toFloat()
        )



        // Linear scan of AppState.watchlist on each bind, so a rebind picks up watchlist changes
        // made elsewhere.
        val isFound = AppState.watchlist.firstOrNull { it.instrument_irid == item.nc } != null
        holder.binding.btnWatcher.setImageResource(if (isFound) R.drawable.newic_star else R.drawable.newic_star_outline)
        // Passes this adapter so the companion handler can reach its private fields.
        holder.binding.btnWatcher.setOnClickListener { onWatcherClick(this, item, holder, it) }

        // Even positions use newUITableRow and odd ones newUITableRow2, so stripes follow list
        // order.
        holder.binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (position % 2 == 0) R.color.newUITableRow else R.color.newUITableRow2
            )
        )


        // A fresh dispatcher is attached on every bind, carrying kind 6, the item and this
        // adapter.
        holder.binding.root.setOnClickListener(ClickDispatcher3(6, item, this))

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
    }


    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    companion object {
        // The star's tap (also run by SharedClickListener kind 6).
        @JvmStatic
        fun onWatcherClick(adapter: SearchFilterModelAdapter, item: CallFilterModel.FilterModelInstrument, holder: SearchFilterModelViewHolder, view: View) {
            // The companion lives inside the class, so with(adapter) can read its private context,
            // root, navController and layoutInflater.
            with(adapter) {
                val watcherManager =
                    WatcherManager(context, root, navController, item.nc)
                // Inflated with a null parent, so the sheet view is not attached to any existing
                // view group here.
                val sheetView = layoutInflater.inflate(R.layout.sheet_watcher, null)
                watcherManager.showWatcherSheet(sheetView, holder.binding.btnWatcher)
            }
        }

        // A row's tap opens the instrument (also run by ClickDispatcher3 kind 6).
        fun onInstrumentClick(item: CallFilterModel.FilterModelInstrument, adapter: SearchFilterModelAdapter, view: View) {
            with(adapter) {
                // The destination receives the instrument under the keys "id" and "title".
                val argument = Bundle()
                argument.putString("id", item.nc)
                argument.putString("title", item.sf)
                navController.navigate(R.id.navigation_instrument, argument)
                // Runs only when a callback was supplied, and only after navigate returns.
                setHidden?.let { it1 -> it1() }
            }
        }
    }
}
