/*
 * Converts between Persian calendar dates and day numbers using 2820-year cycles. toJulianDay
 * takes a year, a zero-based month and a one-based day. fromJulianDay inverts that and packs year,
 * month and day into one long. In this layout the first six months have 31 days and the rest have
 * 30.
 */
package ir.tapsell.plus;

@Deprecated
public class PersianCalendar {
    public static long floorMod(double x, double y) {
        // Unlike %, the result takes the sign of y; for example, floorMod(-1, 2820) is 2819.
        return (long) (x - Math.floor(x / y) * y);
    }

    public static boolean isLeapYear(int year) {
        // For example, year 474 gives 512 * 682 = 349184, an exact multiple of 2816, so the
        // remainder is 0 and the year is leap; year 475 leaves 682, so it is not.
        return floorMod(
                (floorMod(year - 474L, 2820.0) + 474 + 38) * 682,
                2816.0) < 682;
    }

    public static long fromJulianDay(long jd) {
        long depoch = jd - toJulianDay(475, 0, 1);
        long cycle = floorMod(depoch, 1029983.0);
        long yc = (cycle == 1029982) ? 2820 :
                (long) (Math.floor((2816.0 * cycle + 1031337.0) / 1028522.0));
        long ep = (long) Math.floor(depoch / 1029983.0);
        long year = 474 + 2820 * ep + yc;
        long day = jd + 1 - toJulianDay(year, 0, 1);
        // Days up to 186 fall in the 31-day months, so day 32 gives month 1; later days subtract 6
        // before dividing by 30, so day 187 gives month 6.
        int month = (int) (day <= 186 ? Math.ceil(day / 31.0) - 1 : Math.ceil((day - 6) / 30.0) - 1);
        day = jd - (toJulianDay(year, month, 1) - 1);
        // Year goes in bits 16 and up, month in bits 8 to 15 and day in the low 8 bits; a day of
        // at most 31 fits there.
        return (year << 16) | (month << 8) | (((int) day));
    }

    public static long toJulianDay(long year, int month, int day) {
        long ep = (long) Math.floor((year - 474.0) / 2820.0);
        double r1 = year - 474.0;
        double r2 = 2820.0;
        long r = floorMod(r1, r2);
        return day
                + (month <= 6 ? 31 * month : 30 * month + 6)
                + (long) Math.floor((682.0 * (r + 474.0) - 110.0) / 2816.0)
                + 365 * (r + 473)
                + 1029983 * ep + 1948320;
    }
}
