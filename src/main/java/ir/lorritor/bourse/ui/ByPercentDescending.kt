package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by calcProfitPercent(), largest first; this is field 4 at direction 0, the
 * column whose header is marked as the default.
 */
class ByPercentDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.calcProfitPercent(), a.calcProfitPercent())
}
