/*
 * Fluent builder for BarSeriesImpl. Setters record the bars, name, number function, gap policy and
 * maximum bar count. build passes these to a new series and then resets every field, so the
 * builder can be reused. The number function defaults to a static, replaceable function that is
 * read again on each reset.
 */
package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.ta4j.core.num.Num;

public class DefaultSeriesBuilder implements SeriesBuilder {
    /**
     * Changing this through setDefaultNumFunction affects builders created later and the next
     * reset of existing builders, but not series already built.
     */
    public static Function<Number, Num> DEFAULT_NUM_FUNCTION = new DefaultNumFunction(0);
    public List<PriceBar> bars = new ArrayList();
    public String name = "unnamed_series";
    public Function<Number, Num> numFunction = DEFAULT_NUM_FUNCTION;
    public boolean allowGaps = false;
    public int maxBarCount = Integer.MAX_VALUE;

    public static void setDefaultNumFunction(Function<Number, Num> function) {
        DEFAULT_NUM_FUNCTION = function;
    }

    @Override // ir.tapsell.plus.SeriesBuilder
    public final BarSeriesImpl build() {
        int i;
        int i2;
        // A non-empty list spans indices 0 to size - 1; an empty list is marked with -1 for both
        // begin and end.
        if (!this.bars.isEmpty()) {
            i2 = 0;
            i = this.bars.size() - 1;
        } else {
            i = -1;
            i2 = -1;
        }
        BarSeriesImpl barSeries = new BarSeriesImpl(this.name, this.bars, i2, i, this.allowGaps, this.numFunction);
        barSeries.setMaximumBarCount(this.maxBarCount);
        // A fresh list is allocated, so later use of this builder does not touch the list now held
        // by the returned series.
        this.bars = new ArrayList();
        this.name = "unnamed_series";
        this.numFunction = DEFAULT_NUM_FUNCTION;
        this.allowGaps = false;
        this.maxBarCount = Integer.MAX_VALUE;
        return barSeries;
    }

    public final DefaultSeriesBuilder setAllowGaps(boolean z) {
        this.allowGaps = z;
        return this;
    }

    public final DefaultSeriesBuilder setBars(List<PriceBar> list) {
        this.bars = list;
        return this;
    }

    public final DefaultSeriesBuilder setMaxBarCount(int i) {
        this.maxBarCount = i;
        return this;
    }

    public final DefaultSeriesBuilder setName(String str) {
        this.name = str;
        return this;
    }

    /**
     * Only DoubleNumber selects NumFunctionFactory(4). DecimalNumber and any other class,
     * including null, fall back to DefaultNumFunction(0).
     */
    public final DefaultSeriesBuilder setNumType(Class<? extends Num> cls) {
        if (cls == DecimalNumber.class) {
            this.numFunction = new DefaultNumFunction(0);
        } else if (cls == DoubleNumber.class) {
            this.numFunction = new NumFunctionFactory(4);
        } else {
            this.numFunction = new DefaultNumFunction(0);
        }
        return this;
    }

    public final DefaultSeriesBuilder setNumFunction(Function<Number, Num> function) {
        this.numFunction = function;
        return this;
    }

    public final DefaultSeriesBuilder setConstantNumFunction(Num num) {
        this.numFunction = num.t();
        return this;
    }
}
