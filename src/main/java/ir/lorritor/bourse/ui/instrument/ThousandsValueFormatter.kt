package ir.lorritor.bourse.ui.instrument

import ir.lorritor.bourse.Helpers
import ir.tapsell.plus.ValueFormatter

class ThousandsValueFormatter : ValueFormatter(0) {
    /**
     * toLong drops the fraction before Helpers.formatCount shortens values from 1,000 up.
     */
    override fun format(value: Float): String =
        Helpers.formatCount(
            value.toLong(),
            min = 1_000,
        )
}
