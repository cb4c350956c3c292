package ir.tapsell.plus;

import java.util.Date;

/**
 * Implements DateSource by delegating each read to a mutable CalendarDate in model, which starts
 * as a default CalendarDate. setDate and setTimestamp replace model with a new CalendarDate, while
 * setTime changes the existing one in place. Because of this, a time set before setDate or
 * setTimestamp is lost. isEnabled checks the current priority with CalendarDate.isValid, and the
 * static isValid checks its argument against a fresh CalendarDate.
 */
public class ImageSettings implements DateSource {
    public CalendarDate model = new CalendarDate();

    public static boolean isValid(int i) {
        return new CalendarDate().isValid(i);
    }

    @Override // ir.tapsell.plus.DateSource
    public final String describe() {
        String name = this.model.getName();
        CalendarDate calendarDate = this.model;
        int i = calendarDate.second;
        String title = calendarDate.getTitle();
        CalendarDate calendarDate2 = this.model;
        int i2 = calendarDate2.priority;
        // Joins name, second, title and priority with two spaces each; name "a", second 5, title
        // "b" and priority 2 give "a  5  b  2".
        return new StringBuilder().append(name).append("  ").append(i).append("  ").append(title).append("  ").append(i2).toString();
    }

    @Override // ir.tapsell.plus.DateSource
    public final Date getDateTime() {
        return this.model.toDate();
    }

    @Override // ir.tapsell.plus.DateSource
    public final int getDuration() {
        return this.model.duration;
    }

    @Override // ir.tapsell.plus.DateSource
    public final int getHeight() {
        return this.model.height;
    }

    @Override // ir.tapsell.plus.DateSource
    public final int getMinute() {
        return this.model.minute;
    }

    @Override // ir.tapsell.plus.DateSource
    public final String getName() {
        return this.model.getName();
    }

    @Override // ir.tapsell.plus.DateSource
    public final int getPriority() {
        return this.model.priority;
    }

    @Override // ir.tapsell.plus.DateSource
    public final int getSecond() {
        return this.model.second;
    }

    @Override // ir.tapsell.plus.DateSource
    public final long getTimestamp() {
        return this.model.timestamp;
    }

    @Override // ir.tapsell.plus.DateSource
    public final String getTitle() {
        return this.model.getTitle();
    }

    @Override // ir.tapsell.plus.DateSource
    public final int getWidth() {
        return this.model.width;
    }

    @Override // ir.tapsell.plus.DateSource
    public final int getYear() {
        return this.model.getYear();
    }

    @Override // ir.tapsell.plus.DateSource
    public final boolean isEnabled() {
        CalendarDate calendarDate = this.model;
        // Validity is judged on the model's own priority value, so replacing model through setDate
        // or setTimestamp can change the result.
        return calendarDate.isValid(calendarDate.priority);
    }

    @Override // ir.tapsell.plus.DateSource
    public final void setDate(Date date) {
        this.model = new CalendarDate(date);
    }

    @Override // ir.tapsell.plus.DateSource
    public final void setTime(int i, int i2, int i3) {
        // Setters run in hour, minute, second order; if one throws, the trace is printed, later
        // setters are skipped and earlier changes stay, leaving a partly updated time.
        try {
            this.model.setHour(i);
            this.model.setMinute(i2);
            this.model.setSecond(i3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // ir.tapsell.plus.DateSource
    public final void setTimestamp(Long l) {
        this.model = new CalendarDate(l);
    }

    public ImageSettings() {
    }
}
