/*
 * Builds a MacdIndicator over a PriceIndicator of the series; the PriceIndicator's second argument
 * defaults to 1, and the short and long bar counts default to 12 and 26.
 */
package ir.tapsell.plus;

public class MacdLineIndicator extends MacdIndicator {
  public MacdLineIndicator(BarSeries series) {
    super(new PriceIndicator(series, 1), 12, 26);
  }

  public MacdLineIndicator(BarSeries series, int barCount) {
    super(new PriceIndicator(series, barCount), 12, 26);
  }

  public MacdLineIndicator(BarSeries series, int shortBarCount, int longBarCount) {
    super(new PriceIndicator(series, 1), shortBarCount, longBarCount);
  }

  public MacdLineIndicator(
      BarSeries series, int MacdBarCount, int shortBarCount, int longBarCount) {
    super(new PriceIndicator(series, MacdBarCount), shortBarCount, longBarCount);
  }
}
