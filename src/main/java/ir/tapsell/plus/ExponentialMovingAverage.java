package ir.tapsell.plus;

/**
 * An exponential moving average whose smoothing factor is <code>alpha = 2/(n+1)</code>.
 */
public class ExponentialMovingAverage extends SmoothingAverage
{

   private static final long serialVersionUID = -3739171856534680816L;

   /**
    * @param underlying the data being used for the EMA.
    * @param n the period length of the EMA.
    */
   public ExponentialMovingAverage(final SeriesValues<ChartEntry> underlying, final int n) {
      // 2.0 keeps the division in floating point; n = 9 gives alpha 0.2, and n = 1 gives 1.0.
      super(underlying, n, 2.0 / (n + 1));
   }

}
