/*
 * Static helpers that feed a BarDataSet. They turn Number or decimal-string inputs into Numeric
 * values through source.getValueFor, then pass them to the set's add, set-value, set-scale or
 * set-range calls. The four-value variants fill both the volume and amount slots with the Numeric
 * for zero, and the five-value decimal variant zeroes only the amount slot. Other helpers read the
 * set back: its first and newest entries, a date-range text and an emptiness check.
 */
package ir.tapsell.plus;

import java.math.BigDecimal;
import java.util.Date;

public abstract class ChartEntryHelper {

    /**
     * Takes Numeric values that are already converted and adds getValueFor(0) as the seventh
     * value, so the amount slot holds the set's zero.
     */
    public static void addSeriesEntriesFive(BarDataSet source,
    long timestamp,
    Numeric open,
    Numeric high,
    Numeric low,
    Numeric close,
    Numeric volume) {
        source.addSevenValueEntry(timestamp, open, high, low, close, volume, source.getValueFor(0));
    }

    /**
     * The number goes through getValueFor before setValue, so the set stores its own Numeric form
     * rather than the raw Number.
     */
    public static void addNumberEntry(BarDataSet source, Number value) {
        Numeric data = source.getValueFor(value);
        source.setValue(data);
    }

    /**
     * The BigDecimal constructor throws NumberFormatException for text such as "1,5", and
     * NullPointerException for null, before the set is touched.
     */
    public static void addDecimalEntry(BarDataSet source, String value) {
        BigDecimal decimal = new BigDecimal(value);
        source.setScale(decimal);
    }

    /**
     * Both bounds are converted before setRange is called; nothing here checks that the min is not
     * above the max.
     */
    public static void addNumberPair(BarDataSet source, Number rangeMinValue, Number rangeMaxValue) {
        Numeric minData = source.getValueFor(rangeMinValue);
        Numeric maxData = source.getValueFor(rangeMaxValue);
        source.setRange(minData, maxData);
    }

    /**
     * If the max string fails to parse, the exception comes before setRange, so the range is left
     * as it was.
     */
    public static void addDecimalPair(BarDataSet source, String rangeMinValue, String rangeMaxValue) {
        BigDecimal minDecimal = new BigDecimal(rangeMinValue);
        Numeric minData = source.getValueFor(minDecimal);
        BigDecimal maxDecimal = new BigDecimal(rangeMaxValue);
        Numeric maxData = source.getValueFor(maxDecimal);
        source.setRange(minData, maxData);
    }

    public static LedgerEntry getNewestEntry(BarDataSet source) {
        return source.getEntryAt(source.getMaxIndex());
    }

    public static LedgerEntry getOldestEntry(BarDataSet source) {
        return source.getFirstEntry();
    }

    /**
     * Returns "" when getBarData() is empty. Otherwise it joins the first and last entries' start
     * times with " - ", reading each as epoch milliseconds through Date and formatting it with
     * Date.toString.
     */
    public static String getRangeText(BarDataSet source) {
        StringBuilder builder = new StringBuilder();
        if (!source.getBarData().isEmpty()) {
            LedgerEntry first = source.getFirstEntry();
            LedgerEntry last = source.getLastEntry();
            builder.append(new Date(first.getStartTime()));
            builder.append(" - ");
            builder.append(new Date(last.getStartTime()));
        }

        return builder.toString();
    }

    /**
     * Volume and amount both become getValueFor(0); for example (t, 10, 12, 9, 11) is passed on as
     * open 10, high 12, low 9, close 11, volume 0, amount 0.
     */
    public static void addNumberEntriesFour(BarDataSet source,
    long timestamp,
    Number open,
    Number high,
    Number low,
    Number close) {
        Numeric openData = source.getValueFor(open);
        Numeric highData = source.getValueFor(high);
        Numeric lowData = source.getValueFor(low);
        Numeric closeData = source.getValueFor(close);
        // A boxed Integer, so getValueFor receives a Number whose value is 0.
        Integer zero = 0;
        source.addSevenValueEntry(timestamp, openData, highData, lowData, closeData, source.getValueFor(zero), source.getValueFor(zero));
    }

    /**
     * Unlike the other variants, this one calls addFiveValueEntryLong and passes no amount value.
     */
    public static void addNumberEntriesFive(BarDataSet source,
    long timestamp,
    Number open,
    Number high,
    Number low,
    Number close,
    Number volume) {
        Numeric openData = source.getValueFor(open);
        Numeric highData = source.getValueFor(high);
        Numeric lowData = source.getValueFor(low);
        Numeric closeData = source.getValueFor(close);
        Numeric volumeData = source.getValueFor(volume);
        source.addFiveValueEntryLong(timestamp, openData, highData, lowData, closeData, volumeData);
    }

    /**
     * All six numbers are converted and passed in the same order to addSevenValueEntry.
     */
    public static void addNumberEntriesSix(BarDataSet source,
    long timestamp,
    Number open,
    Number high,
    Number low,
    Number close,
    Number volume,
    Number amountTomaN) {
        Numeric openData = source.getValueFor(open);
        Numeric highData = source.getValueFor(high);
        Numeric lowData = source.getValueFor(low);
        Numeric closeData = source.getValueFor(close);
        Numeric volumeData = source.getValueFor(volume);
        Numeric amountData = source.getValueFor(amountTomaN);
        source.addSevenValueEntry(timestamp, openData, highData, lowData, closeData, volumeData, amountData);
    }

    /**
     * Each string is parsed as a BigDecimal, so "12.50" keeps its scale of 2. If any string fails
     * to parse, the exception comes before anything is added.
     */
    public static void addDecimalEntriesFour(BarDataSet source,
    long timestamp,
    String open,
    String high,
    String low,
    String close) {
        Numeric openData = source.getValueFor(new BigDecimal(open));
        Numeric highData = source.getValueFor(new BigDecimal(high));
        Numeric lowData = source.getValueFor(new BigDecimal(low));
        Numeric closeData = source.getValueFor(new BigDecimal(close));
        Integer zero = 0;
        source.addSevenValueEntry(timestamp, openData, highData, lowData, closeData, source.getValueFor(zero), source.getValueFor(zero));
    }

    /**
     * Volume comes from its string, while the amount slot gets the set's zero.
     */
    public static void addDecimalEntriesFive(BarDataSet source,
    long timestamp,
    String open,
    String high,
    String low,
    String close,
    String volume) {
        Numeric openData = source.getValueFor(new BigDecimal(open));
        Numeric highData = source.getValueFor(new BigDecimal(high));
        Numeric lowData = source.getValueFor(new BigDecimal(low));
        Numeric closeData = source.getValueFor(new BigDecimal(close));
        Numeric volumeData = source.getValueFor(new BigDecimal(volume));
        Integer zero = 0;
        Numeric zeroData = source.getValueFor(zero);
        source.addSevenValueEntry(timestamp, openData, highData, lowData, closeData, volumeData, zeroData);
    }

    public static void addDecimalEntriesSix(BarDataSet source,
    long timestamp,
    String open,
    String high,
    String low,
    String close,
    String volume,
    String amountTomaN) {
        Numeric openData = source.getValueFor(new BigDecimal(open));
        Numeric highData = source.getValueFor(new BigDecimal(high));
        Numeric lowData = source.getValueFor(new BigDecimal(low));
        Numeric closeData = source.getValueFor(new BigDecimal(close));
        Numeric volumeData = source.getValueFor(new BigDecimal(volume));
        Numeric amountData = source.getValueFor(new BigDecimal(amountTomaN));
        source.addSevenValueEntry(timestamp, openData, highData, lowData, closeData, volumeData, amountData);
    }

    public static void addExistingEntry(BarDataSet source, LedgerEntry value) {
        source.setEntryVisible(value, false);
    }

    public static boolean isEmptySize(BarDataSet source) {
        boolean empty;
        // True only when getCount() is 0.
        if (source.getCount() == 0) {
            empty = true;
        } else {
            empty = false;
        }

        return empty;
    }
}
