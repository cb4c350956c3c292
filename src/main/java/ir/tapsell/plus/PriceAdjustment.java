package ir.tapsell.plus;

/**
 * One bar's price adjustment (InstrumentService.ChartResponse.priceRanges, keyed by time): open, high, low,
 * close and volume, [0] before and [1] after the adjustment.
 */
public class PriceAdjustment {
    public float[] a;
    public float[] b;
    public float[] c;
    public float[] d;
    public float[] g;
}
