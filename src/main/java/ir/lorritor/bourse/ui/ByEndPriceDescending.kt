/*
 * Orders put options by end_price, highest first; showPutOptions picks it for field 1 at direction
 * 0.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByEndPriceDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.end_price, a.end_price)
}
