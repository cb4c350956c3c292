// Stand-in for the Persian date picker (ir.hamsaa.persiandatepicker), its picked date under the
// name the app uses: a Jalali year, month (1..12) and day, and the epoch milliseconds of that
// day's local midnight.
package ir.tapsell.plus;

public final class PickerDate {
    private final int year;
    private final int month;
    private final int day;
    private final long timestamp;

    public PickerDate(int year, int month, int day, long timestamp) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.timestamp = timestamp;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
