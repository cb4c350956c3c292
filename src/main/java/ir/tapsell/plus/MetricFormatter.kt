package ir.tapsell.plus

import ir.lorritor.bourse.ui.fundamental.FundFormat

/** Formats a statement row's value: pct rows as percentages, others as grouped whole numbers. */
class MetricFormatter(private val row: FundamentalApi.MetricRow) : (Double) -> String {
    override fun invoke(value: Double): String =
        if (row.unit == "pct") FundFormat.formatPercent(value, 1) else FundFormat.formatDecimal(value, 0)
}
