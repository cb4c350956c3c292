/*
 * Names the three chart styles: CANDLE, LINE and HEIKIN.
 */
package ir.tapsell.plus;

public enum ChartStyle {
    CANDLE,
    LINE,
    HEIKIN
}
