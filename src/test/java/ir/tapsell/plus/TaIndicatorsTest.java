package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.ZonedDateTime;

import org.junit.Test;

/** Indicators and rules against values worked out by hand on short series. */
public class TaIndicatorsTest {
    private static final double EPS = 1e-4;

    private static BarSeries closes(double... closes) {
        BarSeries series = new BarSeries("test");
        ZonedDateTime time = ZonedDateTime.parse("2024-01-01T12:00:00Z");
        for (double close : closes) {
            series.addBar(time, close, close, close, close, 100);
            time = time.plusDays(1);
        }
        return series;
    }

    private static void assertValues(IndicatorSeries<Num> indicator, double... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals("index " + i, expected[i], indicator.getValue(i).doubleValue(), EPS);
        }
    }

    @Test
    public void movingAverages() {
        ClosePriceIndicator close = new ClosePriceIndicator(closes(2, 4, 6, 8, 10));
        assertValues(new AverageIndicator(close, 3), 2, 3, 4, 6, 8);
        // factor 2 / (3 + 1) = 0.5
        assertValues(new EmaIndicator(close, 3), 2, 3, 4.5, 6.25, 8.125);
        // weights 1, 2, 3 over the last three closes
        assertValues(new WeightedMovingAverage(close, 3), 2, 10 / 3.0, 28 / 6.0, 40 / 6.0, 52 / 6.0);
    }

    @Test
    public void oscillators() {
        // gains 0 2 0 3 0, losses 0 0 1 0 1, smoothed with factor 1/2:
        // average gain 0 1 .5 1.75 .875, average loss 0 0 .5 .25 .625
        ClosePriceIndicator close = new ClosePriceIndicator(closes(10, 12, 11, 14, 13));
        assertValues(new RelativeStrengthIndex(close, 2), 0, 100, 50, 87.5, 100 - 100 / 2.4);

        // (EMA(2) - EMA(3)) / EMA(3) * 100 at the third close: (46/9 - 4.5) / 4.5 * 100
        MacdIndicator ppo = new MacdIndicator(new ClosePriceIndicator(closes(2, 4, 6)), 2, 3);
        assertEquals((46 / 9.0 - 4.5) / 4.5 * 100, ppo.getValue(2).doubleValue(), EPS);
    }

    @Test
    public void momentumOscillators() {
        // closes 10 12 11 14 13: gains 0 2 0 3 0, losses 0 0 1 0 1, RSI(2) 0 100 50 87.5 58.3
        BarSeries series = closes(10, 12, 11, 14, 13);
        ClosePriceIndicator close = new ClosePriceIndicator(series);
        // momentum: the close less the close two bars back (the first bar's at the start)
        assertValues(new MomentumValueIndicator(close, 2), 0, 2, 1, 2, 2);
        // Chande momentum over 2 bars: (gains - losses) / (gains + losses) * 100
        CovarianceIndicator cmo = new CovarianceIndicator(close, 2);
        assertEquals(100 / 3.0, cmo.getValue(2).doubleValue(), EPS);
        assertEquals(50, cmo.getValue(3).doubleValue(), EPS);
        // stochastic RSI: where RSI(2) sits between its lowest and highest of the last 2
        assertValues(new MovingAverageCalculator(series, 2), 0, 1, 0, 1, 0);
        // CCI(3) at index 3: mean of 12 11 14 is 37/3, mean deviation 10/9; (14 - 37/3) / (0.015 * 10/9)
        assertEquals(100, new CciValueIndicator(series, 3).getValue(3).doubleValue(), EPS);
        // detrended price: the close less the SMA(2) of 2 bars back (10, 11, 11.5 at indices 0 to 2)
        CloseAverageIndicator dpo = new CloseAverageIndicator(series, 2);
        assertEquals(3, dpo.getValue(3).doubleValue(), EPS);
        assertEquals(1.5, dpo.getValue(4).doubleValue(), EPS);
    }

    @Test
    public void rangesAndBands() {
        BarSeries series = new BarSeries("bars");
        ZonedDateTime time = ZonedDateTime.parse("2024-01-01T12:00:00Z");
        series.addBar(time, 10, 12, 9, 11, 100);
        series.addBar(time.plusDays(1), 11, 15, 10, 14, 100);
        series.addBar(time.plusDays(2), 14, 14, 11, 12, 100);
        // true range: high - low, then the largest of that and the gaps to the previous close
        assertValues(new RangeSumIndicator(series), 3, 5, 3);
        assertValues(new PeForwardDetail(series, 2), 3, 4, 3.5);
        assertValues(new TypicalPriceIndicator(series), 32 / 3.0, 13, 37 / 3.0);

        // closes 1 and 3: mean 2, standard deviation 1, bands at 2 +- 2 * 1
        ClosePriceIndicator close = new ClosePriceIndicator(closes(1, 3));
        AverageLineIndicator middle = new AverageLineIndicator(new AverageIndicator(close, 2));
        WindowSpreadIndicator deviation = new WindowSpreadIndicator(close, 2);
        assertEquals(4, new DeviationIndicator(middle, deviation).getValue(1).doubleValue(), EPS);
        assertEquals(0, new DeviationBandIndicator(middle, deviation).getValue(1).doubleValue(), EPS);
        // the last close sits at (3 - 0) / (4 - 0) of the way from the lower to the upper band
        assertEquals(0.75, new RangeRatioIndicator(close, 2, 2).getValue(1).doubleValue(), EPS);
    }

    @Test
    public void barPatternsAndVolume() {
        BarSeries series = new BarSeries("bars");
        ZonedDateTime time = ZonedDateTime.parse("2024-01-01T12:00:00Z");
        series.addBar(time, 9, 10, 8, 9, 100);
        series.addBar(time.plusDays(1), 10, 12, 9, 11, 200);
        series.addBar(time.plusDays(2), 11, 13, 10, 12, 150);
        series.addBar(time.plusDays(3), 12, 11, 7, 8, 50);
        // close within the 3-bar high-low range: (12 - 8) / (13 - 8), (8 - 7) / (13 - 7)
        assertEquals(80, new StochasticIndicator(series, 3).getValue(2).doubleValue(), EPS);
        assertEquals(100 / 6.0, new StochasticIndicator(series, 3).getValue(3).doubleValue(), EPS);
        // up moves of the high and down moves of the low, where the larger and positive
        assertValues(new PositiveDifferenceIndicator(series), 0, 2, 1, 0);
        assertValues(new DifferenceNumIndicator(series), 0, 0, 0, 3);
        // on-balance volume: + volume on a higher close, - volume on a lower one
        assertValues(new DirectionIndicator(series), 0, 200, 350, 300);

        BarSeries candles = new BarSeries("candles");
        candles.addBar(time, 12, 12, 10, 10, 100);
        candles.addBar(time.plusDays(1), 9, 13, 9, 13, 100);
        candles.addBar(time.plusDays(2), 14, 14, 10, 10, 100);
        candles.addBar(time.plusDays(3), 11, 13, 11, 13, 100);
        EngulfingIndicator engulfing = new EngulfingIndicator(candles);
        EngulfingIndicator2 harami = new EngulfingIndicator2(candles);
        assertTrue(engulfing.getValue(1));
        assertFalse(engulfing.getValue(3));
        assertTrue(harami.getValue(3));
        assertFalse(harami.getValue(1));

        // three black crows: a white bar, then three black bars opening inside the body before,
        // closing lower, with no lower shadow
        BarSeries crows = new BarSeries("crows");
        crows.addBar(time, 10, 12.2, 9.9, 12, 100);
        crows.addBar(time.plusDays(1), 12.1, 12.1, 11, 11, 100);
        crows.addBar(time.plusDays(2), 11.5, 11.5, 10, 10, 100);
        crows.addBar(time.plusDays(3), 10.5, 10.5, 9, 9, 100);
        assertTrue(new BreakoutRule(crows, 30, 0.1).getValue(3));
        assertFalse(new BreakoutRule(crows, 30, 0.1).getValue(2));
    }

    @Test
    public void chartLines() {
        BarSeries series = new BarSeries("bars");
        ZonedDateTime time = ZonedDateTime.parse("2024-01-01T12:00:00Z");
        series.addBar(time, 9, 10, 8, 9, 100);
        series.addBar(time.plusDays(1), 10, 12, 9, 11, 200);
        series.addBar(time.plusDays(2), 11, 13, 10, 12, 150);
        series.addBar(time.plusDays(3), 12, 11, 7, 8, 50);
        // Williams %R(3): (13 - 12) / (13 - 8) * -100, (13 - 8) / (13 - 7) * -100
        assertEquals(-20, new WilliamsRIndicator(series, 3).getValue(2).doubleValue(), EPS);
        assertEquals(-500 / 6.0, new WilliamsRIndicator(series, 3).getValue(3).doubleValue(), EPS);
        // Aroon(2) at the last bar: highest high one bar back, lowest low on it
        assertEquals(50, new AroonUpIndicator(series, 2).getValue(3).doubleValue(), EPS);
        assertEquals(100, new AroonDownIndicator(series, 2).getValue(3).doubleValue(), EPS);
        // Ichimoku: middle of 2-bar and 3-bar ranges; span A one bar ahead, lagging span 2 bars back
        TenkanIndicator tenkan = new TenkanIndicator(series, 2, 0);
        assertValues(tenkan, 9, 10, 11, 10);
        SenkouSpanAIndicator spanA = new SenkouSpanAIndicator(series, tenkan, new KijunIndicator(series, 3, 0), 2);
        assertTrue(spanA.getValue(0).isNaN());
        assertEquals((11 + 10.5) / 2, spanA.getValue(3).doubleValue(), EPS);
        assertEquals(8, new ChikouSpanIndicator(series, 2).getValue(1).doubleValue(), EPS);
        assertTrue(new ChikouSpanIndicator(series, 2).getValue(2).isNaN());
        // stochastic of the close over 3 values, 0 to 1
        assertEquals(1, new StochasticRsiIndicator(new ClosePriceIndicator(series), 3).getValue(2).doubleValue(), EPS);
        assertEquals(0, new StochasticRsiIndicator(new ClosePriceIndicator(series), 3).getValue(3).doubleValue(), EPS);
        // parabolic SAR: up from the 2-bar low 8; the low of 7 at the last bar crosses the SAR of
        // 8 + 0.04 * (13 - 8), which reverses it to the extreme high 13
        PsarIndicator sar = new PsarIndicator(series, series.numOf(0.02), series.numOf(0.2), series.numOf(0.02));
        assertEquals(13, sar.getValue(3).doubleValue(), EPS);
        assertEquals(8, sar.getValue(2).doubleValue(), EPS);
        assertTrue(sar.getValue(0).isNaN());
    }

    @Test
    public void crossUpRules() {
        // closes cross up through 5 at index 4 (after 4, 5, 5) and at index 6
        ClosePriceIndicator close = new ClosePriceIndicator(closes(6, 4, 5, 5, 7, 3, 8));
        ThresholdRule crossUp = new ThresholdRule(close, 5);
        boolean[] expected = {false, false, false, false, true, false, true};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("index " + i, expected[i], crossUp.isSatisfied(i, null));
        }
        Rule notCrossUp = new InvertingFilter(crossUp);
        assertTrue(notCrossUp.isSatisfied(5, null));
        assertFalse(notCrossUp.isSatisfied(6, null));
        // close / 4 at index 6 is 2, inside 1.5 .. 2.5
        InRangeRule ratioInRange = new InRangeRule(close, new ConstantValueNode<>(close.getBarSeries(), close.numOf(4)), 1.5, 2.5);
        assertTrue(new AndRule(crossUp, ratioInRange).isSatisfied(6, null));
        assertTrue(new OrRule(crossUp, notCrossUp).isSatisfied(5, null));
    }

    @Test
    public void crossDownAndChainRules() {
        // closes cross down through 5 at index 1 and at index 5, up through it at 4 and 6
        ClosePriceIndicator close = new ClosePriceIndicator(closes(6, 4, 5, 5, 7, 3, 8));
        NumRule crossDown = new NumRule(close, 5);
        boolean[] expected = {false, true, false, false, false, true, false};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("index " + i, expected[i], crossDown.isSatisfied(i, null));
        }
        // a cross up with a cross down at most 2 bars before: not at 4 (the last was at 1), at 6
        FilterChain downThenUp = new FilterChain(new ThresholdRule(close, 5), new GapStep(crossDown, 2));
        assertFalse(downThenUp.isSatisfied(4, null));
        assertTrue(downThenUp.isSatisfied(6, null));
    }
}
