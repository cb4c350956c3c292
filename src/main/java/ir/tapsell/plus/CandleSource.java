package ir.tapsell.plus;

/**
 * Provides the candle data of a chart.
 */
public interface CandleSource extends ChartSource {
    /**
     * Returns the candle series this source supplies to its chart.
     */
    public CandleSeries getCandleData();
}
