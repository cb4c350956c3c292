/*
 * Orders put options by end_price, lowest first; showPutOptions picks it for field 1 when the
 * direction is nonzero.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByEndPriceAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(a: PutOptionService.PutOption, b: PutOptionService.PutOption) =
        compareValues(a.end_price, b.end_price)
}
