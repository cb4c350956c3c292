/*
 * Maps a selected list position to a day count on the fragment, then redraws the general signals
 * if they are loaded.
 */
package ir.tapsell.plus

import ir.lorritor.bourse.ui.signal.GeneralSignalsFragment

class RessupDaysSelector(private val fragment: GeneralSignalsFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // A position outside 0 to 5 leaves ressupDays unchanged but still triggers the redraw.
        when (position) {
            0 -> fragment.ressupDays = 360
            1 -> fragment.ressupDays = 270
            2 -> fragment.ressupDays = 180
            3 -> fragment.ressupDays = 90
            4 -> fragment.ressupDays = 60
            5 -> fragment.ressupDays = 30
        }

        fragment.globalGeneralSignals?.let {
            fragment.showGeneralSignals2(it)
        }
    }
}
