/*
 * Catalog of chart indicators kept as two parallel arrays, a label list and a type list, plus a
 * helper that gives a short display name for each type.
 */
package ir.tapsell.plus;

public class IndicatorCatalog {
    /**
     * Both arrays hold 24 entries and must stay index-aligned: names[6] is "RSI" and
     * indicatorTypes[6] is RSI. The first five labels are written as Unicode escapes.
     */
    public static final String[] names = {"\u062d\u062c\u0645", "\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9", "\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0646\u0645\u0627\u06cc\u06cc", "\u0645\u06cc\u0627\u0646\u06af\u06cc\u0646 \u0645\u062a\u062d\u0631\u06a9 \u0648\u0632\u0646 \u062f\u0627\u0631", "\u062d\u0645\u0627\u06cc\u062a \u0648 \u0645\u0642\u0627\u0648\u0645\u062a \u0627\u0633\u062a\u0627\u062a\u06cc\u06a9", "TSI", "RSI", "CCI", "MFI", "ADX", "Aroon", "MACD", "Stochastic", "Triple EMA", "SuperTrend", "MOMENTUM", "WILLIAMS %R", "Parabolic SAR", "Stochastic RSI", "Ichimoku Cloud", "Bollinger Bands", "Keltner Channels", "Awesome Oscillator", "Accelerator Oscillator"};
    public static final IndicatorType[] indicatorTypes = {IndicatorType.VOLUME, IndicatorType.SMA, IndicatorType.EMA, IndicatorType.WMA, IndicatorType.PIVOTPOINTS, IndicatorType.TSI, IndicatorType.RSI, IndicatorType.CCI, IndicatorType.MFI, IndicatorType.ADX, IndicatorType.AROON, IndicatorType.MACD, IndicatorType.STOCHASTIC, IndicatorType.TEMA, IndicatorType.SUPERTREND, IndicatorType.MOMENTUM, IndicatorType.WILLIAMSR, IndicatorType.PSAR, IndicatorType.STOCHRSI, IndicatorType.ICHI, IndicatorType.BB, IndicatorType.KELTNER, IndicatorType.AO, IndicatorType.AC};

    public static String getDisplayName(IndicatorType indicatorType) {
        if (indicatorType == IndicatorType.PIVOTPOINTS) {
            // Only PIVOTPOINTS, WILLIAMSR and STOCHRSI get custom labels; every other type shows
            // its enum name, so BB shows "BB", not the longer label in names.
            return "\u062d\u0645\u0627\u06cc\u062a/\u0645\u0642\u0627\u0648\u0645\u062a";
        }
        if (indicatorType == IndicatorType.WILLIAMSR) {
            return "%R";
        }
        if (indicatorType == IndicatorType.STOCHRSI) {
            return "STOCHASTIC RSI";
        }
        return indicatorType.name();
    }

    public static String[] getNames() {
        // Returns the shared array itself, so a caller's writes change it for everyone.
        return names;
    }

    public static IndicatorType getIndicatorType(int i) {
        // Valid indexes are 0 to 23; anything else throws ArrayIndexOutOfBoundsException.
        return indicatorTypes[i];
    }
}
