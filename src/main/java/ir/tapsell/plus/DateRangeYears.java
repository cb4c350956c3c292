/*
 * Static helpers that read the Calendar.YEAR field of a DateRangeLimiter's start and end dates.
 */
package ir.tapsell.plus;

import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;

public abstract class DateRangeYears {

    public static int getStartYear(DateRangeLimiter range) {
        return range.getStartDate().get(Calendar.YEAR);
    }

    public static int getEndYear(DateRangeLimiter range) {
        return range.getEndDate().get(Calendar.YEAR);
    }

}
