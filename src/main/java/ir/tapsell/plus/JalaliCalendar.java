package ir.tapsell.plus;

import java.util.GregorianCalendar;
import saman.zamani.persiandate.PersianDate;

/**
 * The date picker's Persian calendar: a Calendar whose YEAR, MONTH (0-based) and DAY_OF_MONTH are
 * Jalali. Setting them (for example set(1402, 0, 5, 12, 0, 0)) gives the instant of that Jalali
 * day; the time-of-day fields are as in the Gregorian calendar.
 */
public class JalaliCalendar extends GregorianCalendar {

    /** Called before a picker calendar is made; the calendar needs no setup beforehand. */
    public static void d() {
    }

    @Override
    protected void computeTime() {
        PersianDate pd = new PersianDate(0L);
        pd.setDate(internalGet(YEAR), internalGet(MONTH) + 1, internalGet(DAY_OF_MONTH));
        pd.setHour(internalGet(HOUR_OF_DAY));
        pd.setMinute(internalGet(MINUTE));
        pd.setSecond(internalGet(SECOND));
        time = pd.toDate().getTime() + internalGet(MILLISECOND);
    }

    @Override
    protected void computeFields() {
        super.computeFields();
        PersianDate pd = new PersianDate(time);
        fields[YEAR] = pd.getYear();
        fields[MONTH] = pd.getMonth() - 1;
        fields[DAY_OF_MONTH] = pd.getDay();
    }

    @Override
    public void add(int field, int amount) {
        if (field == YEAR || field == MONTH) {
            int total = get(YEAR) * 12 + get(MONTH) + (field == YEAR ? amount * 12 : amount);
            PersianDate first = new PersianDate(0L);
            first.setDate(total / 12, total % 12 + 1, 1);
            set(total / 12, total % 12, Math.min(get(DAY_OF_MONTH), first.monthLength()));
        } else {
            // Days and smaller units are the same length in both calendars.
            GregorianCalendar g = new GregorianCalendar(getTimeZone());
            g.setTimeInMillis(getTimeInMillis());
            g.add(field, amount);
            setTimeInMillis(g.getTimeInMillis());
        }
    }
}
