package ir.tapsell.plus;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats an x value of a chart pane as the time of that bar: date and time for the value marker,
 * for the axis the date (format 0) or day and time (other formats). x values past the last bar
 * give an empty label.
 */
public final class BarTimeFormatter extends ValueFormatter {
    public final ChartData price;
    public final boolean marker;
    public final int format;
    public final TimeZone timeZone;

    public BarTimeFormatter(ChartData price, boolean marker, int format, TimeZone timeZone) {
        this.price = price;
        this.marker = marker;
        this.format = format;
        this.timeZone = timeZone;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= price.bars.size()) {
            return "";
        }
        String pattern = marker ? "yyyy/MM/dd HH:mm" : format == 0 ? "yy/MM/dd" : "MM/dd HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat.format(new Date(price.getBar(index).time * 1000L));
    }
}
