// Stand-in for PersianDate (saman.zamani.persiandate): a moment in the device's time zone with its
// Persian (Jalali) calendar date.
package saman.zamani.persiandate;

import java.util.Calendar;
import java.util.Date;

public class PersianDate {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final long time;

    public PersianDate(Long timeInMillis) {
        time = timeInMillis;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeInMillis);
        int[] jalali = toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        year = jalali[0];
        month = jalali[1];
        day = jalali[2];
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }

    public PersianDate(Date date) {
        this(date.getTime());
    }

    public Date toDate() {
        return new Date(time);
    }

    int getShYear() {
        return year;
    }

    int getShMonth() {
        return month;
    }

    int getShDay() {
        return day;
    }

    int getHour() {
        return hour;
    }

    int getMinute() {
        return minute;
    }

    /**
     * Gregorian year, month (1..12), day to Jalali year, month (1..12), day: counts the days since
     * a fixed epoch, then splits them into 33-year cycles, 4-year groups and years of which the
     * first 6 months have 31 days and the next 6 have 30 (29 in Esfand of a common year).
     */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = 1 + (int) (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[] {(int) jy, jm, jd};
    }
}
