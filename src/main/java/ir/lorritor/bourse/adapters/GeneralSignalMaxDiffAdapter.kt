/*
 * Binds a list of general signals into max-diff rows: the title, the market name in parentheses, a
 * formatted date-time, the last and final trade numbers, a price view, and a colored message when
 * every trade sat at one price. The context is captured in onCreateViewHolder and read later by
 * onBindViewHolder, populateMaxDiff and openInstrument, so a holder must be created before any
 * bind. Each bind fills the row through populateMaxDiff and attaches a tap listener that navigates
 * to the instrument screen with the signal's id and title. It then applies the regular font to the
 * whole row and the bold font to three views.
 */
package ir.lorritor.bourse.adapters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.databinding.GeneralSignalMaxDiffRowBinding

class GeneralSignalMaxDiffAdapter(
    private val myDataset: List<ApiCallbacks.GeneralSignal>,
    private val navController: NavController
) :
    RecyclerView.Adapter<GeneralSignalMaxDiffAdapter.GeneralSignalViewHolder>() {
    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before it binds one, so binding
     * always sees a value. Reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    class GeneralSignalViewHolder(val binding: GeneralSignalMaxDiffRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun populateMaxDiff(
        signalRow: GeneralSignalMaxDiffRowBinding,
        generalSignal: ApiCallbacks.GeneralSignal
    ) {
        signalRow.txtMdLasttrade.text = Helpers.formatNumber(generalSignal.maxDiff.lastTrade)
        signalRow.txtMdFinaltrade.text = Helpers.formatNumber(generalSignal.maxDiff.finalTrade)

        /**
         * The price view is set up in this order: tag updates are suppressed first, then the
         * prices are pushed with the constant 1L as the last argument, and only then are the range
         * labels hidden.
         */
        signalRow.viewPrices.suppressTagUpdates()
        signalRow.viewPrices.updatePrices(
            generalSignal.yesterdayPrice,
            generalSignal.maxAllowedPrice,
            generalSignal.minAllowedPrice,
            generalSignal.maxPrice,
            generalSignal.minPrice,
            generalSignal.maxDiff.lastTrade,
            generalSignal.maxDiff.finalTrade,
            1L
        )
        signalRow.viewPrices.hideRangeLabels()

        // Price stuck at a single level: tell which side of the queue is empty
        if (generalSignal.maxPrice != generalSignal.minPrice || generalSignal.minPrice != generalSignal.maxDiff.lastTrade
        ) {
            // Reached when maxPrice, minPrice and lastTrade are not all equal. Setting GONE here
            // matters because a recycled row may still show the message from an earlier item.
            signalRow.txtMdNoSeller.visibility = View.GONE
        } else if (generalSignal.maxDiff.lastTrade
                .toLong() > generalSignal.maxDiff.finalTrade.toLong()
        ) {
            // Reached only when maxPrice == minPrice == lastTrade, with the last and final trade
            // compared as Longs. For example, all at 1000 with finalTrade 950 gives 1000 > 950 and
            // this green message, while finalTrade 1050 leads to the red one below.
            signalRow.txtMdNoSeller.text = "هیچ سهامداری حاضر به فروش نیست!"
            signalRow.txtMdNoSeller.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUIGreen
                )
            )
            signalRow.txtMdNoSeller.visibility = View.VISIBLE
        } else if (generalSignal.maxDiff.lastTrade
                .toLong() < generalSignal.maxDiff.finalTrade.toLong()
        ) {
            signalRow.txtMdNoSeller.text = "هیچ سهامداری حاضر به خرید نیست!"
            signalRow.txtMdNoSeller.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUIRed
                )
            )
            signalRow.txtMdNoSeller.visibility = View.VISIBLE
        } else {
            // A single price level where the last and final trade are equal, e.g. both 1000, shows
            // no message.
            signalRow.txtMdNoSeller.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: GeneralSignalViewHolder, position: Int) {
        val a = myDataset[position]

        holder.binding.txtName.text = a.title
        // An empty market name clears the field rather than showing "()" or keeping a recycled
        // row's text.
        if (a.bazar.isNotEmpty()) {
            holder.binding.txtBazar.text = "(${a.bazar})"
        } else {
            holder.binding.txtBazar.text = ""
        }
        holder.binding.txtDatetime.text =
            Helpers.formatDateTimeSpannable(
                context,
                a.dateTime
            )

        populateMaxDiff(holder.binding, a)

        // The listener is set on every bind so it captures this position's signal, not the one a
        // recycled holder showed before.
        holder.binding.root.setOnClickListener { openInstrument(this, holder, a, it) }

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)

        // The bold font is applied after the group-wide call, so these views are not left with the
        // regular font that call sets.
        Helpers.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.applyBoldFontToView(holder.binding.txtMdLasttrade, false)
        Helpers.applyBoldFontToView(holder.binding.txtMdFinaltrade, false)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GeneralSignalViewHolder {
        // Each creation overwrites the shared context with the parent's, so all rows use the
        // context of the RecyclerView that holds them.
        context = parent.context
        val adapterLayout =
            GeneralSignalMaxDiffRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return GeneralSignalViewHolder(adapterLayout)
    }

    companion object {
        // A row's tap (also run by ClickHandler2 mode 12).
        fun openInstrument(adapter: GeneralSignalMaxDiffAdapter, holder: GeneralSignalViewHolder, a: ApiCallbacks.GeneralSignal, view: View) {
            // with(adapter) lets the companion reach the adapter's private context and
            // navController. The cast throws ClassCastException if the parent's context is not an
            // Activity.
            with(adapter) {
                Helpers.hideKeyboard(
                    context as Activity, holder.binding.root
                )
                val bundle = Bundle()
                bundle.putString("id", a.id)
                bundle.putString("title", a.title)
                navController.navigate(R.id.navigation_instrument, bundle)
            }
        }
    }
}
