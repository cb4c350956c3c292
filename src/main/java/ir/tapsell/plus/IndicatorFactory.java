/*
 * Maps numeric type codes from an IndicatorConfig to indicator objects built over a PriceSeries.
 * createSimpleIndicator turns a source code into a raw price, volume or amount series. The other
 * three methods choose an indicator by config.type and usually feed it the simple series named by
 * config.sourceType. createIndicator builds counting, averaging and change-rate indicators, and
 * createCandleIndicator builds candle-pattern detectors. createCustomIndicator covers the largest
 * set and can shift its result back by config.shift bars.
 */
package ir.tapsell.plus;

import org.ta4j.core.indicators.helpers.ClosePriceIndicator;
import org.ta4j.core.num.Num;

public class IndicatorFactory {

    /**
     * Codes 1 to 8 select open, high, low, close, typical, median, volume and amount; any other
     * code, including 0, throws IllegalArgumentException.
     */
    public static IndicatorSeries<Num> createSimpleIndicator(PriceSeries barSeries, int type) {
        return switch (type) {
            case 1 -> new OpenPriceSource(barSeries);
            case 2 -> new HighPriceSource(barSeries);
            case 3 -> new LowPriceSource(barSeries);
            case 4 -> new ClosePriceIndicator(barSeries);
            case 5 -> new TypicalPriceSource(barSeries, 1);
            case 6 -> new MedianPriceSource(barSeries, 0);
            case 7 -> new VolumeSource(barSeries, 0);
            case 8 -> new AmountSource(barSeries, 0);
            default ->
                    throw new IllegalArgumentException(io.netty.util.internal.SharedHelpers.prefixedInt(type, "invalid simple indi type "));
        };
    }

    /**
     * Unknown types return null instead of throwing, unlike createSimpleIndicator and
     * createCandleIndicator. Types 1 and 2 give the counting indicator the source shifted back one
     * bar, with firstParam truncated to int.
     */
    public static IndicatorSeries createIndicator(IndicatorConfig config, PriceSeries series) {
        switch (config.type) {
            case 1: {
                ShiftedIndicator previous = new ShiftedIndicator(createSimpleIndicator(series, config.sourceType), 1);
                return new IncreaseCountIndicator(previous, (int) config.firstParam);
            }
            case 2: {
                ShiftedIndicator previous = new ShiftedIndicator(createSimpleIndicator(series, config.sourceType), 1);
                return new DecreaseCountIndicator(previous, (int) config.firstParam);
            }
            case 3:
                return new SmaIndicator(createSimpleIndicator(series, config.sourceType), (int) config.firstParam);
            case 4:
                // Type 4 ignores sourceType and always uses code 4, the close price.
                return new ChangeRateIndicator(createSimpleIndicator(series, 4), (int) config.firstParam);
            case 5:
            // Types 5 and 6 both return a plain close-price indicator and ignore every parameter.
            case 6:
                return new ClosePriceIndicator(series);
            default:
                return null;
        }
    }

    /**
     * Each code from 1 to 18 maps to a pattern with fixed settings. Codes 9, 10, 13 and 14 cover
     * all four flag combinations of TurningPointPattern, and 17 and 18 differ only in
     * HammerPattern's flag. Any other code throws IllegalArgumentException naming the type.
     */
    public static IndicatorSeries createCandleIndicator(IndicatorConfig candleType, PriceSeries barSeries) {
        switch (candleType.type) {
            case 1:
                return new EngulfingPattern(barSeries, true);
            case 2:
                return new EngulfingPattern(barSeries, false);
            case 3:
                return new DojiPattern(barSeries, 30, 0.1);
            case 4:
                return new HaramiPattern(barSeries, 0);
            case 5:
                return new ShadowPattern(barSeries, 0);
            case 6:
                return new GapPattern(barSeries, 0);
            case 7:
                return new StarPattern(barSeries, 0);
            case 8:
                return new SpinningTopPattern(barSeries);
            case 9:
                return new TurningPointPattern(barSeries, false, false);
            case 10:
                return new TurningPointPattern(barSeries, true, false);
            case 11:
                return new ThreeBlackCrowsPattern(barSeries, 30, 0.1);
            case 12:
                // Unlike type 11, which passes 0.1 as a raw double, this threshold is converted to
                // the series number type first.
                return new ThreeWhiteSoldiersPattern(barSeries, 30, barSeries.toNum(0.1));
            case 13:
                return new TurningPointPattern(barSeries, false, true);
            case 14:
                return new TurningPointPattern(barSeries, true, true);
            case 15:
                // Types 15 and 16 cast the series to NumberSeries, so a PriceSeries that is not
                // one fails with ClassCastException.
                return new InsideBarPattern((NumberSeries) barSeries);
            case 16:
                return new OutsideBarPattern((NumberSeries) barSeries);
            case 17:
                return new HammerPattern(barSeries, false);
            case 18:
                return new HammerPattern(barSeries, true);
            default:
                throw new IllegalArgumentException("Unsupported candle type " + candleType.type);
        }
    }

    /**
     * All four parameters are truncated to int up front, so 2.5 becomes 2; type 30 reads them
     * unrounded from config. Unknown types yield
     * null, and that null is still wrapped when shift is non-zero.
     */
    public static IndicatorSeries createCustomIndicator(IndicatorConfig config, PriceSeries series) {
        int first = (int) config.firstParam;
        int second = (int) config.secondParam;
        int third = (int) config.thirdParam;
        int fourth = (int) config.fourthParam;
        IndicatorSeries result;
        switch (config.type) {
            case 1:
            case 2:
            case 3: {
                // Types 1 to 3 share one MacdIndicator built from firstParam and secondParam. Type
                // 1 returns it unchanged, type 3 returns its EMA over thirdParam, and type 2
                // returns a DifferenceIndicator of the MACD and that EMA.
                result = new MacdIndicator(createSimpleIndicator(series, config.sourceType), first, second);
                int macdType = config.type;
                if (macdType == 3) {
                    result = new EmaIndicator(result, third);
                    break;
                }
                if (macdType == 2) {
                    result = new DifferenceIndicator(result, new EmaIndicator(result, third));
                }
                break;
            }
            case 4:
                result = new WeightedMovingAverage(createSimpleIndicator(series, config.sourceType), first);
                break;
            case 5:
                // Type 5 reads volume through a BarVolumeSource on the series and ignores
                // sourceType.
                result = new VolumeWeightedIndicator(series, new BarVolumeSource(series, 0), first);
                break;
            case 6:
                result = new SmaIndicator(createSimpleIndicator(series, config.sourceType), first);
                break;
            case 7:
                result = new EmaIndicator(createSimpleIndicator(series, config.sourceType), first);
                break;
            case 8:
                // Type 8 is built from the whole bar series and ignores sourceType, like types 5,
                // 10, 11, 15 to 21, 27 to 30, 37 and 38.
                result = new TrueRangeAverage(series, first);
                break;
            case 9:
                result = new MomentumIndicator(createSimpleIndicator(series, config.sourceType), first);
                break;
            case 10:
                result = new StochasticKIndicator(series, first, second);
                break;
            case 11:
                result = new StochasticDIndicator(series, first, second, third);
                break;
            case 12:
            case 13:
            // Types 12 to 14 build an SMA and a standard deviation of the same source over
            // firstParam. They return the upper band, the middle or the lower band. For the two
            // outer bands, secondParam is converted to a number of the deviation's series.
            case 14: {
                SmaIndicator average = new SmaIndicator(createSimpleIndicator(series, config.sourceType), first);
                SeriesIndicator deviation =
                        new StandardDeviationIndicator(createSimpleIndicator(series, config.sourceType), first);
                BandMiddleIndicator middle = new BandMiddleIndicator(average);
                int bandType = config.type;
                NumberSeries numbers = deviation.series;
                if (bandType == 12) {
                    result = new BandUpperIndicator(middle, deviation, numbers.toNum(Integer.valueOf(second)));
                    break;
                }
                if (bandType == 13) {
                    result = middle;
                    break;
                }
                if (bandType == 14) {
                    result = new BandLowerIndicator(middle, deviation, numbers.toNum(Integer.valueOf(second)));
                    break;
                }
            }
            // This default label follows cases 12 to 14, but those never fall into it: config.type
            // is always one of the three there, and each one breaks. Only unlisted types land here
            // and produce null.
            default:
                result = null;
                break;
            case 15:
                result = new RangeOscillator(series, first, second);
                break;
            case 16:
                result = new ProbabilityIndicator(series, first);
                break;
            case 17:
                result = new NormalizedIndicator(series, first);
                break;
            case 18:
                result = new PlusDirectionalIndicator(series, first, 0);
                break;
            case 19:
                // Type 19 takes secondParam, not firstParam. Type 20 likewise gives the plus
                // indicator firstParam and the minus indicator secondParam.
                result = new MinusDirectionalIndicator(series, second, 0);
                break;
            case 20:
                result = new DirectionalSpreadIndicator(series, new PlusDirectionalIndicator(series, first, 0),
                        new MinusDirectionalIndicator(series, second, 0), 1);
                break;
            case 21:
                // Type 21 uses only thirdParam.
                result = new DirectionalAverageIndicator(series, third, 1);
                break;
            case 22:
                // Type 22 returns the raw source series itself, which can still be shifted below.
                result = createSimpleIndicator(series, config.sourceType);
                break;
            case 23:
                result = new LinearRegressionIndicator(createSimpleIndicator(series, config.sourceType), first);
                break;
            case 24:
                result = new TrendSlopeIndicator(createSimpleIndicator(series, config.sourceType), first);
                break;
            case 25:
                result = new PriceOscillator(createSimpleIndicator(series, config.sourceType), first, second);
                break;
            case 26: {
                PriceOscillator oscillator =
                        new PriceOscillator(createSimpleIndicator(series, config.sourceType), first, second);
                result = new EmaIndicator(oscillator, third);
                break;
            }
            case 27:
                result = new AccumulationIndicator(series, first);
                break;
            case 28:
                result = new DistributionIndicator(series, first);
                break;
            case 29:
                result = new WilliamsIndicator(series, first);
                break;
            case 30:
                result = new ParabolicSarIndicator(series, series.toNum(Double.valueOf(config.firstParam)),
                        series.toNum(Double.valueOf(config.secondParam)), series.toNum(Double.valueOf(config.thirdParam)));
                break;
            case 31:
            case 32: {
                WeightedMovingAverage average =
                        new WeightedMovingAverage(createSimpleIndicator(series, config.sourceType), first);
                // Types 31 and 32 chain a weighted average over firstParam, a smoothing over
                // secondParam and an SMA over thirdParam. Type 32 adds another SMA over
                // fourthParam, the only place fourth is read.
                SmoothedIndicator smoothed = new SmoothedIndicator(average, second);
                result = new SmaIndicator(smoothed, third);
                if (config.type == 32) {
                    result = new SmaIndicator(result, fourth);
                }
                break;
            }
            case 33:
            case 34:
            case 35: {
                // Types 33 to 35 share one channel middle over firstParam. Type 33 returns the
                // upper line and 35 the lower line, both using secondParam and thirdParam, while
                // 34 returns the middle itself.
                ChannelMiddleIndicator middle =
                        new ChannelMiddleIndicator(createSimpleIndicator(series, config.sourceType), first);
                result = middle;
                int channelType = config.type;
                if (channelType == 33) {
                    result = new ChannelUpperIndicator(middle, second, third);
                    break;
                }
                if (channelType == 35) {
                    result = new ChannelLowerIndicator(middle, second, third);
                }
                break;
            }
            case 36:
                result = new PercentageOscillator(createSimpleIndicator(series, config.sourceType), first, second);
                break;
            case 37: {
                // The ratio comes from the truncated secondParam, so a config value of 2.5 arrives
                // as 2.0F.
                float ratio = second;
                UpperEnvelope upper = new UpperEnvelope(series, first, ratio);
                LowerEnvelope lower = new LowerEnvelope(series, first, ratio);
                result = new EnvelopeIndicator(series, lower, upper);
                break;
            }
            case 38:
                result = new PeriodRangeIndicator(series, first, second);
                break;
        }
        // A non-zero shift moves the result back by that many bars.
        int shift = config.shift;
        if (shift != 0) {
            return new ShiftedIndicator(result, shift);
        }
        return result;
    }
}
