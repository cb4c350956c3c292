/*
 * Mirrors a selection made on an indicator chart onto the main chart and onto each enabled
 * indicator chart at the same x. The main chart's target depends on mode, and it is the only chart
 * highlighted with its listener called.
 */
package ir.lorritor.bourse.ui.ressup

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.highlight.Highlight
import java.util.ArrayList

class IndicatorSyncListener(
    private val mode: Int,
    private val volumes: ArrayList<*>,
    private val fragment: ResSupFragment,
    private val showMacd: Boolean,
    private val showRsi: Boolean,
    private val showCci: Boolean,
    private val showStochRsi: Boolean,
    private val showMfi: Boolean,
    private val showAdx: Boolean,
    private val showMomentum: Boolean,
    private val showWilliams: Boolean,
    private val showStochastic: Boolean,
) : OnChartValueSelectedListener {
    override fun onNothingSelected() {}

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry throws at e!! and the catch returns before any chart is touched.
        try {
            // Highlight position on the main chart depends on the chart mode
            val indexes = when (mode) {
                // The pair holds the data set index for the main chart's highlight and the value
                // then put in h2.e. For example, mode 1 with 250 volume bars gives (250, 0), modes
                // 0 and 3 give (0, 2), and unknown modes give (0, 0).
                1 -> Pair(volumes.size, 0)
                2 -> Pair(volumes.size, 0)
                0, 3 -> Pair(0, 2)
                else -> Pair(0, 0)
            }

            val h2 = Highlight(e!!.x, indexes.first, 0)
            h2.e = indexes.second

            // Passing true lets the main chart's selection listener run; the indicator charts
            // below get false, so this listener is not re-entered.
            fragment.chart.highlightValue(h2, true)

            val h1 = Highlight(e.x, 0, 0)
            h1.e = 0

            if (showMacd) {
                fragment.indicator_macd.highlightValue(h1, false)
            }
            if (showRsi) {
                fragment.indicator_rsi.highlightValue(h1, false)
            }
            if (showCci) {
                fragment.indicator_cci.highlightValue(h1, false)
            }
            if (showStochRsi) {
                fragment.indicator_stoch_rsi.highlightValue(h1, false)
            }
            if (showMfi) {
                fragment.indicator_mfi.highlightValue(h1, false)
            }
            if (showAdx) {
                fragment.indicator_adx.highlightValue(h1, false)
            }
            if (showMomentum) {
                fragment.indicator_momentum.highlightValue(h1, false)
            }
            if (showWilliams) {
                fragment.indicator_williams.highlightValue(h1, false)
            }
            if (showStochastic) {
                fragment.indicator_stochastic.highlightValue(h1, false)
            }
        } catch (e: Exception) {
            return
        }
    }
}
