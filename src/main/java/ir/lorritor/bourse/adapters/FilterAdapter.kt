/*
 * Binds a list of `Filter` rows into a RecyclerView, where every row shows name, market, time, two
 * prices with their percent change, and one extra metric picked by the adapter's `FilterType`.
 * `onCreateViewHolder` inflates `FilterRowBinding` and stores the parent's context, which
 * `onBindViewHolder` later needs for the date formatting. Because `filterType` is fixed for the
 * adapter's life, every row takes the same branch of both `when` blocks. A tap hands the row and
 * this adapter to `ClickDispatcher7`, and the companion `onRowClick` turns a named row into a
 * navigation to the instrument screen with its id and title.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.FilterService.Filter
import ir.lorritor.bourse.calls.FilterService.FilterType
import ir.lorritor.bourse.databinding.FilterRowBinding
import java.math.BigDecimal
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The adapter only reads `myDataset` and never copies it, so `getItemCount` and binding follow
 * whatever list was passed in; `navController` stays private but is reachable from the companion
 * object.
 */
class FilterAdapter(private val myDataset: List<Filter>, private val filterType: FilterType, private val navController: NavController) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {
    /**
     * Left uninitialised until `onCreateViewHolder` runs; RecyclerView creates a holder before
     * binding one, so `onBindViewHolder` sees it set.
     */
    private lateinit var context: Context

    class FilterViewHolder(val binding: FilterRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Every branch that runs writes its views again, because RecyclerView reuses holders and any
     * text not overwritten would stay from an earlier row.
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val row = myDataset[position]
        holder.binding.txtName.setText(row.name)

        // An empty market title clears the field rather than leaving it alone, so a recycled row
        // does not show a stale "(...)" from another instrument.
        if (row.marketTitle.length > 0) {
            holder.binding.txtBazar.setText("(${row.marketTitle})")
        } else {
            holder.binding.txtBazar.setText("")
        }

        holder.binding.txtDatetime.setText(Helpers.formatDateTimeSpannable(context, row.modified_date))

        holder.binding.txtLtp.setText(
            Helpers.formatNumber(
                row.ltp
            )
        )

        // Both change labels measure their price against the same `row.p`, so `txtLtpPercent` and
        // `txtFpPercent` share one base value.
        Helpers.showPercentChange(
            holder.binding.txtLtpPercent,
            row.ltp,
            row.p
        )

        holder.binding.txtFp.setText(Helpers.formatNumber(row.fp))

        Helpers.showPercentChange(
            holder.binding.txtFpPercent,
            row.fp,
            row.p
        )


        // Only the two price-change filters hide the extra-info strip; every other type shows it,
        // including types that the next `when` leaves untouched.
        when(filterType) {
            FilterType.PRICE_INCREASE, FilterType.PRICE_DECREASE -> {
                holder.binding.linearInfo.visibility = View.GONE
            }
            else -> {
                holder.binding.linearInfo.visibility = View.VISIBLE
            }
        }

        // Each case fills `txtInfo` with one field of the row and sets the matching Persian label
        // in `txtInfoHeader`; the volume, value, per-capita and money cases all go through
        // `Helpers.formatCount`.
        when(filterType) {
            FilterType.TRADE_VOLUME -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.ttv))
                holder.binding.txtInfoHeader.setText("حجم معاملات:")
            }
            FilterType.TRADE_VALUE -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.tradeValue))
                holder.binding.txtInfoHeader.setText("ارزش معاملات:")
            }
            FilterType.IND_BUY_VOLUME -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.indBuyVolume))
                holder.binding.txtInfoHeader.setText("حجم خرید حقیقی:")
            }
            FilterType.IND_BUY_VALUE -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.indBuyValue))
                holder.binding.txtInfoHeader.setText("ارزش خرید حقیقی:")
            }
            FilterType.IND_SELL_VOLUME -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.indSellVolume ))
                holder.binding.txtInfoHeader.setText("حجم فروش حقیقی:")
            }
            FilterType.IND_SELL_VALUE -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.indSellValue ))
                holder.binding.txtInfoHeader.setText("ارزش فروش حقیقی:")
            }
            FilterType.INS_BUY_VOLUME -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.insBuyVolume))
                holder.binding.txtInfoHeader.setText("حجم خرید حقوقی:")
            }
            FilterType.INS_BUY_VALUE -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.insBuyValue))
                holder.binding.txtInfoHeader.setText("ارزش خرید حقوقی:")
            }
            FilterType.INS_SELL_VOLUME -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.insSellVolume))
                holder.binding.txtInfoHeader.setText("حجم فروش حقوقی:")
            }
            FilterType.INS_SELL_VALUE -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.insSellValue ))
                holder.binding.txtInfoHeader.setText("ارزش فروش حقوقی:")
            }
            FilterType.BUY_QUEUE_VOLUME -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.buyQueueVol ))
                holder.binding.txtInfoHeader.setText("حجم صف خرید:")
            }
            FilterType.BUY_QUEUE_VALUE -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.buyQueueVal ))
                holder.binding.txtInfoHeader.setText("ارزش صف خرید:")
            }
            FilterType.SELL_QUEUE_VOLUME -> {
                holder.binding.txtInfo.setText(Helpers.formatCount( row.sellQueueVol))
                holder.binding.txtInfoHeader.setText("حجم صف فروش:")
            }
            FilterType.SELL_QUEUE_VALUE -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.sellQueueVal))
                holder.binding.txtInfoHeader.setText("ارزش صف فروش:")
            }
            FilterType.IND_BUY_POWER -> {
                // Rounds to two decimals by scaling up, rounding to a whole number and dividing
                // back, for example 1.2345 gives 123.45, then 123, then 1.23.
                holder.binding.txtInfo.setText(((row.indBuyPower * 100).roundToLong() / 100f).toString())
                holder.binding.txtInfoHeader.setText("قدرت خریدار به فروشنده:")
            }
            FilterType.IND_SELL_POWER -> {
                holder.binding.txtInfo.setText(((row.indSellPower * 100).roundToLong() / 100f).toString())
                holder.binding.txtInfoHeader.setText("قدرت فروشنده به خریدار:")
            }
            FilterType.IND_BUY_PERCAPITA -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.indBuyPerCapita ))
                holder.binding.txtInfoHeader.setText("سرانه خرید حقیقی:")
            }
            FilterType.IND_SELL_PERCAPITA -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.indSellPerCapita ))
                holder.binding.txtInfoHeader.setText("سرانه فروش حقیقی:")
            }
            FilterType.IND_ENTER_MONEY -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.indEnterMoney ))
                holder.binding.txtInfoHeader.setText("ورود پول:")
            }
            FilterType.IND_EXIT_MONEY -> {
                holder.binding.txtInfo.setText(Helpers.formatCount(row.indExitMoney ))
                holder.binding.txtInfoHeader.setText("خروج پول:")
            }
            FilterType.EPS_INCREASE, FilterType.EPS_DECREASE -> {
                holder.binding.txtInfo.setText(((row.eps * 100).roundToLong() / 100f).toString())
                holder.binding.txtInfoHeader.setText(":EPS")
            }
            FilterType.PE_INCREASE, FilterType.PE_DECREASE -> {
                holder.binding.txtInfo.setText(((row.pe * 100).roundToLong() / 100f).toString())
                holder.binding.txtInfoHeader.setText(":P/E")
            }
            FilterType.PE_GPE_INCREASE, FilterType.PE_GPE_DECREASE -> {
                // The P/E-to-group ratio is printed as its raw string form, with no rounding,
                // unlike the neighbouring ratio cases.
                holder.binding.txtInfo.setText("${row.pegpe}")
                holder.binding.txtInfoHeader.setText("نسبت P/E به Group P/E:")
            }
            FilterType.PS_INCREASE, FilterType.PS_DECREASE -> {
                // P/S is derived here as `fp` divided by `psr`, then rounded to two decimals the
                // same way, for example 500 / 40 = 12.5 gives 1250 and then 12.5.
                holder.binding.txtInfo.setText((((row.fp ) / (row.psr ) * 100).roundToLong() / 100f).toString())
                holder.binding.txtInfoHeader.setText(":P/S")
            }
            FilterType.EFFICIENCY_1W_INCREASE, FilterType.EFFICIENCY_1W_DECREASE -> {
                // The NaN check matters because `roundToInt` throws on NaN; such rows show "-"
                // instead.
                if (!row.E7.isNaN()) {
                    // The stored value is a fraction and is shown as a percent with two decimals,
                    // the "%" sign placed in front: 0.0567 times 10000 is 567, and dividing by 100
                    // gives "%5.67".
                    var efficiencyString = "%${((row.E7) * 10000f).roundToInt() / 100f}"
                    holder.binding.txtInfo.setText(efficiencyString)
                } else {
                    holder.binding.txtInfo.setText("-")
                }
                holder.binding.txtInfoHeader.setText("بازده یک هفته:")
            }
            FilterType.EFFICIENCY_1_INCREASE, FilterType.EFFICIENCY_1_DECREASE -> {
                if (!row.E30.isNaN()) {
                    var efficiencyString = "%${(row.E30 * 10000f).roundToInt() / 100f}"
                    holder.binding.txtInfo.setText(efficiencyString)
                } else {
                    holder.binding.txtInfo.setText("-")
                }
                holder.binding.txtInfoHeader.setText("بازده یک ماهه:")
            }
            FilterType.EFFICIENCY_3_INCREASE, FilterType.EFFICIENCY_3_DECREASE -> {
                if (!row.E90.isNaN()) {
                    var efficiencyString = "%${(row.E90 * 10000f).roundToInt() / 100f}"
                    holder.binding.txtInfo.setText(efficiencyString)
                } else {
                    holder.binding.txtInfo.setText("-")
                }
                holder.binding.txtInfoHeader.setText("بازده سه ماهه:")
            }
            FilterType.EFFICIENCY_6_INCREASE, FilterType.EFFICIENCY_6_DECREASE -> {
                if (!row.E180.isNaN()) {
                    var efficiencyString = "%${(row.E180 * 10000f).roundToInt() / 100f}"
                    holder.binding.txtInfo.setText(efficiencyString)
                } else {
                    holder.binding.txtInfo.setText("-")
                }
                holder.binding.txtInfoHeader.setText("بازده شش ماهه:")
            }
            FilterType.EFFICIENCY_12_INCREASE, FilterType.EFFICIENCY_12_DECREASE -> {
                if (!row.E365.isNaN()) {
                    var efficiencyString = "%${(row.E365 * 10000f).roundToInt() / 100f}"
                    holder.binding.txtInfo.setText(efficiencyString)
                } else {
                    holder.binding.txtInfo.setText("-")
                }
                holder.binding.txtInfoHeader.setText("بازده یک ساله:")
            }
            FilterType.EFFICIENCY_24_INCREASE, FilterType.EFFICIENCY_24_DECREASE -> {
                if (!row.E2Y.isNaN()) {
                    // The two-year value can grow large enough for the float's string form to
                    // switch to exponent notation, which the next check catches.
                    var efficiencyString = "%${(row.E2Y * 10000f).roundToInt() / 100f}"
                    // Avoid scientific notation for very large values
                    if(efficiencyString.contains("E")) {
                        // Rebuilds the same rounded number through `BigDecimal` so the plain
                        // digits are shown, for example "1.5E7" becomes "15000000".
                        efficiencyString = "%" + BigDecimal(((row.E2Y * 10000f).roundToInt() / 100f).toString()).toPlainString()
                    }
                    holder.binding.txtInfo.setText(efficiencyString)
                } else {
                    holder.binding.txtInfo.setText("-")
                }
                holder.binding.txtInfoHeader.setText("بازده دو ساله:")
            }
            else -> {}
        }

        // The listener is built with the case number 20, the bound row and this adapter, so the
        // tap handler can reach `navController`.
        holder.binding.root.setOnClickListener(ClickDispatcher7(20, row, this))

        // Fonts are applied on every bind, first to the whole row and then bold to the name, both
        // prices, both percentages and the info value; the bold calls run last, so their setting
        // is what those views end up with.
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)

        Helpers.applyBoldFontToView(holder.binding.txtName, false)

        Helpers.applyBoldFontToView(holder.binding.txtLtp, false)
        Helpers.applyBoldFontToView(holder.binding.txtLtpPercent, false)

        Helpers.applyBoldFontToView(holder.binding.txtFp, false)
        Helpers.applyBoldFontToView(holder.binding.txtFpPercent, false)

        Helpers.applyBoldFontToView(holder.binding.txtInfo, false)

    }

    /**
     * Captures the parent's context before inflating, which is the only place `context` is
     * assigned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        context = parent.context
        // Passing `false` for attach lets RecyclerView add the view itself, while `parent` still
        // supplies the layout params.
        val binding = FilterRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterViewHolder(
            binding
        )
    }

    companion object {
        // A row's tap (ClickDispatcher7 case 20).
        @JvmStatic
        fun onRowClick(row: Filter, adapter: FilterAdapter, view: View) {
            // A row whose name is null, empty or only whitespace is ignored, so a tap on it does
            // nothing.
            if (!row.name.isNullOrBlank()) {
                val bundle = Bundle()
                // The target destination receives the row's id under "id" and its name under
                // "title".
                bundle.putString("id", row.id)
                bundle.putString("title", row.name)
                adapter.navController.navigate(R.id.navigation_instrument, bundle)
            }
        }
    }
}
