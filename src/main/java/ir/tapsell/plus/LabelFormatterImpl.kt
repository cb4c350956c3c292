package ir.tapsell.plus

import ir.lorritor.bourse.ui.fundamental.FundFormat

/**
 * Formats a ratio value by its unit: pct values are fractions shown as percentages, rial values
 * are amounts in rials, x and days plain numbers.
 */
class LabelFormatterImpl(private val ratio: FundamentalApi.Ratio) : (Double) -> String {
    override fun invoke(value: Double): String = when (ratio.unit) {
        "pct" -> FundFormat.formatPercent(value, 1)
        "rial" -> FundFormat.formatToman(value)
        "days" -> FundFormat.formatDecimal(value, 0)
        else -> FundFormat.formatAdaptive(value)
    }
}
