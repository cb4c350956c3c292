/*
 * Orders put options by formattedInstrumentName in descending order, used when the symbol column's
 * direction is nonzero.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByFormattedNameDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(a: PutOptionService.PutOption, b: PutOptionService.PutOption) =
        compareValues(
            b.formattedInstrumentName,
            a.formattedInstrumentName
        )
}
