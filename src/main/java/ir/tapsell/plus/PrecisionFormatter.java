package ir.tapsell.plus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats values with a fixed number of decimals and thousands grouping: 2 gives 1,234.50. */
public class PrecisionFormatter {
    public final int decimals;
    private final DecimalFormat format;

    public PrecisionFormatter(int decimals) {
        this.decimals = decimals;
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    }

    public String format(float value) {
        return format.format(value);
    }
}
