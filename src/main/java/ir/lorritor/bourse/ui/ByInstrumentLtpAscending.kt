/*
 * Orders put options by instrument_ltp from lowest to highest, the sort for field 2 when the
 * direction is nonzero.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByInstrumentLtpAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.instrument_ltp, b.instrument_ltp)
}
