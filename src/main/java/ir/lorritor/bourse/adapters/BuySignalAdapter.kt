/*
 * Shows buy signals in a RecyclerView, one row per BuySignalApi.BuySignal, and opens the
 * instrument screen when a row is tapped. onCreateViewHolder inflates the row binding and stores
 * the parent's context, which onBindViewHolder later needs to resolve colors. onBindViewHolder
 * fills in the name, the date and the entry, minimum, maximum and current prices. It then works
 * out three percentage changes against the entry price and colors each one green, red or black by
 * its sign. Each row's tap goes through a ClickDispatcher7 that carries the row and this adapter,
 * and onRowClick navigates with the row's id and name.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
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
import ir.lorritor.bourse.databinding.BuySignalRowBinding
import ir.tapsell.plus.BuySignalApi
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * navController is kept on the instance so the static onRowClick can reach it through the adapter
 * it is handed.
 */
class BuySignalAdapter(
    private val myDataset: ArrayList<BuySignalApi.BuySignal>,
    private val navController: NavController
) :
    RecyclerView.Adapter<BuySignalAdapter.BuySignalViewHolder>() {


    /**
     * Set in onCreateViewHolder, and RecyclerView creates a holder before binding it, so
     * onBindViewHolder can read it; any read before the first holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: BuySignalViewHolder, position: Int) {
        val row = myDataset[position]
        holder.binding.txtName.text = row.name
        holder.binding.txtFname.text = "(${row.instrument_fname})"
        holder.binding.txtName.requestLayout()
        holder.binding.txtFname.requestLayout()
        val calendar = Calendar.getInstance()
        // row.enterDate is in seconds and Calendar needs milliseconds, so 1,700 s becomes 1,700,000 ms.
        calendar.timeInMillis = row.enterDate * 1000
        holder.binding.txtDate.text = Helpers.formatDate(calendar.time, "y/m/d")
        val enterPrice = row.enterPrice
        val minPrice = row.minPrice
        // maxPrice is a var so that the shown maximum, and the maximum change below, never fall
        // under the last traded price: with a maximum of 1,200 and a current price of 1,250, both
        // show 1,250.
        var maxPrice = row.maxPrice
        val currentPrice = row.instrument_ltp
        if (currentPrice > maxPrice) {
            maxPrice = currentPrice
        }
        holder.binding.txtPrice.text = Helpers.formatNumber(enterPrice)
        holder.binding.txtPriceMin.text = Helpers.formatNumber(minPrice)
        holder.binding.txtPriceMax.text = Helpers.formatNumber(maxPrice)
        holder.binding.txtPriceCurrent.text = Helpers.formatNumber(currentPrice)
        // Rounds to two decimals by scaling by 10,000, rounding to an Int and dividing by 100:
        // entry 1,000 and current 1,234 give 0.234 × 10,000 = 2,340, then 23.4; entry 3 and
        // current 4 give 3,333.33, rounded to 3,333, then 33.33.
        var profitCurrent =
            (((currentPrice - enterPrice).toFloat() / enterPrice.toFloat()) * 10000).roundToInt() / 100f
        // The value is shown in parentheses after a percent sign, for example (%23.4).
        holder.binding.txtProfitCurrent.text = "(%$profitCurrent)"
        // Only an exact 0.0, as when the current price equals the entry price, reaches the black
        // branch.
        if (profitCurrent > 0) {
            holder.binding.txtProfitCurrent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )
        } else if (profitCurrent < 0) {
            holder.binding.txtProfitCurrent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorRed
                )
            )

        } else {
            holder.binding.txtProfitCurrent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextBlack
                )
            )

        }
        // The same variable is reused for the change from entry to the possibly raised maximum:
        // entry 1,000 and maximum 1,250 give 25.0 and green.
        profitCurrent =
            (((maxPrice - enterPrice).toFloat() / enterPrice.toFloat()) * 10000).roundToInt() / 100f
        holder.binding.txtProfitMax.text = "(%$profitCurrent)"
        if (profitCurrent > 0) {
            holder.binding.txtProfitMax.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )

        } else if (profitCurrent < 0) {
            holder.binding.txtProfitMax.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorRed
                )
            )

        } else {
            holder.binding.txtProfitMax.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextBlack
                )
            )

        }
        // Change from entry to the minimum: entry 1,000 and minimum 950 give -5.0 and red.
        profitCurrent =
            (((minPrice - enterPrice).toFloat() / enterPrice.toFloat()) * 10000).roundToInt() / 100f
        holder.binding.txtProfitMin.text = "(%$profitCurrent)"
        if (profitCurrent > 0) {
            holder.binding.txtProfitMin.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )

        } else if (profitCurrent < 0) {
            holder.binding.txtProfitMin.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorRed
                )
            )

        } else {
            holder.binding.txtProfitMin.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorTextBlack
                )
            )

        }
        // The listener gets selector 2, the row and this adapter, and the note on onRowClick ties
        // that selector to it.
        holder.binding.root.setOnClickListener(ClickDispatcher7(2, row, this))
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySignalViewHolder {
        context = parent.context
        val binding = BuySignalRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return BuySignalViewHolder(binding)
    }

    class BuySignalViewHolder(val binding: BuySignalRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        // A row's tap (ClickDispatcher7 case 2).
        @JvmStatic
        fun onRowClick(row: BuySignalApi.BuySignal, adapter: BuySignalAdapter, view: View) {
            // The instrument destination receives the row under the keys id and title.
            val bundle = Bundle()
            bundle.putString("id", row.id)
            bundle.putString("title", row.name)
            adapter.navController.navigate(R.id.navigation_instrument, bundle)

        }
    }
}
