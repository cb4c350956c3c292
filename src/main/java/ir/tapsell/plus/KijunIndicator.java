package ir.tapsell.plus;

/** Ichimoku base line: the middle of the highest high and the lowest low of the last barCount bars. */
public class KijunIndicator extends TenkanIndicator {
    public KijunIndicator(BarSeries series, int barCount, int unused) {
        super(series, barCount, unused);
    }
}
