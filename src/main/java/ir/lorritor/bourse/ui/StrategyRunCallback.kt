/*
 * Draws a strategy run on the chart. On each ChartStrategySheet run it replaces the previous
 * strategy overlay with one IndicatorConfig of buy and sell markers, then stores the strategy, the
 * overlay and the result in XChartFunctions' companion fields for the next run.
 */
package ir.lorritor.bourse.ui

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallStrategy
import ir.tapsell.plus.IndicatorConfig
import ir.tapsell.plus.MarkerStyle
import ir.tapsell.plus.ChartStrategySheet
import ir.prirarel.XChartView

class StrategyRunCallback(private val chartView: XChartView) :
    ChartStrategySheet.Listener {

    override fun onStrategyRun(row: CallStrategy.Strategy, strategySearchResult: CallStrategy.StrategySearchResult?) {

        // Drops the previous run's overlay; on the first run currentChart is null and nothing is
        // removed.
        XChartFunctions.currentChart?.let {
            chartView.removeIndicator(it)
        }

        var stepLines: LongArray? = null
        val exitTimes = strategySearchResult?.strategyEnterExits?.get(0)?.exitTime
        // Only the first enter/exit entry is read. When its stat is 3 or 1, its exitTime values
        // are copied into stepLines for the sell markers.
        if (strategySearchResult != null && exitTimes != null &&
            (strategySearchResult.strategyEnterExits[0].stat == 3 || strategySearchResult.strategyEnterExits[0].stat == 1)
        ) {
            val length = strategySearchResult.strategyEnterExits[0].exitTime.size
            stepLines = LongArray(length)
            for (i in 0 until length) {
                stepLines[i] = strategySearchResult.strategyEnterExits[0].exitTime[i]
            }
        }

        // useHigh false marks buy entries. With no result, a single 0 stands in so the marker array
        // is never empty.
        val buyMarker = MarkerStyle().apply {
            useHigh = false
            color = R.drawable.newic_strategy_buy
            timestamps = strategySearchResult?.strategyEnterExits?.get(0)?.enterTime?.let { it.toLongArray() }
                ?: longArrayOf(0L)
        }

        val sellMarker = MarkerStyle().apply {
            useHigh = true
            color = R.drawable.newic_strategy_sell
            // For other stat values this falls back to that entry's exitTime, and to a single 0
            // when there is no result.
            timestamps = stepLines ?: strategySearchResult?.strategyEnterExits?.get(0)?.exitTime?.let { it.toLongArray() }
                ?: longArrayOf(0L)
        }

        val indicator = IndicatorConfig(
            "استراتژی " + row.name,
            buyMarker,
            sellMarker,
        )

        chartView.addOrUpdateIndicator(indicator)
        XChartFunctions.currentStrategy = row
        XChartFunctions.currentChart = indicator
        XChartFunctions.strategyResult = strategySearchResult
        Helpers.logEvent("XChart Run Strategy")
    }
}
