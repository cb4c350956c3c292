/*
 * Orders shareholders by percent from largest to smallest.
 */
package ir.lorritor.bourse.ui.instrument

import ir.lorritor.bourse.calls.CallShareholder

class SharesDescendingComparator : Comparator<CallShareholder.Shareholder> {
    override fun compare(shareholder1: CallShareholder.Shareholder, shareholder2: CallShareholder.Shareholder): Int {
        // Swapping the arguments reverses the natural order; equal percents compare as 0, and
        // sortedWith is stable, so ties keep their input order.
        return compareValues(shareholder2.percent, shareholder1.percent)
    }
}
