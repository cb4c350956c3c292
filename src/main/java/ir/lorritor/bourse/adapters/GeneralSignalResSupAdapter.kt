/*
 * Fills each row of a signals list according to the signal's type. Resistance/support rows show
 * the nearer level. Pullback rows show their window, and history pullback rows may also show a
 * price. Rows matching patternCode 6, 9 or 10 may show a month window. onCreateViewHolder inflates
 * a row and records its default constraints, price colour and chart label. onBindViewHolder
 * restores those before calling one populate method, because the populate methods change the
 * layout, visibility and colour of recycled views. Row taps and the resistance/support chart
 * button call companion functions, which put the signal's id, title and last-session values in a
 * Bundle and navigate through the shared NavController.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignal
import ir.lorritor.bourse.calls.ApiCallbacks.GeneralSignalType
import ir.lorritor.bourse.databinding.GeneralSignalResSupRowBinding
import ir.tapsell.plus.ClickAction
import kotlin.math.abs

class GeneralSignalResSupAdapter
/**
 * Adapter for general signal rows.
 *
 * @param myDataset list of signals containing the data to populate views to be used by RecyclerView.
 */ (
    private val myDataset: List<GeneralSignal>,
    private val navController: NavController
) :
    RecyclerView.Adapter<GeneralSignalResSupAdapter.GeneralSignalViewHolder>() {

    // Taken from the parent in onCreateViewHolder and read by populateResSup and the tap handlers,
    // so it must be set before any bind; RecyclerView creates a holder before binding it.
    private lateinit var context: Context

    // Inflated state of a row, captured in onCreateViewHolder and restored before each bind.
    private lateinit var defaultConstraints: ConstraintSet
    // Every onCreateViewHolder overwrites these three values from the newest inflated row, so each
    // bind resets to whichever row was inflated last.
    private lateinit var defaultPriceColors: ColorStateList
    private lateinit var defaultChartLabel: CharSequence

    class GeneralSignalViewHolder(val binding: GeneralSignalResSupRowBinding) :
        RecyclerView.ViewHolder(binding.root)


    // Shows the support window in whole months only when levels is non-null; resSup.days 95 gives
    // 95 / 30 = 3 by integer division. Otherwise both price views are hidden, and onBindViewHolder
    // makes them visible again on the next bind.
    private fun populateHammer(binding: GeneralSignalResSupRowBinding, generalSignal: GeneralSignal) {
        if (generalSignal.levels != null) {
            val months = generalSignal.resSup.days / 30
            binding.txtSrPriceHeader.text = "بازه حمایت استفاده شده:"
            binding.txtSrPrice.text = "$months ماه"
        } else {
            binding.txtSrPriceHeader.visibility = View.GONE
            binding.txtSrPrice.visibility = View.GONE
        }
        binding.txtRessupChart.setOnClickListener(ClickDispatcher7(28, generalSignal, this))
    }

    // Serves both pullback types: history is false for live pullbacks and true for past ones. The
    // window is pullback.days / 30 whole months, so 65 days shows 2.
    private fun populatePullback(binding: GeneralSignalResSupRowBinding, generalSignal: GeneralSignal, history: Boolean = false) {
        val months = generalSignal.pullback.days / 30
        binding.txtSrPriceHeader.text = "بازه پولبک:"
        binding.txtSrPrice.text = "$months ماه"

        // Show pullback price for history signals
        if (history && generalSignal.pullback.price > 0) {
            binding.txtSrDaysHeader.visibility = View.VISIBLE
            binding.txtSrDays.visibility = View.VISIBLE
            binding.txtSrDaysHeader.text = "بازه پولبک:"
            binding.txtSrDays.text = "$months ماه"
            binding.txtSrPriceHeader.text = "قیمت:"
            binding.txtSrPrice.text = Helpers.Factory.formatNumber(generalSignal.pullback.price)
        } else {
            binding.txtSrDaysHeader.visibility = View.GONE
            binding.txtSrDays.visibility = View.GONE
        }

        binding.txtRessupChart.setOnClickListener(ClickAction(generalSignal, 1, this, history))

        if (history) {
            binding.txtRessupChart.text = "نمایش نقطه پولبک"
        } else {
            binding.txtRessupChart.text = "نمایش مقاومت شکسته شده"
        }

        // For history signals, anchor the chart button below the days row
        if (history) {
            // This edits the container's constraints, so a recycled history row would keep the new
            // anchor under another type if onBindViewHolder did not first apply
            // defaultConstraints. The 6 dp margin is converted to pixels before use.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.container)
            constraintSet.connect(
                R.id.txt_ressup_chart, ConstraintSet.TOP,
                R.id.txt_sr_days_header, ConstraintSet.BOTTOM,
                Helpers.Factory.dpToPx(6)
            )
            constraintSet.applyTo(binding.container)
        }

        // A history row whose resistance line has both a and b at exactly 0.0 hides the chart
        // button. Every other case shows it.
        if (history && generalSignal.pullback.resi.a == 0.0 && generalSignal.pullback.resi.b == 0.0) {
            binding.txtRessupChart.visibility = View.GONE
        } else {
            binding.txtRessupChart.visibility = View.VISIBLE
        }
    }

    // Picks whichever level is nearer the last traded price. With lastLtp 1000, support 950 and
    // resistance 1100, 50 < 100, so support is shown in green. Equal distances fail the strict <
    // and show resistance in red.
    private fun populateResSup(binding: GeneralSignalResSupRowBinding, generalSignal: GeneralSignal) {
        val showSupport = abs(generalSignal.resSup.support - generalSignal.lastLtp) <
                          abs(generalSignal.resSup.resistance - generalSignal.lastLtp)
        binding.txtSrPriceHeader.text = if (showSupport) "قیمت حمایت:" else "قیمت مقاومت:"
        binding.txtSrPrice.text = Helpers.Factory.formatNumber(if (showSupport) generalSignal.resSup.support else generalSignal.resSup.resistance)
        binding.txtSrPrice.setTextColor(ContextCompat.getColor(context, if (showSupport) R.color.newUIGreen else R.color.newUIRed))
        // Made visible here because populatePullback may have hidden the days row on this recycled
        // view.
        binding.txtSrDaysHeader.visibility = View.VISIBLE
        binding.txtSrDays.visibility = View.VISIBLE
        binding.txtSrDays.text = "${generalSignal.resSup.days} روز"
        // Unlike the other types, this button calls its companion handler directly through a
        // lambda.
        binding.txtRessupChart.setOnClickListener { onResSupRowClick(this, binding, generalSignal, it) }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }


    // Sets the common fields, resets the row to its inflated state, and then lets one populate
    // method change it. The reset must come first, or a recycled row would keep the previous
    // signal's constraints, colour, label and hidden views.
    override fun onBindViewHolder(holder: GeneralSignalViewHolder, position: Int) {
        val generalSignal = myDataset[position]
        holder.binding.txtName.text = generalSignal.title

        // An empty bazar clears the text, so a recycled row does not keep the last market name.
        if (generalSignal.bazar.isNotEmpty()) {
            holder.binding.txtBazar.text = "(" + generalSignal.bazar + ")"
        } else {
            holder.binding.txtBazar.text = ""
        }

        holder.binding.txtDatetime.text = Helpers.formatDateTimeSpannable(context, generalSignal.dateTime)

        // A recycled row starts from the inflated layout, price colour and chart button state.
        defaultConstraints.applyTo(holder.binding.container)
        holder.binding.txtSrPrice.setTextColor(defaultPriceColors)
        holder.binding.txtSrPriceHeader.visibility = View.VISIBLE
        holder.binding.txtSrPrice.visibility = View.VISIBLE
        holder.binding.txtRessupChart.visibility = View.VISIBLE
        holder.binding.txtRessupChart.text = defaultChartLabel

        // The type is checked first, and patternCode is only consulted when the type is none of
        // the three. A row matching nothing keeps just the reset defaults.
        if (generalSignal.type == GeneralSignalType.RESISTANCE_SUPPORT) {
            populateResSup(holder.binding, generalSignal)
        } else if (generalSignal.type == GeneralSignalType.PULLBACK) {
            populatePullback(holder.binding, generalSignal)
        } else if (generalSignal.type == GeneralSignalType.PULLBACK_HISTORY) {
            populatePullback(holder.binding, generalSignal, true)
        } else if (generalSignal.patternCode == 6 || generalSignal.patternCode == 9 || generalSignal.patternCode == 10) { // Hammer
            populateHammer(holder.binding, generalSignal)
        }

        // Every row opens the instrument screen on tap, whatever its type.
        holder.binding.root.setOnClickListener { onBindRowClick(this, holder, generalSignal, it) }

        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtSrPrice, false)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GeneralSignalViewHolder {
        // Each call overwrites this with the current parent's context.
        context = parent.context
        val binding = GeneralSignalResSupRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Captured before any bind touches the row, so these hold the layout's own constraints,
        // price colour and chart label.
        defaultConstraints = ConstraintSet().apply { clone(binding.container) }
        defaultPriceColors = binding.txtSrPrice.textColors
        defaultChartLabel = binding.txtRessupChart.text
        return GeneralSignalViewHolder(binding)
    }



    companion object {
        // The hammer chart link (ClickDispatcher7 case 28).
        @JvmStatic
        fun onHammerChartClick(generalSignal: GeneralSignal, adapter: GeneralSignalResSupAdapter, view: View) {
            val h = Helpers.Factory
            val bundle = Bundle()
            bundle.putString("id", generalSignal.id)
            bundle.putString("title", generalSignal.title)
            bundle.putInt("days", generalSignal.resSup.days)
            // Only this handler puts a chart key; the other chart handlers in this file leave it
            // out.
            bundle.putInt("chart", 0)
            bundle.putString("last_date", h.formatDate(generalSignal.lastDate, "y/m/d"))
            bundle.putInt("last_ltp", generalSignal.lastLtp)
            bundle.putInt("last_op", generalSignal.lastOp)
            bundle.putInt("last_lp", generalSignal.lastLp)
            bundle.putInt("last_hp", generalSignal.lastHp)
            bundle.putInt("last_fp", generalSignal.lastFp)
            bundle.putLong("last_vol", generalSignal.lastVol)

            adapter.navController.navigate(R.id.navigation_ressup, bundle)
            h.logEvent("General Signals Hammer Chart")

        }

        // A row's tap (also run by ClickHandler2 mode 14).
        fun onBindRowClick(adapter: GeneralSignalResSupAdapter, holder: GeneralSignalViewHolder, generalSignal: GeneralSignal, view: View) {
            // with(adapter) reaches the adapter's private context and navController. The context
            // must be an Activity, or the cast throws ClassCastException.
            with(adapter) {
                Helpers.Factory.hideKeyboard(
                    context as Activity,
                    holder.binding.root
                )
                val bundle = Bundle()
                bundle.putString("id", generalSignal.id)
                bundle.putString("title", generalSignal.title)

                navController.navigate(
                    R.id.navigation_instrument, bundle
                )
            }
        }

        // The support/resistance chart link's tap (also run by ClickHandler2 mode 13).
        fun onResSupRowClick(adapter: GeneralSignalResSupAdapter, binding: GeneralSignalResSupRowBinding, generalSignal: GeneralSignal, view: View) {
            with(adapter) {
                Helpers.Factory.hideKeyboard(context as Activity, binding.root)
                // Uses the same keys as onHammerChartClick except chart, goes to the same
                // navigation_ressup destination, and logs a different event name.
                val bundle = Bundle()
                bundle.putString("id", generalSignal.id)
                bundle.putString("title", generalSignal.title)
                bundle.putInt("days", generalSignal.resSup.days)
                bundle.putString(
                    "last_date",
                    Helpers.Factory.formatDate(generalSignal.lastDate, "y/m/d")
                )
                bundle.putInt("last_ltp", generalSignal.lastLtp)
                bundle.putInt("last_op", generalSignal.lastOp)
                bundle.putInt("last_lp", generalSignal.lastLp)
                bundle.putInt("last_hp", generalSignal.lastHp)
                bundle.putInt("last_fp", generalSignal.lastFp)
                bundle.putLong("last_vol", generalSignal.lastVol)

                navController.navigate(R.id.navigation_ressup, bundle)
                Helpers.Factory.logEvent("General Signals Resistance Support Chart")
            }
        }

        // The pullback row's chart button: the level chart with the broken resistance line.
        @JvmStatic
        fun onPullbackChartClick(generalSignal: GeneralSignal, history: Boolean, adapter: GeneralSignalResSupAdapter, view: View) {
            // with(adapter) gives access to the private navController.
            with(adapter) {
                val h = Helpers.Factory
                val bundle = Bundle()
                bundle.putString("id", generalSignal.id)
                bundle.putString("title", generalSignal.title)
                // days here is the pullback window, not resSup.days as in the other chart
                // handlers.
                bundle.putInt("days", generalSignal.pullback.days)
                bundle.putString("last_date", h.formatDate(generalSignal.lastDate, "y/m/d"))
                bundle.putInt("last_ltp", generalSignal.lastLtp)
                bundle.putInt("last_op", generalSignal.lastOp)
                bundle.putInt("last_lp", generalSignal.lastLp)
                bundle.putInt("last_hp", generalSignal.lastHp)
                bundle.putInt("last_fp", generalSignal.lastFp)
                bundle.putLong("last_vol", generalSignal.lastVol)

                // Pullback resistance data (for chart drawing)
                bundle.putDouble("pullback_resi_a", generalSignal.pullback.resi.a)
                bundle.putDouble("pullback_resi_b", generalSignal.pullback.resi.b)
                // History rows add the signal date twice, once formatted and once as .time / 1000,
                // which drops the remainder (5123 gives 5). They also add the pullback price.
                if (history) {
                    bundle.putString("pullback_history_date", h.formatDate(generalSignal.date, "y/m/d"))
                    bundle.putLong("pullback_history_epoch", generalSignal.date.time / 1000)
                    bundle.putInt("pullback_history_price", generalSignal.pullback.price)
                }

                navController.navigate(R.id.navigation_ressup, bundle)
                h.logEvent("General Signals Pullback Chart")
            }
        }
    }
}
