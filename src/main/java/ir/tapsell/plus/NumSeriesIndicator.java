/*
 * Builds a per-bar return series for one trade position or for every position of a trading record,
 * kept in a list indexed by bar. Index 0 holds NaN, bars outside a position hold zero, and bars
 * inside a position hold what CalculationMode computes from the cost-adjusted price and the
 * previous price. Constructors fill the list and then pad it to the series end index; getValue
 * only reads it afterwards.
 */
package ir.tapsell.plus;

import j$.lang.Iterable$_EL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.ta4j.core.num.Num;

public class NumSeriesIndicator implements IndicatorSeries<Num> {
    /**
     * Static and reset by every constructor; ARITHMETIC reads it, so a constructor must have run
     * before calculate is used.
     */
    public static Num ONE;
    public final CalculationMode calculator;
    public final BarSeriesContract series;
    public final ArrayList<Num> values;

    public NumSeriesIndicator(BarSeriesContract series, TradingRecord tradingRecord, CalculationMode calculationMode) {
        ONE = series.numOf(1);
        this.series = series;
        this.calculator = calculationMode;
        this.values = new ArrayList<>(Collections.singletonList(NaNHolder.NAN));
        // Each recorded position is handed to a DispatchingConsumer bound to this indicator;
        // values are appended, so positions must come in ascending, non-overlapping bar order for
        // list index k to stay on bar k.
        Iterable$_EL.forEach(tradingRecord.getPositions(), new DispatchingConsumer(this, 2));
        ensureCapacity();
    }

    public final void computeValues(TradePosition position, int i) {
        boolean isBuy = position.entry.isBuy();
        Num negativeOne = this.series.numOf(-1);
        int endIndex = this.series.getEndIndex();
        Trade exit = position.exit;
        // The last bar used is the smallest of the cap i, the exit index and the series end index,
        // e.g. entry 3, exit 7, cap 10 and end 10 give 7.
        if (exit != null) {
            i = Math.min(exit.index, i);
        }
        if (i <= endIndex) {
            endIndex = i;
        }
        int entryIndex = position.entry.index;
        int firstIndex = entryIndex + 1;
        // Pads with zeros so the first position value lands at entryIndex + 1; a fresh list of
        // size 1 with entry 3 gets three zeros for bars 1 to 3.
        if (firstIndex > this.values.size()) {
            this.values.addAll(Collections.nCopies(firstIndex - this.values.size(), this.series.numOf(0)));
        }
        int index = Math.max(firstIndex, 1);
        Num holdingCost = position.holdingCostModel.calculate(position, endIndex);
        // holding cost spread evenly over the bars of the position
        Num costPerBar = holdingCost.g3(holdingCost.a(endIndex - entryIndex));
        Num previousPrice = position.entry.netPrice;
        // Bars strictly between entry and end get a value against the previous close, which starts
        // at the entry's net price; in the example these are bars 4 to 6. Buys adjust the price
        // with i1 and sells with h1.
        while (index < endIndex) {
            Num price = this.series.getBar(index).getClosePrice();
            Num value = this.calculator.calculate(isBuy ? price.i1(costPerBar) : price.h1(costPerBar), previousPrice);
            if (!position.entry.isBuy()) {
                value = value.o2(negativeOne);
            }
            this.values.add(value);
            previousPrice = this.series.getBar(index).getClosePrice();
            index++;
        }
        Trade lastExit = position.exit;
        Num exitPrice;
        // The final bar uses the exit's net price when there is an exit, else the close at the
        // capped end, and short positions pass it through o2 with -1 as in the loop.
        if (lastExit != null) {
            exitPrice = lastExit.netPrice;
        } else {
            exitPrice = this.series.getBar(endIndex).getClosePrice();
        }
        Num lastValue = this.calculator.calculate(isBuy ? exitPrice.i1(costPerBar) : exitPrice.h1(costPerBar), previousPrice);
        this.values.add(!position.entry.isBuy() ? lastValue.o2(negativeOne) : lastValue);
    }

    public final void ensureCapacity() {
        // Pads zeros until the size reaches end index + 1, e.g. end 10 with size 8 adds three.
        if (this.series.getEndIndex() >= this.values.size()) {
            this.values.addAll(Collections.nCopies(this.series.getEndIndex() - this.values.size() + 1, this.series.numOf(0)));
        }
    }

    public final int getLastIndex() {
        return this.series.getBarCount() - 1;
    }

    @Override // ir.tapsell.plus.IndicatorSeries
    public final Num getValue(int i) {
        return this.values.get(i);
    }

    public final List<Num> getValues() {
        return this.values;
    }

    @Override // ir.tapsell.plus.IndicatorSeries
    public final BarSeriesContract getSeries() {
        return this.series;
    }

    public final void populate(TradePosition position) {
        computeValues(position, this.series.getEndIndex());
    }

    @Override // ir.tapsell.plus.IndicatorSeries
    public final Num numOf(Number number) {
        return getSeries().numOf(number);
    }

    public NumSeriesIndicator(BarSeriesContract series, TradePosition position, CalculationMode calculationMode) {
        ONE = series.numOf(1);
        this.series = series;
        this.calculator = calculationMode;
        this.values = new ArrayList<>(Collections.singletonList(NaNHolder.NAN));
        populate(position);
        ensureCapacity();
    }

    public enum CalculationMode {
        LOG {
            @Override
            public Num calculate(Num num, Num num2) {
                return num.g3(num2).H3();
            }
        },
        ARITHMETIC {
            @Override
            public Num calculate(Num num, Num num2) {
                return num.g3(num2).i1(NumSeriesIndicator.ONE);
            }
        };

        public abstract Num calculate(Num num, Num num2);
    }
}
