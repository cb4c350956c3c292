/*
 * One Function class that holds a selector index and maps a DataPoint to a value for that index.
 * The value can be a fixed number, a field of the point, a preset, a computed scale or a
 * ShadowSpec. Several indices switch between a fixed level and a computed one depending on
 * isFidelityOrContent. Index 25 searches step by step for a level whose sample approaches the
 * range target. Any index outside 0 to 28 takes the default branch.
 */
package ir.tapsell.plus;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class AttributeFunction implements Function {
    /**
     * Selects the branch taken in apply and is fixed at construction.
     */
    public final int a;

    public AttributeFunction(int i) {
        this.a = i;
    }

    @Override
    public final Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    /**
     * Every branch casts the argument to DataPoint, so any other argument type ends in a
     * ClassCastException. The ChartMath locals only read a static preset and are not used
     * afterwards.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                DataPoint dataPoint = (DataPoint) obj;
                ChartMath chartMath = ResizeUtils.PRESET_1;
                return 50.0;
            case 1:
                return ResizeUtils.pickTable((DataPoint) obj);
            case 2:
                DataPoint dataPoint2 = (DataPoint) obj;
                ChartMath chartMath2 = ResizeUtils.PRESET_1;
                return dataPoint2.j;
            case 3:
                return ResizeUtils.pickTable((DataPoint) obj);
            case 4:
                DataPoint dataPoint3 = (DataPoint) obj;
                ChartMath chartMath3 = ResizeUtils.PRESET_1;
                // The d flag picks between two fixed levels: 90 when set and 10 when clear.
                return Double.valueOf(dataPoint3.d ? 90.0d : 10.0d);
            case 5:
                DataPoint dataPoint4 = (DataPoint) obj;
                ChartMath chartMath4 = ResizeUtils.PRESET_1;
                return dataPoint4.f;
            case 6:
                DataPoint dataPoint5 = (DataPoint) obj;
                // Points that fail isFidelityOrContent get a fixed level, 30 if d is set and 90
                // otherwise. The others get a scale computed from their b field.
                return !ResizeUtils.isFidelityOrContent(dataPoint5) ? Double.valueOf(dataPoint5.d ? 30.0d : 90.0d) : Double.valueOf(ResizeUtils.computeScale(dataPoint5.b, dataPoint5));
            case 7:
                return ResizeUtils.pickTable((DataPoint) obj);
            case 8:
                DataPoint dataPoint6 = (DataPoint) obj;
                return ResizeUtils.PRESET_36;
            case 9:
                DataPoint dataPoint7 = (DataPoint) obj;
                ChartMath chartMath5 = ResizeUtils.PRESET_1;
                return dataPoint7.f;
            case 10:
                DataPoint dataPoint8 = (DataPoint) obj;
                // Points that pass isFidelityOrContent get the PRESET_18 measure passed through
                // ChartMath.adjust with 4.5. The others get 90 or 10, depending on d.
                return !ResizeUtils.isFidelityOrContent(dataPoint8) ? Double.valueOf(dataPoint8.d ? 90.0d : 10.0d) : Double.valueOf(ChartMath.adjust(ResizeUtils.PRESET_18.measure(dataPoint8), 4.5d));
            case 11:
                DataPoint dataPoint9 = (DataPoint) obj;
                return ResizeUtils.PRESET_18;
            case 12:
                DataPoint dataPoint10 = (DataPoint) obj;
                ChartMath chartMath6 = ResizeUtils.PRESET_1;
                return dataPoint10.f;
            case 13:
                DataPoint dataPoint11 = (DataPoint) obj;
                ChartMath chartMath7 = ResizeUtils.PRESET_1;
                return Double.valueOf(dataPoint11.d ? 80.0d : 40.0d);
            case 14:
                return ResizeUtils.pickTable((DataPoint) obj);
            case 15:
                DataPoint dataPoint12 = (DataPoint) obj;
                // Builds a ShadowSpec at 15 against PRESET_18, with the darker scheme when d is
                // set and the lighter one otherwise.
                return new ShadowSpec(15.0d, ResizeUtils.PRESET_18, dataPoint12.d ? ColorSchemePreference.DARKER : ColorSchemePreference.LIGHTER);
            case 16:
                DataPoint dataPoint13 = (DataPoint) obj;
                return ResizeUtils.PRESET_1;
            case 17:
                DataPoint dataPoint14 = (DataPoint) obj;
                ChartMath chartMath8 = ResizeUtils.PRESET_1;
                return dataPoint14.f;
            case 18:
                DataPoint dataPoint15 = (DataPoint) obj;
                ChartMath chartMath9 = ResizeUtils.PRESET_1;
                return Double.valueOf(dataPoint15.d ? 40.0d : 80.0d);
            case 19:
                DataPoint dataPoint16 = (DataPoint) obj;
                ChartMath chartMath10 = ResizeUtils.PRESET_1;
                return dataPoint16.g;
            case 20:
                DataPoint dataPoint17 = (DataPoint) obj;
                return ResizeUtils.PRESET_4;
            case 21:
                DataPoint dataPoint18 = (DataPoint) obj;
                ChartMath chartMath11 = ResizeUtils.PRESET_1;
                return dataPoint18.f;
            case 22:
                DataPoint dataPoint19 = (DataPoint) obj;
                ChartMath chartMath12 = ResizeUtils.PRESET_1;
                return Double.valueOf(dataPoint19.d ? 20.0d : 100.0d);
            case 23:
                DataPoint dataPoint20 = (DataPoint) obj;
                return ResizeUtils.PRESET_20;
            case 24:
                DataPoint dataPoint21 = (DataPoint) obj;
                ChartMath chartMath13 = ResizeUtils.PRESET_1;
                return dataPoint21.g;
            case 25:
                DataPoint dataPoint22 = (DataPoint) obj;
                ChartMath zone = ResizeUtils.PRESET_1;
                // The starting level is 30 when d is set and 90 otherwise. It is also the result
                // for points that fail isFidelityOrContent.
                double dFixedValue = dataPoint22.d ? 30.0d : 90.0d;
                Double voltage;
                if (!ResizeUtils.isFidelityOrContent(dataPoint22)) {
                    voltage = dFixedValue;
                } else {
                    ColorRange range = dataPoint22.g;
                    double primary = range.primary;
                    boolean dark = dataPoint22.d;
                    double target = range.target;
                    // Samples the range at the starting level. The search below runs only when
                    // this first sample is still below the target.
                    ColorSample best = ColorSample.of(primary, target, dFixedValue);
                    double maxValue = best.value;
                    if (maxValue < target) {
                        // Step the level until the sampled value stops approaching the target
                        while (best.value < target) {
                            // Dark points step the level up by one and other points step it down,
                            // so a non-dark point starting at 90 tries 89, then 88, and so on.
                            dFixedValue += !dark ? -1.0d : 1.0d;
                            ColorSample candidate = ColorSample.of(primary, target, dFixedValue);
                            double candidateValue = candidate.value;
                            // Stops when a sample falls below the highest value seen, meaning
                            // further steps move away from the target, or when it lands within 0.4
                            // of the target. The level that triggered the stop stays in
                            // dFixedValue.
                            if (maxValue > candidateValue || Math.abs(candidateValue - target) < 0.4d) {
                                break;
                            }
                            // best keeps the sample closest to the target and drives the loop
                            // condition. maxValue tracks the highest sample value for the stop
                            // test above.
                            if (Math.abs(candidate.value - target) < Math.abs(best.value - target)) {
                                best = candidate;
                            }
                            maxValue = Math.max(maxValue, candidate.value);
                        }
                    }
                    // Turns the range point at the last level tried into a scale for this point.
                    // That level is not necessarily the level of best.
                    voltage = ResizeUtils.computeScale(dataPoint22.g.pointAt(dFixedValue), dataPoint22);
                }
                return voltage;
            case 26:
                return ResizeUtils.pickTable((DataPoint) obj);
            case 27:
                DataPoint dataPoint23 = (DataPoint) obj;
                ChartMath chartMath14 = ResizeUtils.PRESET_1;
                return dataPoint23.g;
            case 28:
                DataPoint dataPoint24 = (DataPoint) obj;
                ChartMath chartMath15 = ResizeUtils.PRESET_1;
                return dataPoint24.i;
            default:
                DataPoint dataPoint25 = (DataPoint) obj;
                // The default branch works like index 10 but measures with PRESET_23 instead of
                // PRESET_18.
                return !ResizeUtils.isFidelityOrContent(dataPoint25) ? Double.valueOf(dataPoint25.d ? 90.0d : 10.0d) : Double.valueOf(ChartMath.adjust(ResizeUtils.PRESET_23.measure(dataPoint25), 4.5d));
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
