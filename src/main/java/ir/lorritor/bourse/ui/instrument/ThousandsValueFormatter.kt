package ir.lorritor.bourse.ui.instrument

import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.BaseValueFormatter

class ThousandsValueFormatter : BaseValueFormatter(0) {
    /**
     * toLong drops the fraction before Helpers.formatCount applies the divider of 1,000.
     */
    override fun format(value: Float): String =
        Helpers.formatCount(
            value.toLong(),
            divider = 1_000,
        )
}
