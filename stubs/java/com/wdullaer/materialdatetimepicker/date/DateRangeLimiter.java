// Stand-in for the date picker's range limit (com.wdullaer.materialdatetimepicker), the members
// the app reads: the first and last selectable days.
package com.wdullaer.materialdatetimepicker.date;

import java.util.Calendar;

public interface DateRangeLimiter {
    Calendar getStartDate();

    Calendar getEndDate();
}
