package ir.tapsell.plus;

/**
 * Told when a row of an XChartView's legend is clicked: config is the indicator of the row, null
 * for the price row.
 */
public interface l43 {
    void onClick(IndicatorConfig config);
}
