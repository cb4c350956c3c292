package ir.tapsell.plus

import ir.lorritor.bourse.Helpers
import java.util.Date

/**
 * A Persian calendar moment (now, until setTimeInMillis moves it): year is the Jalali year, month the
 * 0-based month, day the day; shortDate() is the date as "Y/m/d" and shortDateTime() the date with the time.
 */
class JalaliDate : JalaliCalendar() {
    val year: Int get() = get(YEAR)
    val month: Int get() = get(MONTH)
    val day: Int get() = get(DAY_OF_MONTH)

    fun shortDate(): String = Helpers.formatDate(Date(timeInMillis), "Y/m/d")

    fun shortDateTime(): String = Helpers.formatDate(Date(timeInMillis), "Y/m/d H:i")
}
