package ir.tapsell.plus

import ir.lorritor.bourse.ui.fundamental.FundDetailPages

/**
 * Bar colour of the chart sheet's column [index]: negative values in the negative colour, the
 * others in the primary colour. [points] are (label, value) as the chart draws them.
 */
class OflExtras(
    private val points: List<Pair<String, Double?>>,
    private val pages: FundDetailPages,
    private val kind: Int,
) : (Int) -> Int {
    override fun invoke(index: Int): Int {
        val value = points.getOrNull(index)?.second
        return if (value != null && value < 0.0) pages.negativeColor else pages.primaryColor
    }
}
