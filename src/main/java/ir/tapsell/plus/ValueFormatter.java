package ir.tapsell.plus;

import java.text.DecimalFormat;

/**
 * Formats chart values with a fixed number of decimals and thousands grouping. Subclasses change
 * formatValue; format and the chart's getFormattedValue both go through it.
 */
public class ValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    protected final DecimalFormat decimalFormat;

    public ValueFormatter(int decimals) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        decimalFormat = new DecimalFormat(pattern.toString());
    }

    public String formatValue(float value) {
        return decimalFormat.format(value);
    }

    public String format(float value) {
        return formatValue(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return format(value);
    }
}
