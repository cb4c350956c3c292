/*
 * Shows one row per strategy entry/exit record, with the instrument name, a profit percentage and
 * a numeric status shown as a colored label. Tapping a row's details button opens a dialog that
 * tables every trade's entry and exit. The instrument name comes from the watcher list when one is
 * given, and otherwise from the portfolio list. onCreateViewHolder stores the parent's context in
 * a lateinit field that every view-building method here reads, so a view holder must be created
 * before any row is bound or any dialog is opened.
 */
package ir.lorritor.bourse.adapters

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.databinding.SearchWatcherStrategyRowBinding
import ir.lorritor.bourse.Helpers
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * The dialog reads isHourly with !!, so passing null for it explicitly makes opening the details
 * throw. showLastEfficiency is only compared with true, so null acts like false.
 */
class SearchWatcherStrategyAdapter(
    private val myDataset: List<CallStrategy.StrategyEnterExit>,
    private val navController: NavController,
    private val selectedWatcher: ArrayList<WatcherApi.Watcher>? = null,
    private val selectedPortfolio: ArrayList<CallPortfolio.Portfolio>? = null,
    private val showLastEfficiency: Boolean? = false,
    private val isHourly: Boolean? = false,
) :
    RecyclerView.Adapter<SearchWatcherStrategyAdapter.SignalHistoryViewHolder>() {
    /**
     * Assigned in onCreateViewHolder and shared by the binding code, the text-view builders and
     * the dialog.
     */
    private lateinit var context: Context

    class SignalHistoryViewHolder(val binding: SearchWatcherStrategyRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Builds a centered table cell in the given color resource.
     */
    private fun createTextView(text: String, color: Int = R.color.newUILabelSecondary): TextView {
        val textView = TextView(context).apply {
            layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setTextColor(ContextCompat.getColor(this@SearchWatcherStrategyAdapter.context, color))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            // Re-applies the 11sp size in pixels, rounded down. For example, 11sp at a scale of
            // 2.625 is 28.875px, which becomes 28px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textSize.toDouble()).toFloat())
            setText(text)
        }
        return textView
    }

    /**
     * Returns a horizontal layout holding one colored label with the percent change from number2
     * (the base) to number.
     */
    private fun createTextViewProfit(number: Float, number2: Float): LinearLayout {
        val layout = LinearLayout(context).apply {
            layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            orientation =
                LinearLayout.HORIZONTAL

            gravity =
                Gravity.CENTER
        }

        val textView = TextView(context).apply {
            layoutParams =
                TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                ).apply {
                    // setMargins takes raw pixels, so this offset is not scaled by density.
                    setMargins(8, 0, 0, 0)
                }
            gravity =
                Gravity.CENTER

        }

        // Rounds the change to two decimals. For example, number 1234 and number2 1000 give 0.234
        // × 10000 = 2340, then 23.4, so the label shows "23.4%". A base of zero or less shows
        // "0.0%".
        val newProfit = if (number2 > 0f) {
            (((number - number2) / number2) * 10000).roundToInt() / 100f
        } else {
            0f
        }
        textView.text = "$newProfit%"

        // Green for a gain, red for a loss, and the primary label color for exactly zero.
        val color = when {
            newProfit > 0f -> {
                ContextCompat.getColor(
                    context, R.color.newUIGreen
                )
            }

            newProfit < 0f -> {
                ContextCompat.getColor(
                    context, R.color.newUIRed
                )
            }

            else -> {
                ContextCompat.getColor(context, R.color.newUILabelPrimary)
            }
        }

        textView.setTextColor(color)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textView.textSize.toDouble()).toFloat())

        layout.addView(textView)

        return layout
    }

    /**
     * Builds and shows a details dialog for one record, with one table row per trade.
     */
    private fun showStrategyDetailsDialog(
        strategyEnterExits: CallStrategy.StrategyEnterExit,
        name: String
    ) {

        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_watcher_strategy_details)

        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        Helpers.applyFontToViewGroup(
            dialog.findViewById<View>(R.id.constraint_layout) as ViewGroup,
            false
        )

        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        txtTitle.text = "جزئیات اجرای استراتژی برای $name"

        val tableLayoutDetails = dialog.findViewById<TableLayout>(R.id.table_strategy_details)

        // Each row is inserted at child index 1, so iterating from the last trade down leaves the
        // trades in ascending order below the table's first child. The table in the layout must
        // already hold at least one child, or the insert fails.
        for (i in strategyEnterExits.enterTime.size - 1 downTo 0) {
            // For a buy or hold status the last row has no exit yet
            val statChanged =
                ((strategyEnterExits.stat == 3 || strategyEnterExits.stat == 1) && i == strategyEnterExits.enterTime.size - 1)

            val newProfit =
                if (strategyEnterExits.enterPrice[i].toFloat() > 0f) (strategyEnterExits.exitPrice[i].toFloat() / strategyEnterExits.enterPrice[i].toFloat()) else 0f
            val tableRow = TableRow(context).apply {
                TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
                // Row colors alternate by trade index, not by the row's position on screen.
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@SearchWatcherStrategyAdapter.context, if (i % 2 == 0) R.color.newUITableRow
                        else R.color.newUITableRow2
                    )
                )
            }

            // Prices are rounded to whole numbers before the profit is computed, so the percentage
            // reflects the rounded prices.
            val enteryPriceInt = strategyEnterExits.enterPrice[i].toFloat().roundToInt()
            val exitPriceInt = strategyEnterExits.exitPrice[i].toFloat().roundToInt()

            tableRow.addView(
                createTextViewProfit(
                    exitPriceInt.toFloat(),
                    enteryPriceInt.toFloat()
                )
            )
            // For the last row of a held position, the exit price and exit date cells show "-".
            tableRow.addView(
                createTextView(
                    if (!statChanged) Helpers.formatNumber(
                        exitPriceInt
                    ) else "-"
                )
            )
            // Times are stored in seconds; PersianDate takes milliseconds.
            val exitDate = PersianDate(
                strategyEnterExits.exitTime[i].toLong() * 1000
            )
            tableRow.addView(
                createTextView(
                    if (!statChanged) (if (!isHourly!!) {
                        PersianDateFormat("y/m/d").format(exitDate)
                    } else {
                        PersianDateFormat("y/m/d H:i").format(exitDate)
                    }) else "-"
                )
            )
            tableRow.addView(
                createTextView(
                    Helpers.formatNumber(
                        enteryPriceInt
                    )
                )
            )
            val enterDate = PersianDate(
                strategyEnterExits.enterTime[i].toLong() * 1000
            )
            tableRow.addView(createTextView((if (!isHourly!!) {
                PersianDateFormat("y/m/d").format(enterDate)
            } else {
                PersianDateFormat("y/m/d H:i").format(enterDate)
            })))
            tableLayoutDetails.addView(tableRow, 1)
        }

        // Fonts are applied after all rows are added so the new cells pick them up.
        Helpers.applyFontToViewGroup(tableLayoutDetails as ViewGroup)

        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        // Closes the dialog only if it is still on screen.
        btnConfirm.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        dialog.show()

    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(
        holder: SignalHistoryViewHolder,
        position: Int
    ) {
        val item = myDataset[position]

        // If no list entry has a matching id, the name is null and the cell shows no text.
        holder.binding.txtInstrumentName.text =
            if (selectedWatcher != null) {
                selectedWatcher.find { it.instrument_irid == item.stockId }?.instrument_name
            } else {
                selectedPortfolio?.find { it.instrumentIrid == item.stockId }?.instrumentName
            }

        // Either the last trade's exit/entry ratio or the product of all trades' ratios
        var newProfit =
            if (showLastEfficiency == true) {
                // With no trades, or a non-positive last entry price, the ratio falls back to 1,
                // which shows 0%.
                if (item.enterTime.size - 1 >= 0 && item.enterPrice[item.enterTime.size - 1].toFloat() > 0f) (item.exitPrice[item.enterTime.size - 1].toFloat() / item.enterPrice[item.enterTime.size - 1].toFloat()) else 1f
            } else {
                // Multiplies the exit/entry ratios of all trades, skipping any with a non-positive
                // entry price. For example, ratios 1.1 and 0.9 give 0.99, which becomes -1% after
                // the subtraction below. An empty list yields 1.
                item.enterTime.indices.reversed().fold(1f) { acc, index ->
                    if (item.enterPrice[index].toFloat() > 0f) (item.exitPrice[index].toFloat() / item.enterPrice[index].toFloat()) * acc else acc
                }
            }
        // Turns the ratio into a fractional change, where 1.0 means no change.
        newProfit -= 1f
        // Same two-decimal rounding as the dialog. For example, 0.0123 becomes 123, then 1.23, so
        // the text is "1.23%".
        holder.binding.txtProfit.text = "${(newProfit * 10000).roundToInt() / 100f}%"
        if (newProfit > 0f) {
            holder.binding.txtProfit.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUIGreen
                )
            )
        } else if (newProfit < 0f) {
            holder.binding.txtProfit.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUIRed
                )
            )
        } else {
            holder.binding.txtProfit.setTextColor(
                ContextCompat.getColor(
                    context, R.color.newUILabelPrimary
                )
            )
        }

        // Alternating row background by adapter position.
        holder.binding.root.setBackgroundColor(
            ContextCompat.getColor(
                context, if (position % 2 == 0) R.color.newUITableRow
                else R.color.newUITableRow2
            )
        )

        // Only statuses 1 and 3 mark the position as held, which hides the last-trade profit
        // below.
        var isHolding = false
        // Each of the statuses 0 to 4 sets both the label text and its color.
        when (item.stat) {
            0 -> {
                holder.binding.txtStat.text = "-"
                holder.binding.txtStat.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.newUILabelTertiary
                    )
                )
            }

            1 -> {
                isHolding = true
                holder.binding.txtStat.text = "خرید"
                holder.binding.txtStat.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.newUIGreen
                    )
                )
            }

            2 -> {
                holder.binding.txtStat.text = "فروش"
                holder.binding.txtStat.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.newUIRed
                    )
                )
            }

            3 -> {
                isHolding = true
                holder.binding.txtStat.text = "نگهداری"
                holder.binding.txtStat.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.newUILabelSecondary
                    )
                )
            }

            4 -> {
                holder.binding.txtStat.text = "نه خرید و نه فروش"
                holder.binding.txtStat.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.newUILabelPrimary
                    )
                )
            }
        }

        // This runs after the profit text and color are set, so for status 1 or 3 it replaces them
        // with "-". The last trade is still open then.
        if (showLastEfficiency == true) {
            if (isHolding) {
                holder.binding.txtProfit.text = "-"
                holder.binding.txtProfit.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.newUILabelPrimary
                    )
                )
            }
        }

        // The name passed to the dialog is read from the row's TextView at tap time, so it matches
        // whatever this holder last displayed.
        holder.binding.btnDetails.setOnClickListener { onSignalClick(this, item, holder, it) }


        // Re-applied on every bind, because recycled rows have had their text replaced.
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SignalHistoryViewHolder {
        // Captures the context that the other methods rely on; the first call to this method must
        // come before any bind or dialog.
        context = parent.context
        val binding = SearchWatcherStrategyRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return SignalHistoryViewHolder(binding)
    }

    companion object {
        // The details button's tap (also run by SharedClickListener kind 9).
        @JvmStatic
        fun onSignalClick(adapter: SearchWatcherStrategyAdapter, item: CallStrategy.StrategyEnterExit, holder: SignalHistoryViewHolder, view: View) {
            // Casts the displayed name to String to use it in the dialog title.
            adapter.showStrategyDetailsDialog(item, holder.binding.txtInstrumentName.text as String)
        }
    }
}
