/*
 * Holds the settings of one chart indicator and turns a bar series into the line series, bar
 * series and horizontal level lines that draw it. A constructor copies periods, widths, colors and
 * hidden flags from the IndicatorType defaults and picks default levels, and the user settings can
 * then be changed through the public fields, setLevels or withPriceSource. computeSeries switches
 * on the indicator type, builds the matching calculation objects and writes their values into
 * fresh IndicatorLineSeries and IndicatorBarSeries arrays, naming each series from
 * buildSeriesNames. VOLUME and SUPERTREND have their own entry points, buildBars and
 * computeSupertrend, because they also read the chart's candle data. buildLegend and buildLabel
 * only read what a compute method left behind, so one of those methods must run first for a legend
 * to show values.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.DataSet;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;


/**
 * Fields tagged with JsonKey are the stored settings under short keys. Fields marked transient are
 * output or runtime state that the compute methods rebuild from those settings and a bar series.
 */
public class IndicatorConfig {

    /**
     * Chooses the moving average that createSignalLine puts over RSI, MFI and CCI. Any value other
     * than EMA or WMA gives a simple AverageIndicator, and buildLabel prints it as "SMA".
     */
    public static final int MA_TYPE_SMA = 0;
    public static final int MA_TYPE_EMA = 1;
    public static final int MA_TYPE_WMA = 2;
    /**
     * One of the SOURCE_ constants, read by createPriceSource. It starts as SOURCE_CLOSE, or
     * SOURCE_TYPE_4 for AO, and an unknown value also gives the close price.
     */
    @JsonKey("g")
    public int priceSource;

    /**
     * Price sources used by createPriceSource: 1 open, 2 high, 3 low, 4 MidpointIndicator, 5
     * TypicalPriceIndicator and 6 WeightedClosePriceIndicator.
     */
    public static final int SOURCE_CLOSE = 0;
    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int SOURCE_TYPE_3 = 3;
    public static final int SOURCE_TYPE_4 = 4;
    public static final int SOURCE_TYPE_5 = 5;
    public static final int SOURCE_TYPE_6 = 6;
    /**
     * The type name, followed by "_" and the creation time in whole seconds for every type except
     * TIME. It is the prefix of every series name built by buildSeriesNames.
     */
    @JsonKey("a")
    private final String baseName;
    /**
     * The meaning of period1 to period4 depends on the type. For PIVOTPOINTS, period1 goes to
     * PivotIndexes.compute and period2 is the number of level lines kept per pivot interval.
     */
    @JsonKey("c")
    public int period1;
    @JsonKey("d")
    public int period2;
    @JsonKey("e")
    public int period3;
    @JsonKey("f")
    public int period4;
    /**
     * Fixed at construction and drives every switch in the class, from default levels to names,
     * labels and computation.
     */
    @JsonKey("h")
    private final IndicatorType indicatorType;
    @JsonKey("i")
    public boolean visible;

    /**
     * Copied from the type defaults. Some types read these widths as numbers rather than widths:
     * PSAR reads line2Width to line4Width, and BB, KELTNER and SUPERTREND read line5Width as their
     * band multiplier.
     */
    @JsonKey("q")
    public float line1Width;
    @JsonKey("r")
    public float line2Width;
    @JsonKey("s")
    public float line3Width;
    @JsonKey("t")
    public float line4Width;
    @JsonKey("u")
    public float line5Width;

    /**
     * Besides coloring lines, MACD uses line3Color to line5Color for histogram bars, and AO and AC
     * use line1Color and line2Color for rising and falling bars.
     */
    @JsonKey("l")
    public int line1Color;
    @JsonKey("m")
    public int line2Color;
    @JsonKey("n")
    public int line3Color;
    @JsonKey("o")
    public int line4Color;
    @JsonKey("p")
    public int line5Color;

    /**
     * A hidden line is still computed but left out of lineSeries. Hiding line2 also drops the
     * moving-average part of the RSI, MFI and CCI label.
     */
    @JsonKey("h1")
    public boolean line1Hidden;
    @JsonKey("h2")
    public boolean line2Hidden;
    @JsonKey("h3")
    public boolean line3Hidden;
    @JsonKey("h4")
    public boolean line4Hidden;
    @JsonKey("h5")
    public boolean line5Hidden;

    /**
     * Base color of the MACD histogram and of AC bars. hideBars is read only by the MACD branch,
     * where it removes the histogram but keeps the lines.
     */
    @JsonKey("k")
    public int barColor;
    @JsonKey("i1")
    public boolean hideBars;

    /**
     * Width and color given to every LimitLine that createMarkers builds from the levels.
     */
    @JsonKey("x")
    public float limitLineWidth;
    @JsonKey("w")
    public int limitLineColor;
    @JsonKey("v")
    public int limitLinesAreaColor;
    /**
     * Values of the horizontal reference lines. The constructor sets them per type, and setLevels
     * replaces them with a copy of the array it is given.
     */
    @JsonKey("b")
    private float[] levels;

    /**
     * Stays -1 until setIndex assigns a position.
     */
    public transient int index;
    /** Decimals of the value labels; negative until the axis sets them. */
    public transient int decimals = -1;
    /** Bars drawn past the last bar (the projected Ichimoku spans). */
    public transient int forwardBars;
    /**
     * Start as empty arrays. Each compute branch replaces them as a whole, so a reader never sees
     * a partly updated array.
     */
    public transient IndicatorBarSeries[] barSeries;
    public transient IndicatorLineSeries[] lineSeries;
    /**
     * Level lines for the current levels. Branches such as RSI or STOCHASTIC rebuild them, while
     * single-line branches such as SMA or MOMENTUM leave the previous ones in place.
     */
    public transient LimitLine[] markers;
    /**
     * Set only by the RuleSpec constructor. The STRATEGY branch of computeSeries calls evaluate on
     * it, so a STRATEGY config built any other way has none to call.
     */
    public transient RuleSpec strategyModel;
    /**
     * Result of the last STRATEGY computation. It stays null until computeSeries has run for a
     * STRATEGY config.
     */
    public transient StrategyRun strategy;
    /**
     * Returned as is by buildLabel for EVENTS configs. It is set only by the event constructor.
     */
    public transient String label;
    /**
     * One or two marker styles. The EVENTS branch builds one line per style and names it from the
     * two event names, so more than two styles would run past the name array.
     */
    public transient MarkerStyle[] events;

    /**
     * Uses the type's default periods p1 to p4.
     */
    public IndicatorConfig(IndicatorType type) {
        this(type, type.p1, type.p2, type.p3, type.p4);
    }

    /**
     * Builds a STRATEGY config with the type defaults and keeps the rule spec for computeSeries to
     * evaluate.
     */
    public IndicatorConfig(RuleSpec spec) {
        //For strategy
        this(IndicatorType.STRATEGY);
        strategyModel = spec;
    }

    /**
     * Builds an EVENTS config. The second style is optional, and when it is null only the first is
     * kept, so the events array has length 1.
     */
    public IndicatorConfig(String label, MarkerStyle a, MarkerStyle b) {
        this(IndicatorType.EVENTS);
        this.label = label;
        if (b != null)
            events = new MarkerStyle[]{a, b};
        else
            events = new MarkerStyle[]{a};
    }

    /**
     * Sets every setting from the type defaults so a new config can be computed at once. The
     * transient output arrays start empty and index starts at -1.
     */
    public IndicatorConfig(IndicatorType type, int period1, int period2, int period3, int period4) {
        index = -1;
        barSeries = new IndicatorBarSeries[0];
        lineSeries = new IndicatorLineSeries[0];
        markers = new LimitLine[0];
        priceSource = SOURCE_CLOSE;
        maType = MA_TYPE_SMA;
        // TIME keeps its bare type name. Other types add the creation second, so separate configs
        // of one type usually get separate series names.
        if (type == IndicatorType.TIME)
            baseName = type.name();
        else
            baseName = type.name() + "_" + System.currentTimeMillis() / 1000;
        indicatorType = type;
        this.period1 = period1;
        this.period2 = period2;
        this.period3 = period3;
        this.period4 = period4;
        visible = true;
        // Runs before any width, color or hidden default is read from the type, so the copies
        // below see whatever it prepares.
        type.prepareViewParams();
        line1Width = type.line1Width;
        line2Width = type.line2Width;
        line3Width = type.line3Width;
        line4Width = type.line4Width;
        line5Width = type.line5Width;

        line1Color = type.line1Color;
        line2Color = type.line2Color;
        line3Color = type.line3Color;
        line4Color = type.line4Color;
        line5Color = type.line5Color;

        line1Hidden = type.line1Hide;
        line2Hidden = type.line2Hide;
        line3Hidden = type.line3Hide;
        line4Hidden = type.line4Hide;
        line5Hidden = type.line5Hide;

        barColor = type.barColor;
        hideBars = false;

        limitLineWidth = type.limitLineWidth;
        limitLineColor = type.limitLineColor;
        limitLinesAreaColor = type.limitLinesAreaColor;
        // Overrides the SOURCE_CLOSE set above, so AO starts on MidpointIndicator. It must come
        // after that line, or the default would undo it.
        if (type == IndicatorType.AO)
            priceSource = SOURCE_TYPE_4;

        // Default level lines per type. Any type not listed, such as SMI, gets an empty array, so
        // createMarkers returns no lines for it until setLevels gives it values.
        switch (type) {
            case STOCHASTIC:
            case STOCHRSI:
            case MFI:
                levels = new float[]{20f, 80f};
                break;
            case ADX:
                levels = new float[]{40f, 20f};
                break;
            case WILLIAMSR:
                levels = new float[]{-80f, -20f};
                break;
            case CCI:
                levels = new float[]{100f, -100f};
                break;
            case RSI:
                levels = new float[]{70f, 30f};
                break;
            case TSI:
                levels = new float[]{0f};
                break;
            default:
                levels = new float[]{};
                break;
        }
    }

    /**
     * NaN values (NaNHolder's value) show as ∅ and bypass the formatter.
     */
    public static String formatValue(float value, ValueFormatter formatter) {
        if (Float.isNaN(value))
            return "∅";
        else
            return formatter.format(value);
    }

    /**
     * Fills one line with the indicator's value at every bar, from the last bar down to bar 0.
     * Each point takes the time of its bar from BarIndexLookup. It replaces lineSeries with that
     * single line and empties barSeries, and leaves markers alone.
     */
    public final void setSingleLine(IndicatorSeries indicator, BarSeries series, String name, int color, float width) {
        IndicatorLineSeries line = new IndicatorLineSeries(series.getBarCount(), color, width, name);
        for (int i = line.timestamps.length - 1; i >= 0; i--) {
            line.values[i] = ((Num) indicator.getValue(i)).floatValue();
            line.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
        }
        lineSeries = new IndicatorLineSeries[]{line};
        barSeries = new IndicatorBarSeries[0];
    }

    /**
     * Builds a flat two-point series that shows only markers and no line, both points at the given
     * value. Its width comes from line1Width. PIVOTPOINTS passes bar positions, not times, as the
     * two ends.
     */
    public final IndicatorLineSeries createLevelLine(long sourceLeft, long sourceRight, int color, String name, float value) {
        IndicatorLineSeries line = new IndicatorLineSeries(2, color, line1Width, name);
        line.drawMarkers = true;
        line.drawLine = false;
        line.timestamps[0] = sourceLeft;
        line.timestamps[1] = sourceRight;
        line.values[0] = value;
        line.values[1] = value;
        return line;

    }

    /**
     * Builds the volume histogram for VOLUME, which computeSeries does not handle. It reads
     * names[0] and names[1], so the type must have at least two names. With a chart data set,
     * entry i must line up with bar i.
     */
    public final void buildBars(BarSeries series, DataSet<? extends Entry> candleDataSet, int greenColor, int redColor) {
        String[] names = buildSeriesNames();

        {
            // The average is taken over period1 bars of BarSeriesHolder(series, 1). setSingleLine
            // puts it in lineSeries[0] and also empties barSeries, which the histogram below then
            // replaces.
            IndicatorSeries deviationBase = new AverageIndicator(new BarSeriesHolder(series, 1), period1);
            setSingleLine(deviationBase, series, names[1], line1Color, line1Width);
            // The average stays in lineSeries under the second name, but its connecting line is
            // turned off.
            lineSeries[0].drawLine = false;
        }
        // One color per bar, in bar order, so buildLegend can pick the color of the bar under the
        // cursor.
        ArrayList<Integer> colors = new ArrayList<>(series.getBarCount());
        IndicatorBarSeries bars = new IndicatorBarSeries(series.getBarCount());
        bars.name = names[0];
        for (int i = 0; i < series.getBarCount(); i++) {
            // With a chart data set, bar colors follow its entries instead of the series. It must
            // be a CandleDataSet with at least one entry per bar.
            if (candleDataSet != null) {
                DataSet dataSet = (CandleDataSet) candleDataSet;
                colors.add(((CandleEntry) dataSet.getEntryForIndex(i)).h > ((CandleEntry) dataSet.getEntryForIndex(i)).g ? redColor : greenColor);
            } else
                colors.add(series.getBar(i).isBearish() ? redColor : greenColor);
            // Bar values are the bar's volume, placed at the bar's time.
            bars.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
            bars.values[i] = series.getBar(i).getVolume().floatValue();
        }
        bars.colorIndices = colors;
        barSeries = new IndicatorBarSeries[]{bars};
    }

    /**
     * Stored under its own key. Only RSI, MFI and CCI read it, through createSignalLine and
     * buildLabel.
     */
    @JsonKey("g2")
    public int maType;

    /**
     * Resets only the four periods to the type defaults. Colors, widths, levels and the price
     * source keep their current values, and nothing is recomputed.
     */
    public final void applyPeriods() {
        period1 = indicatorType.p1;
        period2 = indicatorType.p2;
        period3 = indicatorType.p3;
        period4 = indicatorType.p4;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Copies the values, so later changes to the caller's array do not reach this config. Existing
     * markers keep the old values until a compute branch calls createMarkers again.
     */
    public final void setLevels(float[] levels) {
        this.levels = new float[levels.length];
        for (int i = 0; i < levels.length; i++)
            this.levels[i] = levels[i];
    }

    /**
     * Hands this config to the builder's apply method.
     */
    public final void acceptVisitor(IndicatorBuilder builder) {
        builder.apply(this);
    }

    /**
     * Changes the source and returns this config so calls can be chained. It does not recompute;
     * computeSeries must run again for the change to show.
     */
    public final IndicatorConfig withPriceSource(int priceSource) {
        this.priceSource = priceSource;
        return this;
    }

    public final IndicatorBuilder toBuilder() {
        return new IndicatorBuilder(this);
    }

    /**
     * Makes one dashed LimitLine per value, with 15-unit dashes and gaps and phase 0, in
     * limitLineWidth and limitLineColor. For example, RSI's default levels {70, 30} give two
     * lines, at 70 and at 30.
     */
    public final LimitLine[] createMarkers(float... values) {
        LimitLine[] lines = new LimitLine[values.length];
        for (int i = 0; i < values.length; i++) {
            lines[i] = new LimitLine(values[i]);
            lines[i].setLineWidth(limitLineWidth);
            lines[i].lineColor = limitLineColor;
            lines[i].enableDashedLine(15, 15, 0);
        }
        return lines;
    }

    public final IndicatorBarSeries[] getBarSeries() {
        return barSeries;
    }

    /**
     * Series names in the order the compute methods index them. For RSI, names[0] is the base name
     * with "_line", used by the main line, and names[1] is the base name with "_ma", used by the
     * signal line. A type not listed gets an empty array, so only listed types can be passed to
     * code that reads names[0].
     */
    public final String[] buildSeriesNames() {
        switch (indicatorType) {
            case STOCHASTIC:
            case STOCHRSI:
            case TSI:
            case SMI:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_k"), io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_d")};
            case MFI:
            case CCI:
            case RSI:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_line"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_ma")};
            case ADX:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_line"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_n"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_p")};
            case VOLUME:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_bar"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_avg")};
            case WILLIAMSR:
            case MOMENTUM:
            case TEMA:
            case SMA:
            case EMA:
            case WMA:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_line")};
            case TIME:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_bar")};
            case ICHI:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_chik"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_a"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_b"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_tenkan"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_kijun")
                };
            case MACD:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_macd"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_signal"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_histogram")};

            // One name for each of period2 lines in each of period1 intervals, stored at i *
            // period2 + j. For example, with period2 = 7, index 10 holds the base name followed by
            // "-1_l3".
            case PIVOTPOINTS:
                String[] names = new String[period1 * period2];
                for (int i = 0; i < period1; i++)
                    for (int j = 0; j < period2; j++)
                        names[i * period2 + j] = baseName + "-" + i + "_l" + j;
                return names;
            case AROON:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_upper"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_lower")};
            case KELTNER:
            case BB:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_upper"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_middle"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_lower")};
            case STRATEGY:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_buy"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_sell"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_buy2"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_sell2"),
                };
            case EVENTS:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_event1"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_event2")};
            case SUPERTREND:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_trend"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_up"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_down"),
                        io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_colLineTmp"),// colorBasedLineTmp
                };
            case PSAR:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_dot")};
            case AO:
            case AC:
                return new String[]{io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_bar"), io.netty.util.internal.SharedHelpers.appendAndBuild(new StringBuilder(), baseName, "_line")};
        }
        return new String[]{};
    }

    public final int getIndex() {
        return index;
    }

    public final String getBaseName() {
        return baseName;
    }

    /**
     * Builds a fresh price indicator over the series for the current priceSource. Changing
     * priceSource takes effect only on the next compute call.
     */
    public final IndicatorSeries createPriceSource(BarSeries series) {
        switch (priceSource) {
            case SOURCE_CLOSE:
                return new ClosePriceIndicator(series);
            case SOURCE_TYPE_1:
                return new OpenPriceIndicator(series);
            case SOURCE_TYPE_2:
                return new HighPriceIndicator(series);
            case SOURCE_TYPE_3:
                return new BarLowPriceIndicator(series);
            case SOURCE_TYPE_4:
                return new MidpointIndicator(series, 0);
            case SOURCE_TYPE_5:
                return new TypicalPriceIndicator(series, 0);
            case SOURCE_TYPE_6:
                return new WeightedClosePriceIndicator(series, 0);
            default:
                return new ClosePriceIndicator(series);
        }
    }

    /**
     * Builds the markers from levels only when the field is null. Otherwise it returns the markers
     * left by the constructor or by the last compute branch.
     */
    public final LimitLine[] getMarkers() {
        if (markers == null)
            markers = createMarkers(levels);
        return markers;
    }

    public final float[] getLevels() {
        return levels;
    }

    public final IndicatorLineSeries[] getLineSeries() {
        return lineSeries;
    }

    public final String getTypeName() {
        return indicatorType.name();
    }

    /**
     * Formats with Locale.US, so decimals always use a point. For example, RSI with periods 14 and
     * 9 and maType EMA gives the described name followed by "(14) EMA(9)".
     */
    public final String buildLabel(Describer describer) {
        switch (indicatorType) {
            case STOCHASTIC:
            case TSI:
            case MACD:
                return String.format(Locale.US, "%s(%d, %d, %d)", describer.describe(indicatorType),
                        period1, period2, period3);
            case STOCHRSI:
            case ICHI:
                return String.format(Locale.US, "%s(%d, %d, %d, %d)", describer.describe(indicatorType),
                        period1, period2, period3, period4);
            case SMI:
            case ADX:
            case AO:
            case AC:
                return String.format(Locale.US, "%s(%d, %d)", describer.describe(indicatorType),
                        period1, period2);
            case RSI:
            case MFI:
            case CCI:
                // If line2 is hidden or period2 is 0, no value is returned here and the case falls
                // through to the single-period format below. For example, RSI 14 then shows as the
                // name followed by "(14)".
                if (!line2Hidden)
                    if (period2 != 0)
                        return String.format(Locale.US, "%s(%d) %s(%d)", describer.describe(indicatorType),
                                period1, maType == MA_TYPE_EMA ? "EMA" : (maType == MA_TYPE_WMA ? "WMA" : "SMA"), period2);
            case WMA:
            case EMA:
            case SMA:
            case TEMA:
            case MOMENTUM:
            case AROON:
            case VOLUME:
            case WILLIAMSR:
                return String.format(Locale.US, "%s(%d)", describer.describe(indicatorType),
                        period1);
            case PSAR:
                // For PSAR, line2Width to line4Width carry numeric settings that computeSeries
                // passes to PsarIndicator, not line widths.
                return String.format(Locale.US, "%s(%.2f, %.2f, %.2f)", describer.describe(indicatorType),
                        line2Width, line3Width, line4Width);
            case SUPERTREND:
            case BB:
                // For example, BB with period1 = 20 and line5Width = 2 gives the name followed by
                // "(20, 2.0)".
                return String.format(Locale.US, "%s(%d, %.1f)", describer.describe(indicatorType),
                        period1, line5Width);
            case KELTNER:
                return String.format(Locale.US, "%s(%d, %.1f, %d)", describer.describe(indicatorType),
                        period1, line5Width, period2);

            case PIVOTPOINTS:
                return describer.describe(indicatorType);
            case EVENTS:
                return label;
            default:
                return describer.describe(indicatorType);
        }
    }

    /**
     * Returns the largest of the four periods, plus 100 for the listed types. For example, EMA
     * with periods 20, 0, 0, 0 gives 120, while SMA with the same periods gives 20.
     */
    public final int getMaxPeriod() {
        int max = Math.max(period1, period2);
        max = Math.max(max, period3);
        max = Math.max(max, period4);
        if (indicatorType == IndicatorType.EMA || indicatorType == IndicatorType.WMA ||
                indicatorType == IndicatorType.KELTNER || indicatorType == IndicatorType.TSI ||
                indicatorType == IndicatorType.TEMA || indicatorType == IndicatorType.ADX ||
                indicatorType == IndicatorType.STOCHRSI || indicatorType == IndicatorType.STRATEGY ||
                indicatorType == IndicatorType.RSI)
            max += 100;
        return max;
    }

    public final StrategyRun getStrategy() {
        return strategy;
    }

    public final IndicatorType getIndicatorType() {
        return indicatorType;
    }

    /**
     * Builds one value per series at bar index. An empty line gives "∅" in its color whether or
     * not it is shown in the legend. A non-empty line appears only when showInLegend is set, and
     * an index past its end uses the last value. For example, with 100 values and index 120 it
     * shows values[99].
     */
    public final ArrayList<LabeledValue> buildLegend(int index, ValueFormatter valueFormatter) {
        ArrayList<LabeledValue> legendData = new ArrayList<>();
        for (IndicatorLineSeries data : lineSeries) {
            if (data.timestamps.length == 0)
                legendData.add(new LabeledValue("∅", data.color));

            if (data.timestamps.length != 0) {
                if (data.showInLegend)
                    if (index < data.values.length)
                        legendData.add(new LabeledValue(formatValue(data.values[index], valueFormatter),
                                data.color));
                    else
                        legendData.add(new LabeledValue(formatValue(data.values[data.values.length - 1], valueFormatter),
                                data.color));
            }
        }

        // Bar series with no points are skipped. When the index is past the color list, the first
        // color is used, and when it is past the values, the last value is used.
        for (IndicatorBarSeries data : barSeries) {
            if (data.timestamps.length == 0)
                continue;
            int barColor = (index < data.colorIndices.size()) ? data.colorIndices.get(index) : data.colorIndices.get(0);
            if (index < data.values.length)
                legendData.add(new LabeledValue(formatValue(data.values[index], valueFormatter), barColor));
            else
                legendData.add(new LabeledValue(formatValue(data.values[data.values.length - 1], valueFormatter), barColor));
        }
        return legendData;
    }

    public final boolean isShowInPriceChart() {
        return indicatorType.showInPriceChart;
    }

    /**
     * TIME, STRATEGY and EVENTS return false; every other type returns true.
     */
    public final boolean isOverlayAllowed(){
        return indicatorType != IndicatorType.TIME && indicatorType != IndicatorType.STRATEGY
                && indicatorType != IndicatorType.EVENTS;
    }

    public final boolean isSelectable() {
        return indicatorType.isSelectable;
    }

    /**
     * The signal line is built from the MFI indicator itself, not from the float values. It reads
     * lineSeries[0] for its timestamps, so it must be built before lineSeries is replaced by the
     * visible lines.
     */
    public final void computeMfi(BarSeries series, String[] names) {
        MfiIndicator base = new MfiIndicator(series, period1);
        setSingleLine(base, series, names[0], line1Color, line1Width);
        markers = createMarkers(levels);

        IndicatorLineSeries signalLine = createSignalLine(base, lineSeries[0], names[1]);

        ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
        if (!line1Hidden)
            lines.add(lineSeries[0]);
        if (!line2Hidden)
            lines.add(signalLine);
        lineSeries = lines.toArray(new IndicatorLineSeries[0]);
    }

    /**
     * K is the raw stochastic averaged over period2, and D is K averaged again over period3. Both
     * are filled from the last bar down, sharing each bar's time.
     */
    public final void computeStochastic(BarSeries series, String[] names) {
        StochasticIndicator stochastic = new StochasticIndicator(series, period1);
        IndicatorSeries smaK = new AverageIndicator(stochastic, period2);
        IndicatorSeries smaD = new AverageIndicator(smaK, period3);

        int lineSize = series.getBarCount();
        IndicatorLineSeries lineK = new IndicatorLineSeries(lineSize, line1Color, line1Width, names[0]);
        IndicatorLineSeries lineD = new IndicatorLineSeries(lineSize, line2Color, line2Width, names[1]);

        for (int i = lineSize - 1; i >= 0; i--) {
            lineK.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
            lineD.timestamps[i] = lineK.timestamps[i];
            lineK.values[i] = ((Num) smaK.getValue(i)).floatValue();
            lineD.values[i] = ((Num) smaD.getValue(i)).floatValue();
        }

        markers = createMarkers(levels);
        ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
        if (!line1Hidden)
            lines.add(lineK);
        if (!line2Hidden)
            lines.add(lineD);

        lineSeries = lines.toArray(new IndicatorLineSeries[0]);
        barSeries = new IndicatorBarSeries[]{};
    }

    /**
     * The chain is RSI over period1 of the price source, then a stochastic over period2, then K as
     * an average over period3, then D as an average of K over period4.
     */
    public final void computeStochRsi(BarSeries series, String[] names) {
        RelativeStrengthIndex rsi = new RelativeStrengthIndex(createPriceSource(series), period1);
        StochasticRsiIndicator stochasticOscillatorKIndicator = new StochasticRsiIndicator(rsi, period2);
        IndicatorSeries d = new AverageIndicator(stochasticOscillatorKIndicator, period3);
        IndicatorSeries smaD = new AverageIndicator(d, period4);

        int lineSize = series.getBarCount();
        IndicatorLineSeries lineK = new IndicatorLineSeries(lineSize, line1Color, line1Width, names[0]);
        IndicatorLineSeries lineD = new IndicatorLineSeries(lineSize, line2Color, line2Width, names[1]);

        for (int i = lineSize - 1; i >= 0; i--) {
            lineK.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
            lineD.timestamps[i] = lineK.timestamps[i];
            // Values are multiplied by 100, so 0.25 plots as 25, on the same scale as the default
            // levels 20 and 80.
            lineK.values[i] = ((Num) d.getValue(i)).floatValue() * 100f;
            lineD.values[i] = ((Num) smaD.getValue(i)).floatValue() * 100f;
        }

        markers = createMarkers(levels);

        ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
        if (!line1Hidden)
            lines.add(lineK);
        if (!line2Hidden)
            lines.add(lineD);

        lineSeries = lines.toArray(new IndicatorLineSeries[0]);
        barSeries = new IndicatorBarSeries[]{};
    }

    /**
     * Called directly rather than through computeSeries, because it also needs the chart's candle
     * data and scale. It reads names[0] to names[3], and the data set, when given, must have an
     * entry for every bar.
     */
    public final void computeSupertrend(BarSeries series, DataSet<? extends Entry> candleDataSet, boolean logarithmic, ChartStyle chartStyle) {
        String[] names = buildSeriesNames();
        IndicatorLineSeries trend = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names[0]);
        IndicatorLineSeries uptrend = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names[1]);
        IndicatorLineSeries downtrend = new IndicatorLineSeries(series.getBarCount(), line3Color, line3Width, names[2]);
        // Color 0 and width 1. This line holds a mid price per bar and is kept out of the legend.
        IndicatorLineSeries colorBasedLine = new IndicatorLineSeries(series.getBarCount(), 0, 1f, names[3]);
        // The legend labels are swapped: the trend line is labeled with the fourth name and the
        // fourth line with the trend name. Their legend colors are the up and down colors.
        trend.legendLabel = names[3];
        colorBasedLine.legendLabel = trend.name;
        trend.legendColor = line2Color;
        colorBasedLine.legendColor = line3Color;
        uptrend.markerShape = 1;
        downtrend.markerShape = 1;
        uptrend.showInLegend = false;
        downtrend.showInLegend = false;
        colorBasedLine.showInLegend = false;
        UpperBandIndicator upperBandIndicator = new UpperBandIndicator(series, period1, line5Width);
        LowerBandIndicator lowerBandIndicator = new LowerBandIndicator(series, period1, line5Width);
        SupertrendIndicator supertrendIndicator = new SupertrendIndicator(series, lowerBandIndicator, upperBandIndicator);
        for (int i = series.getBarCount() - 1; i >= 0; i--) {
            trend.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
            trend.values[i] = supertrendIndicator.getValue(i).floatValue();
            // Each bar adds a point to only one of the two lines: the lower band in an uptrend,
            // the upper band otherwise. The other line's slot for that bar is left as allocated.
            if (supertrendIndicator.isUptrend(i)) {
                uptrend.timestamps[i] = trend.timestamps[i];
                uptrend.values[i] = lowerBandIndicator.getValue(i).floatValue();
            } else {
                downtrend.timestamps[i] = trend.timestamps[i];
                downtrend.values[i] = upperBandIndicator.getValue(i).floatValue();
            }
            colorBasedLine.timestamps[i] = trend.timestamps[i];
            if (candleDataSet != null) {
                DataSet dataSet = (CandleDataSet) candleDataSet;
                float barHigh = ((CandleEntry) dataSet.getEntryForIndex(i)).h;
                float barLow = ((CandleEntry) dataSet.getEntryForIndex(i)).g;
                // On a logarithmic chart the entry values are log-scaled, so both are converted
                // back before taking the midpoint. For example, a high of 110 and a low of 100
                // give 105.
                if (logarithmic) {
                    barHigh = DensityUtils.fromLogScale(barHigh);
                    barLow = DensityUtils.fromLogScale(barLow);
                }
                colorBasedLine.values[i] = (barHigh + barLow) / 2;
            } else {
                // Without chart data, CANDLE averages getOpenPrice() and getClosePrice() of the bar,
                // and other styles use getClosePrice() alone.
                if (chartStyle == ChartStyle.CANDLE)
                    colorBasedLine.values[i] = (series.getBar(i).getOpenPrice().floatValue() +
                            series.getBar(i).getClosePrice().floatValue()) / 2f;
                else
                    colorBasedLine.values[i] = series.getBar(i).getClosePrice().floatValue();
            }
        }
        lineSeries = new IndicatorLineSeries[]{trend, uptrend, downtrend, colorBasedLine};
        // Markers and bars are cleared, so levels never show for SUPERTREND.
        markers = new LimitLine[0];
        barSeries = new IndicatorBarSeries[0];
    }

    /**
     * Rebuilds the output for the current settings. Types with no case here, such as VOLUME and
     * SUPERTREND, leave the output arrays exactly as they were.
     */
    public final void computeSeries(BarSeries series) {
        switch (indicatorType) {
            case STOCHASTIC:
                computeStochastic(series, buildSeriesNames());
                break;
            case STOCHRSI:
                computeStochRsi(series, buildSeriesNames());
                break;
            case MFI:
                computeMfi(series, buildSeriesNames());
                break;
            case ADX: {
                String[] names = buildSeriesNames();
                // The ADX line uses period1 and period2. Both directional lines use period1.
                AdxIndicator adxIndicator = new AdxIndicator(series, period1, period2);
                PlusDiIndicator plusDiIndicator = new PlusDiIndicator(series, period1);
                MinusDiIndicator minusDiIndicator = new MinusDiIndicator(series, period1);

                IndicatorLineSeries adx = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names[0]);
                IndicatorLineSeries plus = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names[1]);
                IndicatorLineSeries minus = new IndicatorLineSeries(series.getBarCount(), line3Color, line3Width, names[2]);

                for (int i = series.getBarCount() - 1; i >= 0; i--) {
                    adx.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    minus.timestamps[i] = adx.timestamps[i];
                    plus.timestamps[i] = adx.timestamps[i];

                    adx.values[i] = adxIndicator.getValue(i).floatValue();
                    minus.values[i] = plusDiIndicator.getValue(i).floatValue();
                    plus.values[i] = minusDiIndicator.getValue(i).floatValue();
                }

                markers = createMarkers(levels);
                ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
                // When both directional lines are shown, each takes the other's name as its legend
                // label, with the palette's primary and secondary colors.
                if (!line2Hidden && !line3Hidden) {
                    minus.legendLabel = plus.name;
                    minus.legendColor = ColorPalette.PRIMARY;

                    plus.legendLabel = minus.name;
                    plus.legendColor = ColorPalette.SECONDARY;
                }
                if (!line1Hidden)
                    lines.add(adx);
                if (!line2Hidden)
                    lines.add(plus);
                if (!line3Hidden)
                    lines.add(minus);

                lineSeries = lines.toArray(new IndicatorLineSeries[0]);
                barSeries = new IndicatorBarSeries[]{};
                break;
            }
            case MACD: {
                String[] names = buildSeriesNames();
                // The MACD line uses period1 and period2 of the price source, the signal is an EMA
                // of it over period3, and the histogram is built from those two.
                IndicatorSeries macdLineIndicator = new MacdIndicator(createPriceSource(series), period1, period2);
                EmaIndicator signalLineIndicator = new EmaIndicator(macdLineIndicator, period3);
                IndicatorSeries macd = new MacdHistogramIndicator(macdLineIndicator, signalLineIndicator);

                IndicatorLineSeries macdLine = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names[0]);
                IndicatorLineSeries signalLine = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names[1]);
                IndicatorBarSeries histogram = new IndicatorBarSeries(series.getBarCount(), names[2], barColor);
                histogram.barWidth = indicatorType.barWidth;

                for (int i = series.getBarCount() - 1; i >= 0; i--) {
                    macdLine.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    signalLine.timestamps[i] = macdLine.timestamps[i];
                    histogram.timestamps[i] = macdLine.timestamps[i];

                    macdLine.values[i] = ((Num) macdLineIndicator.getValue(i)).floatValue();
                    signalLine.values[i] = ((Num) signalLineIndicator.getValue(i)).floatValue();
                    histogram.values[i] = ((Num) macd.getValue(i)).floatValue();
                }

                histogram.colorIndices = new ArrayList<>(series.getBarCount());
                // The first bar has no earlier value to compare with, so it is colored by sign
                // alone: barColor if zero or above, line5Color if below.
                if (histogram.values.length > 0) {
                    if (histogram.values[0] >= 0f)
                        histogram.colorIndices.add(barColor);
                    else
                        histogram.colorIndices.add(line5Color);
                }

                // Later bars use sign and direction: zero or above and not falling gives barColor,
                // above and falling gives line3Color, below and not falling gives line4Color,
                // below and falling gives line5Color. For example, 0.5, 0.3, -0.2, -0.1 gives
                // barColor, line3Color, line5Color, line4Color.
                for (int i = 1; i < histogram.values.length; i++) {
                    if (histogram.values[i] >= 0f) {
                        if (histogram.values[i] >= histogram.values[i - 1])
                            histogram.colorIndices.add(barColor);
                        else
                            histogram.colorIndices.add(line3Color);
                    } else {
                        if (histogram.values[i] >= histogram.values[i - 1])
                            histogram.colorIndices.add(line4Color);
                        else
                            histogram.colorIndices.add(line5Color);
                    }
                }

                ArrayList<IndicatorLineSeries> linesData = new ArrayList<>();
                if (!line1Hidden)
                    linesData.add(macdLine);
                if (!line2Hidden)
                    linesData.add(signalLine);
                lineSeries = linesData.toArray(new IndicatorLineSeries[0]);
                // The histogram is still computed when hideBars is set; it is only left out of
                // barSeries.
                barSeries = hideBars ? new IndicatorBarSeries[0] : new IndicatorBarSeries[]{histogram};
                break;
            }
            case TSI: {
                String[] names = buildSeriesNames();
                // The TSI uses period1 and period2, and its signal is an EMA over period3. Its
                // default level is the single zero line.
                IndicatorSeries tsi = new TsiIndicator(createPriceSource(series), period1, period2);
                EmaIndicator signalLineIndicator = new EmaIndicator(tsi, period3);
                IndicatorLineSeries tsiLine = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names[0]);
                IndicatorLineSeries signalLine = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names[1]);

                for (int i = 0; i < series.getBarCount(); i++) {
                    tsiLine.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    signalLine.timestamps[i] = tsiLine.timestamps[i];

                    tsiLine.values[i] = ((Num) tsi.getValue(i)).floatValue();
                    signalLine.values[i] = ((Num) signalLineIndicator.getValue(i)).floatValue();
                }

                ArrayList<IndicatorLineSeries> linesData = new ArrayList<>();
                if (!line1Hidden)
                    linesData.add(tsiLine);
                if (!line2Hidden)
                    linesData.add(signalLine);
                lineSeries = linesData.toArray(new IndicatorLineSeries[0]);
                barSeries = new IndicatorBarSeries[]{};
                markers = createMarkers(levels);
                break;
            }
            case SMI: {
                String[] names = buildSeriesNames();
                // The signal EMA uses period2, the same value given to SmiIndicator as its second
                // period. SMI has no default levels, so its markers are empty unless setLevels has
                // given some.
                IndicatorSeries smi = new SmiIndicator(series, period1, period2);
                EmaIndicator signalLineIndicator = new EmaIndicator(smi, period2);

                IndicatorLineSeries smiLine = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names[0]);
                IndicatorLineSeries signalLine = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names[1]);

                for (int i = series.getBarCount() - 1; i >= 0; i--) {
                    smiLine.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    signalLine.timestamps[i] = smiLine.timestamps[i];

                    signalLine.values[i] = ((Num) signalLineIndicator.getValue(i)).floatValue();
                    smiLine.values[i] = ((Num) smi.getValue(i)).floatValue();
                }

                ArrayList<IndicatorLineSeries> linesData = new ArrayList<>();
                if (!line1Hidden)
                    linesData.add(smiLine);
                if (!line2Hidden)
                    linesData.add(signalLine);
                lineSeries = linesData.toArray(new IndicatorLineSeries[0]);
                markers = createMarkers(levels);
                barSeries = new IndicatorBarSeries[]{};
                break;
            }
            case WILLIAMSR: {
                String[] names = buildSeriesNames();
                // A single line with markers from levels, by default at -80 and -20.
                IndicatorSeries williamsRIndicator = new WilliamsRIndicator(series, period1);
                setSingleLine(williamsRIndicator, series, names[0], line1Color, line1Width);
                markers = createMarkers(levels);
            }
            break;
            case CCI: {
                String[] names = buildSeriesNames();
                // Built the same way as MFI: a period1 base line, then a period2 signal line
                // chosen by maType from the base indicator.
                CciValueIndicator base = new CciValueIndicator(series, period1);
                setSingleLine(base, series, names[0], line1Color, line1Width);
                markers = createMarkers(levels);

                IndicatorLineSeries signalLine = createSignalLine(base, lineSeries[0], names[1]);

                ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
                if (!line1Hidden)
                    lines.add(lineSeries[0]);
                if (!line2Hidden)
                    lines.add(signalLine);
                lineSeries = lines.toArray(new IndicatorLineSeries[0]);
            }
            break;
            case RSI: {
                String[] names = buildSeriesNames();
                // RSI reads the chosen price source, while MFI and CCI read the bars directly. The
                // signal line uses the same rules as for MFI.
                RelativeStrengthIndex base = new RelativeStrengthIndex(createPriceSource(series), period1);
                setSingleLine(base, series, names[0], line1Color, line1Width);
                markers = createMarkers(levels);

                IndicatorLineSeries signalLine = createSignalLine(base, lineSeries[0], names[1]);

                ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
                if (!line1Hidden)
                    lines.add(lineSeries[0]);
                if (!line2Hidden)
                    lines.add(signalLine);
                lineSeries = lines.toArray(new IndicatorLineSeries[0]);
            }
            break;

            // The single-line branches below do not touch markers, so any earlier level lines stay
            // in place.
            case MOMENTUM: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries price = createPriceSource(series);
                IndicatorSeries base = new MomentumValueIndicator(price, period1);
                setSingleLine(base, series, names1[0], line1Color, line1Width);
                break;
            }
            case TEMA: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries price = createPriceSource(series);
                IndicatorSeries base = new TemaIndicator(price, period1);
                setSingleLine(base, series, names1[0], line1Color, line1Width);
                break;
            }
            case SMA: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries price = createPriceSource(series);
                IndicatorSeries base = new AverageIndicator(price, period1);
                setSingleLine(base, series, names1[0], line1Color, line1Width);
                break;
            }
            case EMA: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries price = createPriceSource(series);
                IndicatorSeries base = new EmaIndicator(price, period1);
                setSingleLine(base, series, names1[0], line1Color, line1Width);
                break;
            }
            case WMA: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries price = createPriceSource(series);
                IndicatorSeries base = new WeightedMovingAverage(price, period1);
                setSingleLine(base, series, names1[0], line1Color, line1Width);
                break;
            }
            case AROON: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries aroonUp = new AroonUpIndicator(series, period1);
                IndicatorSeries aroonDown = new AroonDownIndicator(series, period1);

                IndicatorLineSeries aroonUpLine = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names1[0]);
                IndicatorLineSeries aroonDownLine = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names1[1]);
                for (int i = aroonUpLine.timestamps.length - 1; i >= 0; i--) {
                    aroonUpLine.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    aroonDownLine.timestamps[i] = aroonUpLine.timestamps[i];
                    aroonUpLine.values[i] = ((Num) aroonUp.getValue(i)).floatValue();
                    aroonDownLine.values[i] = ((Num) aroonDown.getValue(i)).floatValue();
                }

                ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
                if (!line1Hidden)
                    lines.add(aroonUpLine);
                if (!line2Hidden)
                    lines.add(aroonDownLine);
                lineSeries = lines.toArray(new IndicatorLineSeries[0]);
                barSeries = new IndicatorBarSeries[]{};
                break;
            }
            case PIVOTPOINTS: {
                String[] names = buildSeriesNames();
                // A null result clears both series and returns at once, leaving markers as they
                // were.
                int[] pivotIndexes = PivotIndexes.compute(period1, series);
                if (pivotIndexes == null) {
                    barSeries = new IndicatorBarSeries[0];
                    lineSeries = new IndicatorLineSeries[0];
                    return;
                }
                // Each pair of consecutive pivots gives one interval, and each interval owns
                // period2 slots starting at period2 * x. The loop below writes seven of them.
                lineSeries = new IndicatorLineSeries[(pivotIndexes.length - 1) * period2];
                for (int x = 0; x < pivotIndexes.length - 1; x++) {
                    float maxPrice = 0, minPrice = Float.MAX_VALUE;
                    float closePrice = series.getBar(pivotIndexes[x + 1]).getClosePrice().floatValue();
                    // High and low run over the bars after one pivot up to and including the next.
                    // The close is taken from the closing pivot bar.
                    for (int i = pivotIndexes[x] + 1; i <= pivotIndexes[x + 1]; i++) {
                        maxPrice = Math.max(maxPrice, series.getBar(i).getHighPrice().floatValue());
                        minPrice = Math.min(minPrice, series.getBar(i).getLowPrice().floatValue());
                    }
                    // For example, high 110, low 90 and close 100 give a pivot of 100 and a range
                    // of 20. The seven lines are then 120, 112.36, 107.64, 100, 92.36, 87.64 and
                    // 80.
                    float pivotPoint = (maxPrice + minPrice + closePrice) / 3;
                    // distances of the support and resistance levels from the pivot point
                    float r1 = 0.382f * (maxPrice - minPrice);
                    float r2 = 0.618f * (maxPrice - minPrice);
                    float r3 = 1f * (maxPrice - minPrice);

                    // The levels start one bar after the closing pivot and run to one bar after
                    // the following pivot. For the last interval they run to three bars past the
                    // end of the series. These are bar positions, not times.
                    long tNow = pivotIndexes[x + 1] + 1;
                    long tNext = x + 2 < pivotIndexes.length ? pivotIndexes[x + 2] + 1 : series.getBarCount() + 3;
                    int offset = period2 * x;
                    // The three levels above the pivot use line3Color, the pivot uses line2Color,
                    // and the three below use line1Color.
                    lineSeries[offset + 0] = createLevelLine(tNow, tNext, line3Color, names[offset + 0], pivotPoint + r3);
                    lineSeries[offset + 1] = createLevelLine(tNow, tNext, line3Color, names[offset + 1], pivotPoint + r2);
                    lineSeries[offset + 2] = createLevelLine(tNow, tNext, line3Color, names[offset + 2], pivotPoint + r1);
                    lineSeries[offset + 3] = createLevelLine(tNow, tNext, line2Color, names[offset + 3], pivotPoint);
                    lineSeries[offset + 4] = createLevelLine(tNow, tNext, line1Color, names[offset + 4], pivotPoint - r1);
                    lineSeries[offset + 5] = createLevelLine(tNow, tNext, line1Color, names[offset + 5], pivotPoint - r2);
                    lineSeries[offset + 6] = createLevelLine(tNow, tNext, line1Color, names[offset + 6], pivotPoint - r3);
                }
                barSeries = new IndicatorBarSeries[]{};
                break;
            }
            case ICHI: {
                String[] names = buildSeriesNames();
                TenkanIndicator tenkan = new TenkanIndicator(series, period1, 0);
                KijunIndicator kijun = new KijunIndicator(series, period2, 0);
                IndicatorSeries aIndicator = new SenkouSpanAIndicator(series, tenkan, kijun, period4);
                IndicatorSeries bIndicator = new SenkouSpanBIndicator(series, period3, period4);
                IndicatorSeries chikouIndicator = new ChikouSpanIndicator(series, period4);

                // For example, with 100 bars and period4 = 26, the chikou line has 75 points, the
                // senkou lines have 125, and forwardBars is 25. With fewer bars than period4, the
                // senkou lines are empty and forwardBars is 0.
                int chikouSize = Math.min(series.getBarCount(), Math.max(0, series.getBarCount() - period4 + 1));
                // the senkou spans reach period4 - 1 bars past the last bar
                int senkouSize = series.getBarCount() >= period4 ? period4 + series.getBarCount() - 1 : 0;
                forwardBars = senkouSize > 0 ? senkouSize - series.getBarCount() : 0;

                IndicatorLineSeries chikou = new IndicatorLineSeries(chikouSize, line1Color, line1Width, names[0]);
                IndicatorLineSeries a = new IndicatorLineSeries(senkouSize, line2Color, line2Width, names[1]);
                IndicatorLineSeries b = new IndicatorLineSeries(senkouSize, line3Color, line3Width, names[2]);
                IndicatorLineSeries tenkanLine = new IndicatorLineSeries(series.getBarCount(), line4Color, line4Width, names[3]);
                IndicatorLineSeries kijunLine = new IndicatorLineSeries(series.getBarCount(), line5Color, line5Width, names[4]);

                for (int i = 0; i < chikou.timestamps.length; i++) {
                    chikou.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    chikou.values[i] = ((Num) chikouIndicator.getValue(i - 1)).floatValue();
                }

                for (int i = 0; i < series.getBarCount(); i++) {
                    tenkanLine.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    kijunLine.timestamps[i] = tenkanLine.timestamps[i];

                    tenkanLine.values[i] = ((Num) kijun.getValue(i)).floatValue();
                    kijunLine.values[i] = ((Num) tenkan.getValue(i)).floatValue();
                }

                // The first pass covers only real bars and copies their times. The loop stops at
                // the bar count, so the projected points are filled by the next loop.
                for (int i = 0; i < senkouSize; i++) {
                    if (i >= series.getBarCount())
                        break;
                    a.timestamps[i] = tenkanLine.timestamps[i];
                    b.timestamps[i] = tenkanLine.timestamps[i];

                    a.values[i] = ((Num) aIndicator.getValue(i)).floatValue();
                    b.values[i] = ((Num) bIndicator.getValue(i)).floatValue();
                }
                // Projected points past the last bar get values but no timestamps here.
                // forwardBars tells the chart how many such bars there are.
                for (int i = series.getBarCount(); i < senkouSize; i++) {
                    a.values[i] = ((Num) aIndicator.getValue(i)).floatValue();
                    b.values[i] = ((Num) bIndicator.getValue(i)).floatValue();
                }

                // When both spans are shown, each takes the other's name as its legend label, with
                // the palette's primary and secondary colors.
                if (!line2Hidden && !line3Hidden) {
                    a.legendLabel = b.name;
                    a.legendColor = ColorPalette.PRIMARY;

                    b.legendLabel = a.name;
                    b.legendColor = ColorPalette.SECONDARY;
                }
                ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
                // Lines are added in the order kijun, tenkan, chikou, span A, span B, so later
                // lines draw over earlier ones.
                if (!line5Hidden)
                    lines.add(kijunLine);
                if (!line4Hidden)
                    lines.add(tenkanLine);
                if (!line1Hidden)
                    lines.add(chikou);
                if (!line2Hidden)
                    lines.add(a);
                if (!line3Hidden)
                    lines.add(b);

                lineSeries = lines.toArray(new IndicatorLineSeries[0]);
                barSeries = new IndicatorBarSeries[]{};
                break;
            }
            case KELTNER: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries price = createPriceSource(series);

                // The middle line uses period1 of the price source. Both bands use line5Width as
                // the multiplier and period2.
                KeltnerMiddleIndicator middle = new KeltnerMiddleIndicator(price, period1);
                IndicatorSeries upper = new KeltnerUpperIndicator(middle, line5Width, period2);
                IndicatorSeries lower = new DerivedIndicator(middle, line5Width, period2);

                IndicatorLineSeries upperLine = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names1[0]);
                IndicatorLineSeries middleLine = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names1[1]);
                IndicatorLineSeries lowerLine = new IndicatorLineSeries(series.getBarCount(), line3Color, line3Width, names1[2]);
                for (int i = series.getBarCount() - 1; i >= 0; i--) {
                    upperLine.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    middleLine.timestamps[i] = upperLine.timestamps[i];
                    lowerLine.timestamps[i] = upperLine.timestamps[i];
                    upperLine.values[i] = ((Num) upper.getValue(i)).floatValue();
                    middleLine.values[i] = ((Num) middle.getValue(i)).floatValue();
                    lowerLine.values[i] = ((Num) lower.getValue(i)).floatValue();
                }
                ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
                if (!line1Hidden)
                    lines.add(upperLine);
                if (!line2Hidden)
                    lines.add(middleLine);
                if (!line3Hidden)
                    lines.add(lowerLine);
                lineSeries = lines.toArray(new IndicatorLineSeries[0]);

                barSeries = new IndicatorBarSeries[0];
                break;
            }
            case BB: {
                String[] names1 = buildSeriesNames();
                IndicatorSeries price = createPriceSource(series);
                // The average and the standard deviation share the price source and period1, so
                // both bands stay centered on the middle line.
                AverageIndicator sma = new AverageIndicator(price, period1);
                StandardDeviationIndicator sd = new StandardDeviationIndicator(price, period1);

                BollingerMiddleIndicator middle = new BollingerMiddleIndicator(sma);
                // the band width is converted with the deviation indicator's own series
                BarSeries deviationSeries = sd.series;
                IndicatorSeries upper = new DeviationIndicator(middle, sd, deviationSeries.numOf(line5Width));
                IndicatorSeries lower = new DeviationBandIndicator(middle, sd, deviationSeries.numOf(line5Width));

                IndicatorLineSeries upperLine = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names1[0]);
                IndicatorLineSeries middleLine = new IndicatorLineSeries(series.getBarCount(), line2Color, line2Width, names1[1]);
                IndicatorLineSeries lowerLine = new IndicatorLineSeries(series.getBarCount(), line3Color, line3Width, names1[2]);
                for (int i = series.getBarCount() - 1; i >= 0; i--) {
                    upperLine.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    middleLine.timestamps[i] = upperLine.timestamps[i];
                    lowerLine.timestamps[i] = upperLine.timestamps[i];
                    upperLine.values[i] = ((Num) upper.getValue(i)).floatValue();
                    middleLine.values[i] = ((Num) middle.getValue(i)).floatValue();
                    lowerLine.values[i] = ((Num) lower.getValue(i)).floatValue();
                }
                ArrayList<IndicatorLineSeries> lines = new ArrayList<>();
                if (!line1Hidden)
                    lines.add(upperLine);
                if (!line2Hidden)
                    lines.add(middleLine);
                if (!line3Hidden)
                    lines.add(lowerLine);
                lineSeries = lines.toArray(new IndicatorLineSeries[0]);

                barSeries = new IndicatorBarSeries[0];
                break;
            }
            case STRATEGY: {
                String[] names = buildSeriesNames();
                // The four signal series start empty and are given exact sizes once the trades are
                // known.
                IndicatorLineSeries sig1 = new IndicatorLineSeries(0, line1Color, line1Width, names[0]);
                IndicatorLineSeries sig2 = new IndicatorLineSeries(0, line2Color, line2Width, names[1]);
                IndicatorLineSeries sig12 = new IndicatorLineSeries(0, line1Color, line1Width, names[2]);
                IndicatorLineSeries sig22 = new IndicatorLineSeries(0, line2Color, line2Width, names[3]);

                sig1.markerShape = 3;
                sig2.markerShape = 4;

                sig1.showInLegend = false;
                sig2.showInLegend = false;
                sig1.drawMarkers = true;
                sig2.drawMarkers = true;
                sig12.markerShape = 5;
                sig22.markerShape = 6;

                sig12.showInLegend = false;
                sig22.showInLegend = false;
                sig12.drawMarkers = true;
                sig22.drawMarkers = true;
                // The series must also be a SeriesForStrategy, or the cast fails. The run is kept
                // in strategy for getStrategy.
                StrategyResult evaluation = strategyModel.evaluate((SeriesForStrategy) series);
                strategy = new StrategyRun(series, evaluation);
                ArrayList<TradeEntry> trades = strategy.trades();
                // Buys get half the trades rounded up and sells half rounded down. For example, 5
                // trades give 3 buy slots and 2 sell slots.
                sig1.timestamps = new long[trades.size() - trades.size() / 2];
                sig1.values = new float[sig1.timestamps.length];
                sig2.timestamps = new long[trades.size() / 2];
                sig2.values = new float[sig2.timestamps.length];
                sig12.timestamps = new long[trades.size() - trades.size() / 2];
                sig12.values = new float[sig1.timestamps.length];
                sig22.timestamps = new long[trades.size() / 2];
                sig22.values = new float[sig2.timestamps.length];
                int x = 0, y = 0;
                for (TradeEntry trade : trades) {
                    if (trade.side == TradeEntry.Side.BUY) {
                        // The marker of a buy sits at the bar's low and the marker of a sell at
                        // the bar's high. The second pair of series marks the trade price instead.
                        // Timestamps hold bar indices.
                        sig1.timestamps[x] = trade.index;
                        sig1.values[x] = series.getBar(trade.index).getLowPrice().floatValue();
                        sig12.timestamps[x] = trade.index;
                        sig12.values[x] = trade.price;
                        x++;
                    } else {
                        sig2.timestamps[y] = trade.index;
                        sig2.values[y] = series.getBar(trade.index).getHighPrice().floatValue();
                        sig22.timestamps[y] = trade.index;
                        sig22.values[y] = trade.price;
                        y++;
                    }
                }
                lineSeries = new IndicatorLineSeries[]{sig1, sig2, sig12, sig22};
                barSeries = new IndicatorBarSeries[0];
                break;
            }
            case EVENTS: {
                String[] names = buildSeriesNames();
                barSeries = new IndicatorBarSeries[0];
                lineSeries = new IndicatorLineSeries[events.length];
                for (int i = 0; i < events.length; i++) {
                    MarkerStyle style = events[i];
                    // This local name hides the events field for the rest of the loop.
                    IndicatorLineSeries events = new IndicatorLineSeries(0, line1Color, line1Width, names[i]);
                    events.markerShape = style.useHigh ? 7 : 8;
                    events.markerColor = style.color;

                    events.showInLegend = false;
                    events.drawMarkers = true;
                    ArrayList<Integer> indexes = new ArrayList<>();
                    int prevIndex = -1;
                    // Timestamps that map to no bar are skipped, and repeats of the previous bar
                    // are dropped. Once a bar has been found, the first miss ends the scan. For
                    // example, lookups of -1, 3, 3, 5, -1, 8 keep bars 3 and 5.
                    for (long timestamp : style.timestamps) {
                        int index = BarIndexLookup.findBarIndexBySeries(series, timestamp);
                        if (index >= 0 && index != prevIndex)
                            indexes.add(index);
                        if (index < 0 && indexes.size() > 0)
                            break;
                        prevIndex = index;
                    }
                    events.timestamps = new long[indexes.size()];
                    events.values = new float[indexes.size()];
                    for (int x = 0; x < indexes.size(); x++) {
                        int index = indexes.get(x);
                        events.timestamps[x] = index;
                        // A style with useHigh places its markers at the bar high with shape 7.
                        // Otherwise they sit at the bar low with shape 8.
                        if (style.useHigh)
                            events.values[x] = series.getBar(index).getHighPrice().floatValue();
                        else
                            events.values[x] = series.getBar(index).getLowPrice().floatValue();
                    }
                    lineSeries[i] = events;
                }
                break;
            }
            case PSAR: {
                String[] names1 = buildSeriesNames();
                // line2Width, line4Width and line3Width are passed in that order, each converted
                // with the series' numOf.
                PsarIndicator parabolicSar = new PsarIndicator(series,
                        series.numOf(line2Width), series.numOf(line4Width),
                        series.numOf(line3Width));
                IndicatorLineSeries dots = new IndicatorLineSeries(series.getBarCount(), line1Color, line1Width, names1[0]);
                dots.markerShape = 1;

                for (int i = dots.timestamps.length - 1; i >= 0; i--) {
                    Num v = (Num) parabolicSar.getValue(i);
                    // Where v.K() holds, the dot falls back to the bar's getClosePrice() value.
                    if (v.K())
                        dots.values[i] = series.getBar(i).getClosePrice().floatValue();
                    else
                        dots.values[i] = v.floatValue();
                    dots.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                }
                // When line1 is hidden, the dots are computed but lineSeries is left empty.
                lineSeries = line1Hidden ? new IndicatorLineSeries[0] : new IndicatorLineSeries[]{dots};
                barSeries = new IndicatorBarSeries[0];
                break;
            }
            case TIME: {
                String[] names1 = buildSeriesNames();

                IndicatorLineSeries dots = new IndicatorLineSeries(series.getBarCount(), 0, 0f, names1[0]);
                Arrays.fill(dots.values, -1);

                // One stacked bar series per bar count, with color 0, and no lines. Its values are
                // not filled here.
                IndicatorBarSeries bars = new IndicatorBarSeries(series.getBarCount(), names1[0], 0);
                bars.stacked = true;
                barSeries = new IndicatorBarSeries[]{bars};
                this.lineSeries = new IndicatorLineSeries[0];
                break;
            }
            case AO: {
                String[] names1 = buildSeriesNames();

                IndicatorSeries price = createPriceSource(series);
                // The AO is built from the price source, midpoint by default, over period1 and
                // period2. The zero line holds the same values as the bars, with markers only and
                // no legend entry.
                IndicatorSeries ao = new AoDiffIndicator(price, period1, period2);

                IndicatorBarSeries perIndex = new IndicatorBarSeries(series.getBarCount(), names1[0], line1Color);
                perIndex.barWidth = indicatorType.barWidth;

                IndicatorLineSeries zeroLine = new IndicatorLineSeries(series.getBarCount(), 0, 0f, names1[1]);
                zeroLine.markerShape = 1;
                zeroLine.showInLegend = false;

                for (int i = perIndex.timestamps.length - 1; i >= 0; i--) {
                    perIndex.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    zeroLine.timestamps[i] = perIndex.timestamps[i];
                    zeroLine.values[i] = ((Num) ao.getValue(i)).floatValue();
                    perIndex.values[i] = zeroLine.values[i];
                }

                // Colors start at the second bar, each compared with the bar before it: rising or
                // equal gives line1Color, falling gives line2Color. For example, values 1, 2 and
                // 1.5 add line1Color, then line2Color.
                for (int i = 1; i < perIndex.values.length; i++) {
                    if (perIndex.values[i] >= perIndex.values[i - 1])
                        perIndex.colorIndices.add(line1Color);
                    else
                        perIndex.colorIndices.add(line2Color);
                }
                lineSeries = new IndicatorLineSeries[]{zeroLine};
                barSeries = new IndicatorBarSeries[]{perIndex};
                break;
            }
            case AC: {
                String[] names = buildSeriesNames();

                // Unlike AO, the AC ignores the price source and reads the bars directly over
                // period1 and period2. Its bars are stacked.
                IndicatorSeries ac = new AcIndicator(series, period1, period2);

                IndicatorBarSeries perIndex = new IndicatorBarSeries(series.getBarCount(), names[0], barColor);

                IndicatorLineSeries zeroLine = new IndicatorLineSeries(series.getBarCount(), 0, 0f, names[1]);
                zeroLine.markerShape = 1;
                zeroLine.showInLegend = false;
                perIndex.stacked = true;

                for (int i = series.getBarCount() - 1; i >= 0; i--) {
                    perIndex.timestamps[i] = BarIndexLookup.getBarTimeMillis(series, i);
                    perIndex.values[i] = ((Num) ac.getValue(i)).floatValue();

                    zeroLine.timestamps[i] = perIndex.timestamps[i];
                    zeroLine.values[i] = ((Num) ac.getValue(i)).floatValue();
                }

                // Uses the same rising and falling color rule as AO.
                for (int i = 1; i < perIndex.values.length; i++) {
                    if (perIndex.values[i] >= perIndex.values[i - 1])
                        perIndex.colorIndices.add(line1Color);
                    else
                        perIndex.colorIndices.add(line2Color);
                }
                barSeries = new IndicatorBarSeries[]{perIndex};
                lineSeries = new IndicatorLineSeries[]{zeroLine};
                break;
            }
            default:
                break;
        }
    }

    /**
     * Averages the base indicator, not the rounded float values, over period2 using maType. It
     * copies its length and bar times from lineData, so lineData must already hold one point per
     * bar.
     */
    public final IndicatorLineSeries createSignalLine(IndicatorSeries base, IndicatorLineSeries lineData, String name) {
        IndicatorSeries signalLineIndicator;
        if (maType == MA_TYPE_EMA)
            signalLineIndicator = new EmaIndicator(base, period2);
        else if (maType == MA_TYPE_WMA)
            signalLineIndicator = new WeightedMovingAverage(base, period2);
        else
            signalLineIndicator = new AverageIndicator(base, period2);

        IndicatorLineSeries signalLine = new IndicatorLineSeries(lineData.timestamps.length, line2Color, line2Width, name);
        for (int i = lineData.timestamps.length - 1; i >= 0; i--) {
            signalLine.values[i] = ((Num) signalLineIndicator.getValue(i)).floatValue();
            signalLine.timestamps[i] = lineData.timestamps[i];
        }
        return signalLine;
    }
}
