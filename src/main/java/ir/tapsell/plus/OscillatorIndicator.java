/*
 * Computes a recursive oscillator for each bar over the bar series taken from sourceSeries, which
 * is not kept. Index 0 or below yields zero. Every later value combines the source series value at
 * that index, its fastK position against shortIndicator and longIndicator, and the value at the
 * previous index. These are weighted by alpha and beta and finally combined with
 * sourceIndicator.scale.
 */
package ir.tapsell.plus;

public final class OscillatorIndicator extends RecursiveCachedIndicator
      {

   public final Num alpha;
   public final Num beta;
   public final HighestIndicator shortIndicator;
   public final BarCountIndicator longIndicator;
   public final FisherTransformIndicator sourceIndicator;

   public OscillatorIndicator(
         final FisherTransformIndicator sourceIndicator,
         final IndicatorSeries sourceSeries,
         final HighestIndicator shortPriceSeries,
         final BarCountIndicator longPriceSeries,
         final Num alpha,
         final Num beta) {
      super(sourceSeries.getBarSeries());

      this.sourceIndicator = sourceIndicator;
      this.shortIndicator = shortPriceSeries;
      this.longIndicator = longPriceSeries;
      this.alpha = alpha;
      this.beta = beta;

   }

   @Override
   public final Object createValue(final int index) {
      final BarSeries series = this.series;
      // This zero seed ends the recursion, so the value at index n depends on every value from n-1
      // down to 0.
      if (index <= 0) {
         return series.numOf( 0 );
      }

      // This reads sourceIndicator's series (its price), not sourceIndicator itself.
      final Num sourceValue = (Num) sourceIndicator.series.getValue( index );

      final Num shortPrice = shortIndicator.getValue( index );
      final Num longPrice = longIndicator.getValue( index );
      // Where the value sits between the window's lowest (longIndicator) and highest
      // (shortIndicator), less a half.
           final Num fastK = (sourceValue.i1( longPrice )).g3(
              (shortPrice.i1( longPrice )))
              .i1( series.numOf( 0.5 ) );

        // Recursive call through getValue; the chain always stops at the index 0 seed.
        final Num prevOscillator = (Num) getValue( index - 1 );

      final Num oscillator = (alpha.o2( series.numOf( 2 ) ).o2(fastK ))
            .h1( beta.o2( prevOscillator ) )
              .g3( sourceIndicator.scale );

      return oscillator;
   }

}
