package ir.tapsell.plus;

/**
 * Told when a row of an XChartView's legend is clicked: config is the indicator of the row, null
 * for the price row.
 */
public interface LegendClickListener {
    void onClick(IndicatorConfig config);
}
