// Stand-in for PersianDate (saman.zamani.persiandate): formats a PersianDate by a pattern whose
// letters y (year), m (month), d (day), H (hour 0..23), i (minute), s (second) are replaced, the
// last five as two digits, F by the month's name and l by the weekday's; every other character is kept.
package saman.zamani.persiandate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PersianDateFormat {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** By java.util.Date.getDay(): Sunday first. */
    private static final String[] WEEKDAYS = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};
    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder out = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            switch (ch) {
                case 'y':
                case 'Y': out.append(date.getShYear()); break;
                case 'm': out.append(twoDigits(date.getShMonth())); break;
                case 'd': out.append(twoDigits(date.getShDay())); break;
                case 'H': out.append(twoDigits(date.getHour())); break;
                case 'i': out.append(twoDigits(date.getMinute())); break;
                case 's': out.append(twoDigits(date.getSecond())); break;
                case 'F': out.append(MONTHS[date.getShMonth() - 1]); break;
                case 'l': out.append(WEEKDAYS[date.toDate().getDay()]); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }

    /** Reads a Gregorian date written in a java.text.SimpleDateFormat pattern. */
    public PersianDate parseGrg(String date, String pattern) throws ParseException {
        return new PersianDate(new SimpleDateFormat(pattern, Locale.US).parse(date));
    }

    public String getPattern() {
        return pattern;
    }

    /** Reads a Jalali date written in a pattern of y, M, d, H, m, s runs and separators. */
    public PersianDate parse(String date, String pattern) throws ParseException {
        int[] v = new int[128];
        int i = 0, j = 0;
        while (i < pattern.length()) {
            char ch = pattern.charAt(i);
            if ("yMdHms".indexOf(ch) < 0) {
                if (j >= date.length() || date.charAt(j) != ch) throw new ParseException(date, j);
                i++;
                j++;
                continue;
            }
            while (i < pattern.length() && pattern.charAt(i) == ch) i++;
            int start = j;
            while (j < date.length() && Character.isDigit(date.charAt(j))) j++;
            if (start == j) throw new ParseException(date, j);
            v[ch] = Integer.parseInt(date.substring(start, j));
        }
        PersianDate d = new PersianDate();
        d.setDate(v['y'], v['M'], v['d']);
        d.setHour(v['H']);
        d.setMinute(v['m']);
        d.setSecond(v['s']);
        return d;
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
