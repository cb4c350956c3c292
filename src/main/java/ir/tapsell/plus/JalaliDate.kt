package ir.tapsell.plus

import ir.lorritor.bourse.Helpers
import java.util.Date

/**
 * A Persian calendar moment (now, until setTimeInMillis moves it): a is the Jalali year, b the
 * 0-based month, c the day; p() is the date as "Y/m/d" and q() the date with the time.
 */
class JalaliDate : JalaliCalendar() {
    val a: Int get() = get(YEAR)
    val a_4: Int get() = a
    val b: Int get() = get(MONTH)
    val c: Int get() = get(DAY_OF_MONTH)

    fun p(): String = Helpers.formatDate(Date(timeInMillis), "Y/m/d")

    fun q(): String = Helpers.formatDate(Date(timeInMillis), "Y/m/d H:i")
}
