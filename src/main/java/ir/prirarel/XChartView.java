/*
 * A vertical LinearLayout that stacks a price chart pane above indicator panes, each a ViewHolder
 * holding a chart. init builds the price pane and asks for data. Bars then arrive through
 * appendData, setAllData, setPriceData and addBar. They are kept in priceData and drawn under
 * priceKey as a line or as plain or Heikin Ashi candles. After that every entry in indicators is
 * recomputed from a lazily built bar series and drawn into the price chart or into its own pane in
 * viewHolders. The price chart and all panes share the visible x window, the x axis maximum and
 * the right margin, so most changes end by syncing them again. The time frame, chart type, pane
 * weight and overlay-capable indicators are packed into chartState and saved through LevelNames.
 * Most instance methods need init to have run first, because mainChart, priceData and
 * chartController are created there.
 */
package ir.prirarel;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import ir.mv.R;
import ir.tapsell.plus.IndicatorConfig;
import ir.tapsell.plus.ChartData;
import ir.tapsell.plus.ChartAxisUtils;
import ir.tapsell.plus.SignalState;
import ir.tapsell.plus.DensityUtils;
import ir.tapsell.plus.ValueFormatter;
import ir.tapsell.plus.Describer;
import ir.tapsell.plus.PriceBars;
import ir.tapsell.plus.ChartStyle;
import ir.tapsell.plus.ConfigEntry;
import ir.tapsell.plus.ChartDataNeededListener;
import ir.tapsell.plus.CombinedData;
import com.github.mikephil.charting.data.BarData;
import ir.tapsell.plus.PixelPoint;
import ir.tapsell.plus.DrawingHandler;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.data.LineData;
import ir.tapsell.plus.LevelNames;
import ir.tapsell.plus.ChartCallbacks;
import ir.tapsell.plus.ArrowSnapshot;
import ir.tapsell.plus.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import ir.tapsell.plus.AnnotationType;
import ir.tapsell.plus.IndicatorType;
import com.github.mikephil.charting.data.LineDataSet;
import ir.tapsell.plus.LegendClickListener;
import ir.tapsell.plus.DefaultSizes;
import ir.tapsell.plus.ChartSyncListener;
import com.github.mikephil.charting.components.XAxis;
import ir.tapsell.plus.BarSeries;
import com.github.mikephil.charting.data.DataSet;
import ir.tapsell.plus.BarSeriesBuilder;
import ir.tapsell.plus.NumberToNumFunction;
import ir.tapsell.plus.ChartSeries;
import com.github.mikephil.charting.data.CandleData;
import ir.tapsell.plus.ChartBarConverter;
import ir.tapsell.plus.BarIndexLookup;
import ir.tapsell.plus.LabeledValue;
import com.github.mikephil.charting.data.CandleDataSet;
import ir.tapsell.plus.LimitLine;
import ir.tapsell.plus.ChartStyle2;
import ir.tapsell.plus.TradeLevelsSeries;
import ir.tapsell.plus.TimeFrame;
import ir.tapsell.plus.IndicatorBarSeries;
import ir.tapsell.plus.IndicatorLineSeries;
import ir.tapsell.plus.DrawingEditListener;
import ir.tapsell.plus.ChartBarPager;
import ir.tapsell.plus.ChartValueFormatter;
import ir.tapsell.plus.ChartUpdateRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TimeZone;

public class XChartView extends LinearLayout {

    public static final String TAG = "XChartView";

    /**
     * Label of the price dataset in both the line and the candle data, and key of the price row in
     * the main legend. highlightEntry compares the touched series name with it to tell whether the
     * price series itself was hit.
     */
    protected static final String priceKey = "@pRiCe";
    /**
     * maxBarShow is the visible x range maximum that applyIndicator sets at its end. Both limits
     * are static, so every instance reads the same values through getMinBarShow and getMaxBarShow.
     */
    protected static float maxBarShow = 800;
    protected static float minBarShow = 10;

    /**
     * Both colors are static and are overwritten by each init call, so every instance in the
     * process shares the colors of the latest init. darkColor paints the label parts of legend
     * rows.
     */
    protected static int lightColor;
    protected static int darkColor;
    public BarSeries barSeries;
    /**
     * Indicator panes keyed by IndicatorConfig.getTypeName(). Its values() view is handed to every
     * ChartSyncListener, so panes added later are still seen by listeners created earlier.
     */
    public final HashMap viewHolders = new HashMap<>();
    /**
     * Active indicators keyed by getBaseName(). As a LinkedHashMap it iterates in insertion order,
     * so refreshes and legend rows follow the order indicators were added. Putting a config under
     * an existing key keeps the old position.
     */
    public final LinkedHashMap indicators = new LinkedHashMap<>();
    /**
     * mainChart is the chart of the price pane and mainHolder is its holder. Both are created in
     * init and stay null before it.
     */
    public IChart mainChart;
    public ViewHolder mainHolder;
    public boolean lineVisible = true;
    public TimeFrame timeFrame;
    public ChartStyle chartType;
    public boolean enableLog;
    public String prefKey;
    public String symbol;
    public int lineColor, decreasingColor, increasingColor;
    public int maxXCount;
    public ChartData priceData;
    /**
     * mainDec holds the user's price decimals from LevelNames. While it is negative,
     * getRealPriceDec uses fallbackDec, which appendData derives from the price range of the
     * incoming batch.
     */
    public int mainDec;
    public int fallbackDec;
    public ChartDataNeededListener settings;
    public LegendClickListener styleConfig;
    public float lineWidth;
    /**
     * Largest getMaxPeriod over the active indicators and never below 400. The add methods only
     * raise it, and removeIndicator recomputes it when the largest one leaves.
     */
    public int maxEntryCount = 400;
    /**
     * addBar uses this as the running volume of the last bar, not as a price. A negative value
     * means unset, and setTimeFrame resets it to -1.
     */
    public double lastClose = -1;
    public DrawingHandler chartController;
    /**
     * saveTemp writes style and template only while this is true and restoredFromTemp is false.
     * appendData posts a ChartUpdateRunnable while this is false and no reload is pending.
     */
    public boolean saveable = false;
    public ConfigEntry chartState;
    public int highLightColor = 0xFFCA9520;
    /**
     * init sets this when a ConfigEntry is passed in. While it is true, saveTemp writes nothing.
     */
    public boolean restoredFromTemp = false;
    public Describer indicatorLabelFormatter;
    public boolean largeView;
    /**
     * Trade levels drawing created by showSignal. addBar feeds it the latest close while it is not
     * interactive, and getSignal returns its state only while it is interactive.
     */
    public TradeLevelsSeries signal;
    /**
     * Height weight of the price pane. setPriceHeightWeight keeps it between 0.5 and 10, and
     * getCurrentTemp saves it in chartState.scale.
     */
    public float priceHeight;
    public boolean pendingLoad = false;

    /**
     * One listener instance is shared by the price chart and every pane. setAutoFreezing detaches
     * it from all of them by passing null.
     */
    public final ChartCallbacks chartActionListener = new ChartCallbacks(this, 25);
    /**
     * gestureListener is passed to every ChartSyncListener, and init and setTimeFrame ask it for
     * the latest bars.
     */
    public final ChartBarPager gestureListener = new ChartBarPager(this);
    public final SeriesClickListener indicatorListener = new SeriesClickListener(this);
    public final ChartValueFormatter valueFormatter;
    public XChartView(Context context) {
        this(context, null);
    }

    public XChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the saved line style and view flags before any chart exists. mainChart, priceData and
     * chartController stay null until init runs, so methods that touch them cannot be called
     * before it.
     */
    public XChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        DefaultSizes.a(context);
        ChartStyle2 style = LevelNames.loadStyle(getContext(),
                DefaultSizes.j,
                DefaultSizes.c,
                DefaultSizes.a
        );
        lineColor = style.c;
        lineWidth = style.a;
        decreasingColor = style.e;
        increasingColor = style.d;
        enableLog = style.k;
        largeView = style.l;

        // Built after the style fields. init later attaches it to the marker and right axis of the
        // price chart.
        valueFormatter = new ChartValueFormatter(this);

        setOrientation(VERTICAL);
    }

    public static int getPriceDecimals(XChartView cc) {
        return cc.getRealPriceDec();
    }

    /**
     * Fills the legend rows for the bar under entry e. The price row shows the close or the
     * O/H/L/C values, and each selectable indicator row shows its values at that x. The touched
     * chart and the other charts are then highlighted at the same x. The bar index is clamped, so
     * with 100 bars an x of 104 reads bar 99.
     */
    public static void highlightEntry(XChartView chart, Entry e, Highlight cv, String primaryName) {
        ArrayList<LabeledValue> vals = new ArrayList<>();
        vals.add(new LabeledValue(chart.symbol, darkColor));
        // With no bars nothing is updated, not even the symbol row.
        if (chart.priceData.bars.size() == 0) return;

        int index = (int) e.getX();
        if (index >= chart.priceData.bars.size()) {
            index = chart.priceData.bars.size() - 1;
        }

        ChartData.Candle item = chart.priceData.getBar(index);

        // Line mode shows only the close. Candle mode shows the raw bar values, while Heikin mode
        // reads the drawn dataset.
        if (chart.chartType == ChartStyle.LINE) {
            vals.add(new LabeledValue(ChartAxisUtils.getCachedFormatter(chart.getRealPriceDec()).format(item.close), chart.lineColor));
        } else if (chart.chartType == ChartStyle.HEIKIN) {
            // Heikin Ashi values exist only in the drawn candles, so they are read from the
            // dataset. With enableLog they are passed through DensityUtils.fromLogScale before formatting.
            com.github.mikephil.charting.data.ChartData data = chart.mainChart.getData().getCandleData();
            DataSet collection = (CandleDataSet) (data == null ? new CandleData(0) : data).getDataSetByLabel(priceKey, false);
            if (collection != null && index < collection.getEntryCount()) {
                CandleEntry entry = (CandleEntry) collection.getEntryForIndex(index);
                float h = chart.enableLog ? DensityUtils.fromLogScale(entry.h) : entry.h;
                float c = chart.enableLog ? DensityUtils.fromLogScale(entry.e) : entry.e;
                float l = chart.enableLog ? DensityUtils.fromLogScale(entry.f) : entry.f;
                float cl = chart.enableLog ? DensityUtils.fromLogScale(entry.g) : entry.g;
                chart.addOhlcLabels(h, c, l, cl, vals);
            }
        } else if (chart.chartType == ChartStyle.CANDLE) {
            chart.addOhlcLabels(item.open, item.high, item.low, item.close, vals);
        }

        // If the price series itself was touched, cv is highlighted as given. Otherwise the price
        // chart is highlighted by x, with lastIndex as the third argument; in candle and Heikin
        // modes lastIndex is the index of the last dataset.
        if (priceKey.equals(primaryName)) {
            chart.mainChart.highlightValue(cv, false);
        } else {
            int lastIndex = 0;
            if (chart.chartType == ChartStyle.CANDLE || chart.chartType == ChartStyle.HEIKIN) {
                lastIndex = ((ArrayList) chart.mainChart.getData().getDataSets()).size() - 1;
            }
            chart.mainChart.highlightValue(e.getX(), 0, lastIndex, false);
        }
        chart.mainHolder.updateRow(vals, priceKey, chart.lineVisible);
        for (IndicatorConfig config : (Collection<IndicatorConfig>) chart.indicators.values()) {

            Describer formatter = chart.getIndicatorLabelFormatter();
            String label = config.buildLabel(formatter);
            // Indicators that have no label, or are not selectable, get no legend row here.
            if (!config.isSelectable() || label == null)
                continue;
            // Overlays on the price pane, except volume, share the price axis, so they take the
            // price decimals instead of their own.
            int decimal = config.decimals;
            if (config.isShowInPriceChart() && config.getIndicatorType() != IndicatorType.VOLUME) {
                decimal = chart.getRealPriceDec();
            }

            // The legend is read at the raw (int) x of e, not at the clamped index used for the
            // price row.
            ArrayList<LabeledValue> cVals = config.buildLegend((int) e.getX(), ChartAxisUtils.getCachedFormatter(decimal));
            cVals.add(0, new LabeledValue(label, 0));


            // An indicator with its own pane updates that pane's row and highlights that pane. An
            // overlay adds its row to the main holder.
            if (chart.viewHolders.containsKey(config.getTypeName())) {

                ViewHolder holder = (ViewHolder) chart.viewHolders.get(config.getTypeName());
                holder.updateRow(cVals, config.getBaseName(), config.visible);
                if (config.getTypeName().equals(primaryName)) {
                    holder.chart.highlightValue(cv, false);
                } else {
                    holder.chart.highlightValue(e.getX(), 0, 0, false);
                }
            } else {
                chart.mainHolder.updateRow(cVals, config.getBaseName(), config.visible);
            }
        }
    }

    /**
     * TIME panes and overlays keep their axis. A negative decimal means none is stored, so it is
     * derived from the axis range and saved in decimals for the labels.
     */
    public static void configureIndicatorAxis(IChart chart, IndicatorConfig indicator, int decimal) {
        if (indicator.getIndicatorType() == IndicatorType.TIME)
            return;

        if (indicator.isShowInPriceChart())
            return;

        YAxis axis = chart.getAxisRight();
        if (decimal < 0) {
            decimal = ChartAxisUtils.computeDecimalPlaces(axis.G, axis.H, axis);
        }
        // The value is stored back on the config, so highlightEntry formats the legend with the
        // same number of places as the axis and the marker.
        indicator.decimals = decimal;
        axis.setValueFormatter(ChartAxisUtils.getCachedFormatter(decimal));
        ((ValueMarker) chart.getMarker()).setValueFormatter(ChartAxisUtils.getCachedFormatter(decimal));
    }

    /**
     * Looks the dataset up by label, passes it to combinedData.F and then empties it. A label with
     * no dataset is ignored. The chart is not redrawn here.
     */
    public static void clearSeries(CombinedChart chart, String name) {
        CombinedData combinedData = chart.getData();
        DataSet series = (DataSet) combinedData.getDataSetByLabel(name, false);
        if (series != null) {
            combinedData.F(series);
            series.clear();
        }
    }

    /**
     * Clears every series the config names and removes its limit lines from the right axis.
     * Callers run this before drawing a config again, because the draw methods extend any dataset
     * they still find under the same label.
     */
    public static void clearIndicatorSeries(CombinedChart chart, IndicatorConfig config) {
        String[] names = config.buildSeriesNames();
        for (String name : names)
            clearSeries(chart, name);
        LimitLine[] limits = config.getMarkers();
        for (LimitLine line : limits)
            chart.getAxisRight().removeLimitLine(line);
    }

    public static int getDarkColor() {
        return darkColor;
    }

    public static float getMinBarShow() {
        return minBarShow;
    }

    public static float getMaxBarShow() {
        return maxBarShow;
    }

    /**
     * Built on first use from every bar in priceData, each converted with the current time frame's
     * minute value. setPriceData, appendData, setTimeFrame and reinitialize reset it to null, so
     * the next call rebuilds it. updateLastBar and setAllData only add to it when it already
     * exists.
     */
    private BarSeries getBarSeries() {
        if (barSeries == null) {
            BarSeriesBuilder builder = new BarSeriesBuilder();
            builder.c = new NumberToNumFunction(4);
            barSeries = builder.build();
            for (int i = 0; i < priceData.bars.size(); i++) {
                ChartData.Candle e = priceData.getBar(i);
                barSeries.addBar(ChartBarConverter.toBar(e, getTimeFrame().getMinuteValue()), false);
            }
        }
        return barSeries;
    }

    /**
     * Example: mainDec -1 with fallbackDec 2 gives 2, while mainDec 0 gives 0.
     */
    private int getRealPriceDec() {
        return (mainDec < 0) ? fallbackDec : mainDec;
    }

    /**
     * Loops over a copy, because removeIndicator removes from indicators during the loop. TIME
     * panes are kept.
     */
    public final void removeIndicators() {
        ArrayList<IndicatorConfig> subCharts = new ArrayList<>(indicators.values());
        for (IndicatorConfig e : subCharts) {
            if (e.getIndicatorType() == IndicatorType.TIME)
                continue;
            removeIndicator(e);
        }
    }

    public final void addDrawing(ChartSeries drawing) {
        chartController.addDrawing(drawing);
    }

    /**
     * Drops the config from indicators, clears its series and removes its legend row. A pane is
     * removed from the layout once none of its datasets has entries left; otherwise only the row
     * goes. maxEntryCount and the axes are recomputed afterwards.
     */
    public final void removeIndicator(IndicatorConfig config) {
        indicators.remove(config.getBaseName());
        if (config.isShowInPriceChart()) {
            clearIndicatorSeries(mainChart, config);
            mainHolder.removeSeries(config);
            mainChart.invalidate();
        } else if (viewHolders.containsKey(config.getTypeName())) {
            ViewHolder holder = ((ViewHolder) viewHolders.get(config.getTypeName()));
            clearIndicatorSeries(holder.chart, config);
            boolean flag = false;
            // Any dataset that still has entries means another indicator still shares this pane.
            for (Object set : (ArrayList) holder.chart.getData().getDataSets()) {
                if (((DataSet) set).getEntryCount() > 0) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                removeView(holder);
                viewHolders.remove(config.getTypeName());
            } else {
                holder.removeSeries(config);
                holder.chart.invalidate();
            }
        }

        // The maximum is recomputed only when the removed config had set it. Example: starting
        // from 400 with active periods 200 and 600, removing the 600 one gives max(400, 200) =
        // 400.
        if (config.getMaxPeriod() == maxEntryCount) {
            maxEntryCount = 400;
            for (IndicatorConfig indicator : (Collection<IndicatorConfig>) indicators.values()) {
                maxEntryCount = Math.max(maxEntryCount, indicator.getMaxPeriod());
            }
        }

        updateAxes();
    }

    /**
     * A null type refreshes every indicator; otherwise only indicators of that type are refreshed.
     * Configs whose pane is gone are skipped. Only non-compact panes are redrawn, and only when
     * redraw is true. The price chart is left for the caller to invalidate.
     */
    public final void refreshIndicators(boolean redraw, IndicatorType type) {
        BarSeries barSeries = getBarSeries();
        for (IndicatorConfig config : (Collection<IndicatorConfig>) indicators.values()) {
            if (type != null && config.getIndicatorType() != type)
                continue;
            ViewHolder holder = (ViewHolder) viewHolders.get(config.getTypeName());

            IChart chart = config.isShowInPriceChart() ? mainChart : (holder != null) ? holder.chart : null;
            if (chart == null) continue;

            // Cleared first so that applyIndicator rebuilds the series instead of extending them.
            clearIndicatorSeries(chart, config);
            applyIndicator(config, barSeries, chart);
        }
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            if (!holder.compact && redraw) {
                holder.chart.invalidate();
            }
        }
    }

    /**
     * Rebuilds the price series from all of priceData. In Heikin mode applyIndicator reads these
     * candles, so this must run before the indicators are refreshed.
     */
    public final void refreshMainSeries() {
        clearSeries(mainChart, priceKey);
        if (chartType == ChartStyle.LINE) {
            IndicatorLineSeries lineSpec = new IndicatorLineSeries(priceData, lineColor, lineWidth, priceKey);
            drawLineSeries(mainChart, lineSpec, false, lineVisible);
        } else if (chartType == ChartStyle.CANDLE || chartType == ChartStyle.HEIKIN) {
            drawCandles(mainChart, priceData);
        }
    }

    /**
     * Replaces all bars with data; null or empty input changes nothing. The price series is
     * redrawn before the indicators because in Heikin mode they read its candles. Margins are
     * updated before the final redraw.
     */
    public final void setPriceData(PriceBars data) {
        if (data == null || data.times.length == 0)
            return;
        barSeries = null;
        priceData.clear();
        for (int i = 0; i < data.times.length; i++) {
            priceData.addBar(i, data.times[i], data.open[i], data.high[i], data.low[i], data.close[i], data.volume[i]);
        }
        refreshMainSeries();
        updateMargins(mainChart);
        refreshIndicators(true, null);
        updateLabels();
        mainChart.invalidate();
    }

    /**
     * Saves the current template first, then drops all panes and indicators and runs init again
     * for the new key and symbol. init creates a new DrawingHandler, so the drawing listener is
     * carried over by hand.
     */
    public final void reinitialize(String prefKey, String symbol) {
        saveTemp();
        removeAllViews();
        viewHolders.clear();
        indicators.clear();
        barSeries = null;
        lineVisible = true;
        saveable = false;
        needsReload = false;
        DrawingEditListener listener = this.chartController.listener;
        init(prefKey, symbol, lightColor, darkColor, settings, styleConfig, null, null);
        chartController.listener = listener;
    }

    /**
     * Nothing is written until saveable is set, and never for a state that came in as a
     * ConfigEntry.
     */
    public final void saveTemp() {
        if (saveable && !restoredFromTemp) {
            LevelNames.saveStyle(getContext(), lineWidth, lineColor, increasingColor, decreasingColor, priceHeight, enableLog, largeView);
            LevelNames.saveTemplate(getContext(), getCurrentTemp());
        }
    }

    /**
     * Fills config from the bar series and draws its lines, bars and limit lines into chart. The
     * visible X range is reset to minBarShow (no longer than the x axis) and maxBarShow at the end,
     * so callers that want to keep the user's window must save it before and restore it after.
     */
    public final void applyIndicator(IndicatorConfig config, BarSeries bse, IChart chart) {
        // Indicators only get the price candles in Heikin Ashi mode
        com.github.mikephil.charting.data.ChartData candleData = mainChart.getCandleData();
        DataSet candles = null;
        if (chartType == ChartStyle.HEIKIN && candleData != null) {
            candles = (DataSet) candleData.getDataSetByLabel(priceKey, false);
        }

        // VOLUME and SUPERTREND also receive the Heikin candles, which are null in the other
        // modes. Every other type computes from the bar series alone.
        if (config.getIndicatorType() == IndicatorType.VOLUME) {
            config.buildBars(bse, candles, increasingColor, decreasingColor);
        } else if (config.getIndicatorType() == IndicatorType.SUPERTREND) {
            config.computeSupertrend(bse, candles, enableLog, chartType);
        } else {
            config.computeSeries(bse);
        }

        // Volume lines go to the left axis through the setLeft flag, and each line takes the
        // config's visibility.
        for (IndicatorLineSeries spec : config.getLineSeries()) {
            drawLineSeries(chart, spec, config.getIndicatorType() == IndicatorType.VOLUME, config.visible);
        }

        // Linked lines are resolved only after every line in config.getLineSeries() is drawn. This way the
        // series named by spec.legendLabel exists whatever its order in the list.
        for (IndicatorLineSeries spec : config.getLineSeries()) {
            if (spec.legendLabel != null) {
                LineDataSet line = (LineDataSet) chart.getLineData().getDataSetByLabel(spec.name, false);
                line.P = chart.getLineData().getDataSetByLabel(spec.legendLabel, false);
                line.E = true;
                line.setFillColor(spec.legendColor);
            }
        }

        for (IndicatorBarSeries spec : config.getBarSeries()) {
            String name = spec.name;
            boolean visible = config.visible;
            CombinedData combinedData = chart.getData();
            BarData groupDataSet = combinedData.getBarData();
            if (groupDataSet == null) {
                groupDataSet = new BarData();
            }


            groupDataSet.j = spec.barWidth;

            // An existing bar dataset with this name is extended after its last x (getXMax() + 1)
            // instead of being recreated.
            DataSet ic = (BarDataSet) groupDataSet.getDataSetByLabel(name, false);
            float offset = 0;
            if (ic != null) {
                // Example: an existing dataset whose last x is 99 gets the new bars at x 100, 101
                // and onward.
                offset = ic.getXMax() + 1;
            }


            ArrayList<BarEntry> entries = new ArrayList<>();

            // The loop runs to spec.timestamps.length but reads spec.values, so spec.values must be at least as long
            // as spec.timestamps.
            for (int i = 0; i < spec.timestamps.length; i++) {
                BarEntry entry = new BarEntry(offset + i, spec.values[i], 0);
                if (ic == null) {
                    entries.add(entry);
                } else {
                    ic.addEntry(entry);
                }
            }
            if (ic == null) {
                // Bars drawn on the price pane use the left axis, which updateAxes pins at 0 with
                // extra top space. Bars in a pane use the right axis.
                boolean left = mainChart == chart;
                BarDataSet barSet = new BarDataSet(entries, name);
                barSet.setVisible(visible);
                barSet.setColors(spec.colorIndices);
                barSet.setDrawIcons(false);
                if (left){
                    barSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                }else{
                    barSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                }
                barSet.setHighlightEnabled(spec.stacked);
                barSet.setHighLightColor(highLightColor);
                barSet.setDrawValues(false);
                groupDataSet.addDataSet(barSet);
            } else {
                // When a dataset is extended, the spec's colors are appended to that dataset's
                // color list.
                ic.getColors().addAll(spec.colorIndices);
            }


            // The bar data is set back and the chart is notified for each bar spec, so the next
            // spec's lookup sees this one.
            combinedData.setData(groupDataSet);
            chart.setData(combinedData);
            chart.notifyDataSetChanged();
        }

        // Limit lines go to the right axis, where clearIndicatorSeries removes the same lines.
        for (LimitLine limitLine : config.getMarkers()) {
            chart.getAxisRight().addLimitLine(limitLine);
        }


        chart.setVisibleXRangeMinimum(ChartSyncListener.minimumRange(chart));
        chart.setVisibleXRangeMaximum(maxBarShow);
    }

    /**
     * Redraws only when a value changed. Volume is refreshed as well because buildBars takes the
     * increasing and decreasing colors. Panes are not redrawn, since redraw is false.
     */
    public final void setLineStyle(int lineColor, float lineWidth, int decreasingColor, int increasingColor) {
        if (this.lineColor != lineColor || this.lineWidth != lineWidth || this.decreasingColor != decreasingColor || this.increasingColor != increasingColor) {
            this.lineColor = lineColor;
            this.lineWidth = lineWidth;
            this.decreasingColor = decreasingColor;
            this.increasingColor = increasingColor;
            refreshMainSeries();
            refreshIndicators(false, IndicatorType.VOLUME);
            mainChart.notifyDataSetChanged();
            mainChart.invalidate();
        }
    }

    /**
     * Starts placing a new drawing of lineType for the current time frame, then resets the legend
     * rows.
     */
    public final void setSettings(AnnotationType lineType) {
        chartController.startDrawing(lineType, timeFrame);
        updateLabels();
    }

    public final void removeDrawing(ChartSeries selectedDrawing) {
        chartController.removeDrawing(selectedDrawing);
    }

    /**
     * Adds config to the price pane or to its existing pane while keeping the user's x window. The
     * lowest visible x and the range are read first because applyIndicator resets the range, and
     * they are restored on every chart afterwards. A non-overlay config without a pane is dropped
     * silently; no pane or legend row is created here.
     */
    public final void addIndicator(IndicatorConfig config) {
        float check = mainChart.getLowestVisibleX();
        float range = mainChart.getVisibleXRange();

        int p = config.getMaxPeriod();
        if (p > maxEntryCount) {
            maxEntryCount = p;
        }
        ViewHolder holder;
        if (config.isShowInPriceChart()) {
            holder = mainHolder;
            clearIndicatorSeries(holder.chart, config);
        } else {
            if (!viewHolders.containsKey(config.getTypeName())) {
                return;
            }
            holder = (ViewHolder) viewHolders.get(config.getTypeName());
            clearIndicatorSeries(holder.chart, config);
        }
        indicators.put(config.getBaseName(), config);
        applyIndicator(config, getBarSeries(), holder.chart);
        // The config's decimals are saved under prefKey and read back, then passed to
        // configureIndicatorAxis, which derives them when the value is negative.
        LevelNames.setDecimals(getContext(), prefKey, config, config.decimals);
        int decimal = LevelNames.getDecimals(getContext(), prefKey, config);
        configureIndicatorAxis(holder.chart, config, decimal);
        updateMargins(holder.chart);
        // forwardBars can raise maxXCount, which widens the x axis of every chart.
        updateXAxis(config.forwardBars);
        updateAxes();
        mainChart.moveViewToX(check);
        mainChart.setVisibleXRangeMaximum(range);
        for (ViewHolder entry : (Collection<ViewHolder>) viewHolders.values()) {
            BarLineChartBase entryChart = entry.chart;
            entryChart.moveViewToX(check);
            entryChart.setVisibleXRangeMaximum(range);
        }
        holder.chart.invalidate();
        updateLabels();
    }

    /**
     * Replaces the last bar in priceData and in the drawn series, and does nothing unless more
     * than one bar exists. The last drawn entry is removed before the Heikin Ashi step, so
     * set.getEntryForIndex(set.getEntryCount() - 1) then returns the previous candle, which the formula needs.
     */
    public final void updateLastBar(ChartData.Candle bar) {
        if (priceData != null && priceData.bars.size() > 1) {
            priceData.removeBar(priceData.bars.size() - 1);
            priceData.addBar(bar);

            // barSeries is updated only if it is already built. Otherwise getBarSeries builds it
            // later from priceData, which already holds the new bar.
            if (barSeries != null) {
                barSeries.addBar(ChartBarConverter.toBar(bar, getTimeFrame().getMinuteValue()), true);
            }

            if (chartType == ChartStyle.CANDLE || chartType == ChartStyle.HEIKIN) {
                DataSet set = (CandleDataSet) mainChart.getCandleData().getDataSetByLabel(priceKey, false);

                CandleEntry entry = (CandleEntry) set.getEntryForIndex(set.getEntryCount() - 1);
                set.removeLast();

                // Values are stored log-scaled while enableLog is on.
                entry.h = enableLog ? DensityUtils.toLogScale(bar.open) : bar.open;
                entry.e = enableLog ? DensityUtils.toLogScale(bar.high) : bar.high;
                entry.f = enableLog ? DensityUtils.toLogScale(bar.low) : bar.low;
                entry.g = enableLog ? DensityUtils.toLogScale(bar.close) : bar.close;

                if (chartType == ChartStyle.HEIKIN) {
                    // The Heikin step needs a previous candle, so none is applied when only one
                    // bar is left. Example without log: values 10, 14, 8 and 12 in h, e, f and g
                    // give g = 11. With prev.h 9 and prev.g 11, h = 10, e = max(14, 11, 10) = 14
                    // and f = min(8, 11, 10) = 8.
                    if (set.getEntryCount() > 0) {
                        if (enableLog) {
                            entry.g = DensityUtils.toLogScale((bar.open + bar.high + bar.low + bar.close) / 4f);
                        } else {
                            entry.g = (entry.h + entry.e + entry.f + entry.g) / 4f;
                        }

                        CandleEntry prev = (CandleEntry) set.getEntryForIndex(set.getEntryCount() - 1);
                        entry.h = (prev.h + prev.g) / 2f;
                        entry.e = Math.max(entry.e, Math.max(entry.g, entry.h));
                        entry.f = Math.min(entry.f, Math.min(entry.g, entry.h));
                    }
                }

                set.addEntry(entry);
            } else {
                // Line mode reuses the last entry and sets its value to the new close.
                DataSet ls = (LineDataSet) mainChart.getLineData().getDataSetByLabel(priceKey, false);
                Entry entry = ls.getEntryForIndex(ls.getEntryCount() - 1);
                ls.removeLast();

                entry.a = enableLog ? (DensityUtils.toLogScale(bar.close)) : bar.close;
                ls.addEntry(entry);
            }
            // Indicators are fully recomputed, since their latest values depend on the new bar.
            refreshIndicators(true, null);
            mainChart.invalidate();
            updateLastPrice();
        }
    }

    /**
     * Moves the last-price marker to the latest close. Heikin mode uses the drawn candle's g
     * instead, which already carries the log transform when that is on.
     */
    public final void updateLastPrice() {
        if (priceData.bars.size() == 0) return;
        float close = priceData.getBar(priceData.bars.size() - 1).close;
        if (enableLog) {
            close = DensityUtils.toLogScale(close);
        }

        if (chartType == ChartStyle.HEIKIN) {
            DataSet ds = (CandleDataSet) mainChart.getCandleData().getDataSetByIndex(0);
            CandleEntry e = (CandleEntry) ds.getEntryForIndex(ds.getEntryCount() - 1);
            close = e.g;
        }

        mainChart.setMarkerValue(close);
    }

    /**
     * Builds the price candles, or appends to an existing priceKey dataset at getXMax() + 1. The
     * enableLog transform applies only when drawing into mainChart.
     */
    public final void drawCandles(CombinedChart chart, ChartData data) {
        boolean useHeiKinAshi = chartType == ChartStyle.HEIKIN;

        CombinedData combinedData = chart.getData();
        CandleData candleData = combinedData.getCandleData();
        if (candleData == null) {
            candleData = new CandleData(0);
        }
        DataSet candleDataSet = (CandleDataSet) candleData.getDataSetByLabel(priceKey, false);

        float offset = 0;
        if (candleDataSet != null) {
            offset = candleDataSet.getXMax() + 1;
        }

        ArrayList<CandleEntry> entries = new ArrayList<>();

        // Each bar is converted on its own. For the price chart with enableLog on, every value is
        // log-scaled before the Heikin step.
        for (int i = 0; i < data.bars.size(); i++) {
            ChartData.Candle e = data.getBar(i);
            float c = chart == mainChart && enableLog ? DensityUtils.toLogScale(e.high) : e.high;
            float h = chart == mainChart && enableLog ? DensityUtils.toLogScale(e.low) : e.low;
            float l = chart == mainChart && enableLog ? DensityUtils.toLogScale(e.open) : e.open;
            float cl = chart == mainChart && enableLog ? DensityUtils.toLogScale(e.close) : e.close;

            CandleEntry entry = new CandleEntry(offset + i, c, h, l, cl);
            // Heikin Ashi needs the previous candle, so the first entry keeps the raw values. With
            // enableLog, the average is taken over the raw bar values and only then passed through
            // DensityUtils.toLogScale.
            if (useHeiKinAshi && i > 0) {
                if(enableLog) {
                    entry.g = DensityUtils.toLogScale((e.open + e.high + e.low + e.close) / 4f);
                } else {
                    entry.g = (entry.h + entry.e + entry.f + entry.g) / 4f;
                }

                // The previous candle is in entries for a new dataset, or is the last entry of the
                // existing dataset when appending.
                CandleEntry prevEntry = candleDataSet == null ? entries.get(i - 1) : (CandleEntry) candleDataSet.getEntryForIndex(candleDataSet.getEntryCount() - 1);
                entry.h = (prevEntry.h + prevEntry.g) / 2f;
                entry.e = Math.max(entry.e, Math.max(entry.g, entry.h));
                entry.f = Math.min(entry.f, Math.min(entry.g, entry.h));
            }

            if (candleDataSet == null) {
                entries.add(entry);
            } else {
                candleDataSet.addEntry(entry);
            }
        }

        if (candleDataSet == null) {
            boolean visible = lineVisible;
            // A new dataset takes the current colors, visibility and a right-axis dependency. An
            // existing dataset keeps the style it was built with.
            CandleDataSet candleDataSet1 = new CandleDataSet(entries, priceKey);
            candleDataSet1.setVisible(visible);
            candleDataSet1.setShadowWidth(0.1F);
            candleDataSet1.setDrawValues(false);
            candleDataSet1.setHighLightColor(highLightColor);
            candleDataSet1.setBarSpace(0.75F);
            candleDataSet1.setDecreasingColor(decreasingColor);
            candleDataSet1.setDecreasingPaintStyle(Paint.Style.FILL);
            candleDataSet1.setIncreasingColor(increasingColor);
            candleDataSet1.setIncreasingPaintStyle(Paint.Style.FILL);
            candleDataSet1.setNeutralColor(increasingColor);
            candleDataSet1.setAxisDependency(YAxis.AxisDependency.RIGHT);
            candleDataSet1.D = true;
            candleData.addDataSet(candleDataSet1);
        }


        // The candle data is set back even when it was only extended, and then the combined data
        // and the chart are told of the change.
        combinedData.setData(candleData);
        combinedData.notifyDataChanged();
        chart.setData(combinedData);
        chart.notifyDataSetChanged();

    }

    /**
     * Appends bars to priceData and draws only the new ones: myData holds just this batch, and the
     * draw methods extend the existing price dataset after its last x. Label indexes, margins, the
     * x axis and the indicators are then updated. The chart is not invalidated here.
     */
    public final void setAllData(PriceBars data) {
        ChartData myData = new ChartData();

        for (int i = 0; i < data.times.length; i++) {
            ChartData.Candle e = new ChartData.Candle(data.times[i], data.open[i], data.high[i], data.low[i], data.close[i], data.volume[i]);

            priceData.addBar(e);
            myData.addBar(e);
            if (barSeries != null) {
                barSeries.addBar(ChartBarConverter.toBar(e, getTimeFrame().getMinuteValue()), false);
            }
        }

        // Every pane gets the new bar count for its x labels.
        mainHolder.setXLabelIndex(priceData.bars.size());
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            holder.setXLabelIndex(priceData.bars.size());
        }

        if (chartType == ChartStyle.LINE) {
            IndicatorLineSeries lineSpec = new IndicatorLineSeries(myData, lineColor, lineWidth, priceKey);
            drawLineSeries(mainChart, lineSpec, false, lineVisible);
        } else if (chartType == ChartStyle.CANDLE || chartType == ChartStyle.HEIKIN) {
            drawCandles(mainChart, myData);
        }

        updateMargins(mainChart);
        updateXAxis(0);
        refreshIndicators(true, null);
    }

    public ArrayList pendingItems;

    /**
     * Adds an older batch of history. A batch whose last time is not before the first stored bar
     * is ignored. Each bar is passed to priceData with its batch index i, the bar series is
     * rebuilt, the price series and indicators are redrawn, and the x window is moved so the same
     * bars stay in view.
     */
    public final void appendData(PriceBars data) {
        if (data == null || data.times.length == 0)
            return;
        if (priceData.bars.size() > 0) {
            long first = priceData.getBar(0).time;
            long last = data.times[data.times.length - 1];
            if (first <= last)
                return;
        }

        // freshData marks the first batch, which also sets the initial window.
        boolean freshData = priceData.bars.size() == 0;
        float min = data.high[0];
        float max = data.low[0];

        // Each bar's low can lower min and each bar's high can raise max.
        for (int i = 0; i < data.times.length; i++) {
            if (min > data.low[i]) {
                min = data.low[i];
            }
            if (max < data.high[i]) {
                max = data.high[i];
            }
            priceData.addBar(i, data.times[i], data.open[i], data.high[i], data.low[i], data.close[i], data.volume[i]);
        }

        mainHolder.setXLabelIndex(priceData.bars.size());
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            holder.setXLabelIndex(priceData.bars.size());
        }

        // The old bar series no longer matches priceData; getBarSeries rebuilds it during
        // refreshIndicators.
        barSeries = null;

        // Shifts the window by the batch length so the same bars stay on screen. On fresh data it
        // shows 150 bars starting 130 before the end, or the whole x axis when it is shorter. Example:
        // 500 bars give x 370 to 520, with 20 empty slots on the right.
        float ll = mainChart.getLowestVisibleX() + data.times.length;
        float mm = mainChart.getVisibleXRange();
        if (freshData) {
            ll = data.times.length - 130F;
            mm = 150;
        }

        refreshMainSeries();
        updateXAxis(0);
        refreshIndicators(false, null);
        if (freshData)
            mm = Math.min(mm, mainChart.getXAxis().I);
        // The margins come first: the window is set on the plot's width, and a width changed after it would move it.
        updateMargins(mainChart);
        mainChart.setVisibleXRangeMinimum(mm);
        mainChart.setVisibleXRangeMaximum(mm);
        mainChart.moveViewToX(ll);

        // fallbackDec comes only from this batch: the lowest low and the highest high. It is used while
        // mainDec is negative.
        fallbackDec = ChartAxisUtils.computeDecimalPlaces(min, max, mainChart.getAxisRight());
        // Panes get the same window as the price chart so that they scroll together.
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            BarLineChartBase chart = holder.chart;
            chart.setVisibleXRangeMinimum(mm);
            chart.setVisibleXRangeMaximum(mm);
            chart.moveViewToX(ll);
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        if (!isSaveable() && !needsReload) {
            Handler handler = new Handler();
            handler.postDelayed(new ChartUpdateRunnable(this), 10);
        }

        // After a time-frame change the drawings are moved to the new frame. Otherwise they are
        // shifted by the number of prepended bars.
        if (needsReload) {
            needsReload = false;
            this.chartController.setTimeFrame(this.timeFrame);
        } else {
            this.chartController.onBarsPrepended(data.times.length);
        }

        updateLastPrice();
        needsRedraw = true;
        updateLabels();
    }


    public final void setDrawings(ArrayList<ArrowSnapshot> pendingItems) {
        chartController.setSavedDrawings(pendingItems);
    }

    /**
     * Adds config, or replaces the config under the same base name, and creates its pane when
     * needed. While any VOLUME (or STRATEGY) overlay exists, a call for that type returns without
     * change. A new pane is inserted at layout index 1, directly under the price pane, and is
     * wired to the shared drawing handler, freezing state and listeners. The x window is saved
     * first and restored on every chart afterwards.
     */
    public final void addOrUpdateIndicator(IndicatorConfig config) {
        float check = mainChart.getLowestVisibleX();
        float range = mainChart.getVisibleXRange();

        int p = config.getMaxPeriod();
        if (p > maxEntryCount) {
            maxEntryCount = p;
        }
        boolean freshView = false;
        ViewHolder holder;
        if (config.isShowInPriceChart()) {
            holder = mainHolder;
            if (config.getIndicatorType() == IndicatorType.VOLUME) {
                for (IndicatorConfig indicator : (Collection<IndicatorConfig>) indicators.values()) {
                    if (indicator.getIndicatorType() == IndicatorType.VOLUME) {
                        return;
                    }
                }
            } else if (config.getIndicatorType() == IndicatorType.STRATEGY) {
                for (IndicatorConfig indicator : (Collection<IndicatorConfig>) indicators.values()) {
                    if (indicator.getIndicatorType() == IndicatorType.STRATEGY) {
                        return;
                    }
                }
            }
        } else if (viewHolders.containsKey(config.getTypeName())) {
            holder = (ViewHolder) viewHolders.get(config.getTypeName());
        } else {
            // TIME panes are compact holders that show formatted times. They do not count as fresh
            // and get no onPaneAdded call.
            if (config.getIndicatorType() == IndicatorType.TIME) {
                holder = new ViewHolder(getContext(), true);
                holder.setTimeFormat(priceData, getDateFormat(), getTimeZone());
            } else {
                freshView = true;
                holder = new ViewHolder(getContext());
            }
            holder.configureChart(false, priceHeight, new ValueSelectListener(this, config));
            holder.setLargeView(largeView);
            holder.chart.setDrawingHandler(chartController);
            holder.chart.setFreezing(mainChart.freezing);
            holder.chart.setChartActionListener(chartActionListener);

            IChart chart = holder.chart;

            chart.setOnChartGestureListener(new ChartSyncListener(chart, viewHolders.values(), mainChart, gestureListener));
            // Panes are keyed by config.getTypeName(), and one pane can hold several indicators.
            viewHolders.put(config.getTypeName(), holder);
            addView(holder, 1);
        }
        // The old config under this base name is cleared and its legend row removed before the new
        // one is drawn.
        IndicatorConfig old = (IndicatorConfig) indicators.get(config.getBaseName());
        if (old != null) {
            clearIndicatorSeries(holder.chart, old);
            holder.removeSeries(old);
        }
        String name = config.buildLabel(getIndicatorLabelFormatter());
        if (name != null) {
            holder.addSeries(config, styleConfig, indicatorListener);
        }
        indicators.put(config.getBaseName(), config);
        applyIndicator(config, getBarSeries(), holder.chart);
        int decimal;
        // Decimals are only read here; unlike addIndicator, nothing is written first.
        decimal = LevelNames.getDecimals(getContext(), prefKey, config);

        configureIndicatorAxis(holder.chart, config, decimal);
        updateMargins(holder.chart);
        updateXAxis(config.forwardBars);
        updateAxes();
        mainChart.setVisibleXRangeMaximum(range);
        mainChart.moveViewToX(check);
        for (ViewHolder holder1 : (Collection<ViewHolder>) viewHolders.values()) {
            holder1.chart.setVisibleXRangeMaximum(range);
            holder1.chart.moveViewToX(check);
        }
        // Only a newly created indicator pane is announced to the drawing handler and given the x
        // label count.
        if (freshView) {
            chartController.onPaneAdded(config.getTypeName());
            holder.setXLabelIndex(priceData.bars.size());
            holder.chart.getOnChartGestureListener().f(null, null);
        }

        updateLabels();
    }

    public ChartStyle getChartType() {
        return this.chartType;
    }

    /**
     * Packs the view into chartState: the time frame ordinal in width, the chart type ordinal in
     * height, the pane weight in scale, plus every overlay-allowed indicator. init and restoreTemp
     * read the ordinals back with values()[...], so reordering those enums changes what saved
     * templates mean.
     */
    public ConfigEntry getCurrentTemp() {
        chartState.width = getTimeFrame().ordinal();
        chartState.scale = priceHeight;
        chartState.height = getChartType().ordinal();
        chartState.entries.clear();
        for (IndicatorConfig indicator : (Collection<IndicatorConfig>) indicators.values()) {
            if (indicator.isOverlayAllowed())
                chartState.entries.put(indicator.getBaseName(), indicator);
        }
        return chartState;
    }

    public int getDateFormat() {
        return LevelNames.getDateFormat(getContext());
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    /**
     * Falls back to the ChartAxisUtils default when no formatter was set.
     */
    public Describer getIndicatorLabelFormatter() {
        return (this.indicatorLabelFormatter == null) ? ChartAxisUtils.getDefaultFormatter() : this.indicatorLabelFormatter;
    }

    public int getIndicatorsCount() {
        return indicators.size() - 1;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMainDec() {
        return mainDec;
    }

    public float getPriceHeight() {
        return priceHeight;
    }

    /**
     * Returns null unless a signal exists and is interactive.
     */
    public SignalState getSignal() {
        if (signal != null && signal.isInteractive()) {
            return signal.createState();
        }
        return null;
    }

    public TimeFrame getTimeFrame() {
        return this.timeFrame;
    }

    public TimeZone getTimeZone() {
        return LevelNames.getTimeZone(getContext());
    }

    /**
     * Draws one line spec into chart, or appends to an existing dataset of the same name at getXMax() +
     * 1. Values are transformed only for right-axis series on mainChart while enableLog is on.
     */
    public final void drawLineSeries(CombinedChart chart, IndicatorLineSeries lineSpec, boolean setLeft, boolean visible) {
        CombinedData combinedData = chart.getData();
        LineData seriesCollection = combinedData.getLineData();
        if (seriesCollection == null) {
            seriesCollection = new LineData(0);
        }
        DataSet lineDataSet = (LineDataSet) seriesCollection.getDataSetByLabel(lineSpec.name, false);

        float offset = 0;
        if (lineDataSet != null) {
            offset = lineDataSet.getXMax() + 1;
        }

        ArrayList<Entry> entries = new ArrayList<>();

        Drawable d = null;
        int vo = 0;
        int ho = 0;



        // lg is true only for right-axis series on the price chart while enableLog is on.
        boolean lg = enableLog && !setLeft && chart == mainChart;
        // Marker styles carry an icon and an icon offset
        if (lineSpec.markerShape == 4) {
            d = AppCompatResources.getDrawable(getContext(), R.drawable.ic_stgy_buy);
            vo = -10;
        } else if (lineSpec.markerShape == 3) {
            d = AppCompatResources.getDrawable(getContext(), R.drawable.ic_stgy_sell);
            vo = 20;
        } else if (lineSpec.markerShape == 5) {
            d = AppCompatResources.getDrawable(getContext(), R.drawable.ic_right);
            ho = -3;
        } else if (lineSpec.markerShape == 6) {
            d = AppCompatResources.getDrawable(getContext(), R.drawable.ic_left);
            ho = 3;
        } else if(lineSpec.markerShape == 7){
            // Shapes 7 and 8 load the drawable named by lineSpec.markerColor and shift it by half
            // its intrinsic height passed through DensityUtils.pxToDp, negated for shape 7.
            // Example: a result of 24 gives -12 for shape 7 and 12 for shape 8.
            d = AppCompatResources.getDrawable(getContext(), lineSpec.markerColor);
            if (d != null)
                vo = (int) (DensityUtils.pxToDp(d.getIntrinsicHeight()) / 2f) * -1;
        } else if(lineSpec.markerShape == 8){
            d = AppCompatResources.getDrawable(getContext(), lineSpec.markerColor);
            if (d != null)
                vo = (int) (DensityUtils.pxToDp(d.getIntrinsicHeight()) / 2f);
        }

        for (int i = 0; i < lineSpec.timestamps.length; i++) {
            // A point whose value and timestamp are both zero is skipped. A NaN value is skipped
            // as well, which leaves a gap while x still advances with i.
            if (lineSpec.values[i] != 0 || lineSpec.timestamps[i] != 0) {
                float xValue;
                // When lineSpec.drawMarkers is set, x comes from i[i] truncated to an int, so points can
                // land on arbitrary bars. Otherwise x is sequential from the offset.
                if (lineSpec.drawMarkers) {
                    xValue = (int) lineSpec.timestamps[i];
                } else {
                    xValue = offset + i;
                }
                if (!Float.isNaN(lineSpec.values[i])) {
                    Entry entry = new Entry(xValue, lg ? DensityUtils.toLogScale(lineSpec.values[i]) : lineSpec.values[i], d);
                    if (lineDataSet == null) {
                        entries.add(entry);
                    } else {
                        lineDataSet.addEntry(entry);
                    }
                }
            }
        }

        if (lineDataSet == null) {
            LineDataSet line = new LineDataSet(entries, lineSpec.name);
            line.setDrawIcons(false);
            line.N = false;
            line.setVisible(visible);
            line.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // Lines whose name contains VOLUME move to the left axis whatever setLeft says;
            // setLeft only switches off the log transform.
            if (lineSpec.name.contains(IndicatorType.VOLUME.name())) {
                line.setAxisDependency(YAxis.AxisDependency.LEFT);
            }

            // Shape 1 hides the line and draws circles in the spec's color, using the spec width
            // as radius. Shapes 3 to 8 hide the line, show icons and cap the price chart's visible
            // value count at 50. Shape 0 is a plain line. Any other shape gets none of these
            // settings.
            if (lineSpec.markerShape == 1) {
                line.setColor(0);
                line.setLineWidth(0F);
                line.N = true;
                line.setCircleColor(lineSpec.color);
                line.setCircleRadius(lineSpec.width);
            } else if (lineSpec.markerShape == 3 || lineSpec.markerShape == 4 || lineSpec.markerShape == 5 || lineSpec.markerShape == 6) {
                line.setColor(0);
                line.setLineWidth(0F);
                line.setDrawIcons(true);
                mainChart.setMaxVisibleValueCount(50);
            } else if (lineSpec.markerShape == 7 || lineSpec.markerShape == 8) {
                line.setColor(0);
                line.setLineWidth(0F);
                line.setDrawIcons(true);
                mainChart.setMaxVisibleValueCount(50);
            } else if (lineSpec.markerShape == 0) {
                line.setColor(lineSpec.color);
                line.setLineWidth(lineSpec.width);
            }
            // Highlighting follows lineSpec.drawLine.
            line.setHighlightEnabled(lineSpec.drawLine);
            line.setHighLightColor(highLightColor);
            line.O = false;
            line.setDrawValues(false);
            line.setIconsOffset(new PixelPoint(ho, vo));
            seriesCollection.addDataSet(line);
        }

        combinedData.setData(seriesCollection);
        combinedData.notifyDataChanged();
        chart.setData(combinedData);
        chart.notifyDataSetChanged();
    }

    /**
     * Starts a named template. Indicators are removed only when clear is true, but the saved
     * entries are always emptied.
     */
    public final void setTempName(String code, boolean clear) {
        if (clear) {
            removeIndicators();
        }
        chartState.entries.clear();
        chartState.templateName = code;
    }

    /**
     * Prices are log-scaled when enableLog is on, to match the drawn values. The start bar is
     * looked up at time - 3600. When none is found and bars exist, it falls back to 10 bars before
     * the end, so 200 bars give 190.
     */
    public final void showSignal(boolean long1, long time, float open, float profit, float loss, boolean auto) {
        if (enableLog) {
            open = DensityUtils.toLogScale(open);
            loss = DensityUtils.toLogScale(loss);
            profit = DensityUtils.toLogScale(profit);
        }

        int start = BarIndexLookup.findBarIndexByList(priceData, time - 3600);
        if (start < 0 && priceData.bars.size() > 0)
            start = priceData.bars.size() - 10;

        signal = new TradeLevelsSeries(long1, mainChart, priceKey, enableLog, getTimeFrame(), start, open, loss, profit, auto);
        signal.barTime = time;
        mainChart.addDrawing(signal);
        mainChart.invalidate();
    }

    /**
     * maxXCount only grows. Example: 200 bars and forwardBars 26 give (int)(200 * 1.3) + 26 = 286
     * as the x axis maximum on every chart.
     */
    public final void updateXAxis(int size) {
        if (size > maxXCount) {
            maxXCount = size;
        }
        float count = (int) (priceData.bars.size() * 1.3) + maxXCount;
        mainChart.getXAxis().setAxisMaximum(count);
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            holder.chart.getXAxis().setAxisMaximum(count);
        }
        mainChart.notifyDataSetChanged();
    }

    /**
     * Uses the widest right-axis label space among all charts as the right offset of every chart,
     * so that their plot areas end at the same x. The given chart is notified first so its axis
     * reflects its current data.
     */
    public final void updateMargins(CombinedChart chart) {
        chart.notifyDataSetChanged();
        float margin = mainChart.getAxisRight().getRequiredWidthSpace(mainChart.getRendererRightYAxis().getPaintAxisLabels());

        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            float w = holder.chart.getAxisRight().getRequiredWidthSpace(holder.chart.getRendererRightYAxis().getPaintAxisLabels());
            margin = Math.max(w, margin);
        }

        mainChart.setViewPortOffsets(0, 0, margin, 0);

        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            holder.chart.setViewPortOffsets(0, 0, margin, 0);
            holder.setAutoImgRMargin(margin);
        }

        mainHolder.setAutoImgRMargin(margin);
    }

    /**
     * A null config is ignored. Indicators are taken from the argument's entries, while chartState
     * becomes a new ConfigEntry built from it. Chart type and time frame are applied last; both
     * return early when unchanged, and a new time frame clears the bars and requests fresh ones.
     */
    public final void restoreTemp(ConfigEntry config) {
        if (config == null)
            return;

        chartState = new ConfigEntry(config);

        removeIndicators();
        for (IndicatorConfig entry : config.entries.values()) {
            addOrUpdateIndicator(entry);
        }

        priceHeight = config.scale;
        setChartType(ChartStyle.values()[config.height]);
        mainHolder.setPriceHeightWeight(priceHeight);
        setTimeFrame(TimeFrame.values()[config.width]);
    }

    /**
     * Switching clears all bars and requests the latest ones. needsReload is set only when bars
     * existed, so the next appendData moves the drawings to the new frame instead of shifting
     * them.
     */
    public final void setTimeFrame(TimeFrame timeFrame) {
        if (timeFrame == this.timeFrame)
            return;
        this.timeFrame = timeFrame;
        if (priceData.bars.size() > 0)
            needsReload = true;
        priceData.clear();
        lastClose = -1;
        barSeries = null;
        needsRedraw = true;
        gestureListener.requestLatest();
    }

    /**
     * When the price chart has bars, the left axis starts at 0 with a top space of 500, and the
     * right axis gets a bottom space of 30 instead of 20.
     */
    public final void updateAxes() {
        if (mainChart.getBarData() != null && mainChart.getBarData().getEntryCount() != 0) {
            float max = 30;
            mainChart.getAxisRight().setSpaceBottom(max);
            mainChart.getAxisLeft().setSpaceTop(500);
            mainChart.getAxisLeft().setAxisMinimum(0);
        } else {
            float max = 20;
            mainChart.getAxisRight().setSpaceBottom(max);
        }
    }

    /**
     * Resets every legend row to its name only and clears the highlights on all charts.
     */
    public final void updateLabels() {
        for (IndicatorConfig ti : (Collection<IndicatorConfig>) indicators.values()) {
            Describer formatter = getIndicatorLabelFormatter();
            String name = ti.buildLabel(formatter);
            if (name == null)
                continue;
            ArrayList<LabeledValue> vals = new ArrayList<>();
            vals.add(new LabeledValue(name, darkColor));
            ViewHolder holder = (ViewHolder) viewHolders.get(ti.getTypeName());
            if(holder != null) {
                holder.updateRow(vals, ti.getBaseName(), ti.visible);
                holder.chart.highlightValue(null, false);
            } else {
                mainHolder.updateRow(vals, ti.getBaseName(), ti.visible);
            }
        }

        ArrayList<LabeledValue> vals = new ArrayList<>();
        vals.add(new LabeledValue(symbol, darkColor));
        mainHolder.updateRow(vals, priceKey, lineVisible);
        mainChart.highlightValue(null, false);
    }

    public boolean needsReload;
    public boolean needsRedraw = false;

    public final int countIndicators(IndicatorType type) {
        int count = 0;
        for (IndicatorConfig entry : (Collection<IndicatorConfig>) indicators.values()) {
            if (entry.getIndicatorType() == type)
                count++;
        }
        return count;
    }

    /**
     * Builds the price pane for a symbol. It loads the template, or takes entry, for the pane
     * weight, time frame and chart type, and adds mainHolder at layout index 0. Next it creates
     * priceData and the DrawingHandler that shares viewHolders and priceData, and finally requests
     * the latest bars. The colors are static, so this call sets them for every instance.
     */
    public final void init(String pref, String symb, int light, int dark, ChartDataNeededListener set, LegendClickListener style, ConfigEntry entry, ArrayList<ArrowSnapshot> arrows) {

        // A negative stored value makes getRealPriceDec use fallbackDec.
        mainDec = LevelNames.getDecimals(getContext(), pref, null);
        darkColor = dark;
        lightColor = light;
        symbol = symb;
        prefKey = pref;
        settings = set;
        styleConfig = style;
        if (entry == null) {
            chartState = LevelNames.loadTemplate(getContext(), TimeFrame.d1, ChartStyle.CANDLE, 3.0F);
        } else {
            chartState = entry;
            restoredFromTemp = true;
        }

        pendingItems = arrows;

        priceHeight = chartState.scale;
        timeFrame = TimeFrame.values()[chartState.width];
        chartType = ChartStyle.values()[chartState.height];

        mainHolder = new ViewHolder(getContext());
        mainHolder.configureChart(true, priceHeight, new SeriesClickListener(this));
        mainChart = mainHolder.chart;
        mainChart.setLogView(enableLog);

        mainChart.setChartActionListener(chartActionListener);

        IChart chart = mainChart;
        chart.setOnChartGestureListener(new ChartSyncListener(chart, viewHolders.values(), mainChart, gestureListener));
        addView(mainHolder, 0);
        priceData = new ChartData();
        chartController = new DrawingHandler(viewHolders, priceData, priceKey, mainHolder, timeFrame);
        chartController.settingsKey = pref;
        mainHolder.chart.setDrawingHandler(chartController);
        mainHolder.ensureRow(symbol, priceKey, styleConfig, indicatorListener);
        Context context = getContext();
        mainChart.initMarker(context, valueFormatter);
        mainChart.setFormatter(ChartAxisUtils.getCachedFormatter(getMainDec()));
        mainChart.getAxisRight().setValueFormatter(valueFormatter);
        ((ValueMarker) mainChart.getMarker()).setValueFormatter(valueFormatter);
        mainHolder.setLargeView(largeView);

        needsRedraw = true;
        gestureListener.requestLatest();
    }

    public final boolean isSaveable() {
        return saveable;
    }

    public void setAutoFreezing(boolean enabled) {
        ChartCallbacks listener = enabled ? chartActionListener : null;
        mainChart.setChartActionListener(listener);
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            holder.chart.setChartActionListener(listener);
        }
    }

    /**
     * The price series is rebuilt first because Heikin indicators read its candles. Volume is
     * recomputed only when switching into or out of Heikin. SUPERTREND is always recomputed, since
     * it takes the chart type.
     */
    public void setChartType(ChartStyle ChartType) {
        if(this.chartType != ChartType) {
            boolean affectVolume = (ChartType == ChartStyle.HEIKIN) || (this.chartType == ChartStyle.HEIKIN);

            this.chartType = ChartType;
            refreshMainSeries();

            if (affectVolume)
                refreshIndicators(false, IndicatorType.VOLUME);
            refreshIndicators(false, IndicatorType.SUPERTREND);

            updateLabels();
            updateLastPrice();

            mainChart.invalidate();
        }
    }

    /**
     * The TIME pane is looked up by IndicatorType.TIME.name(), so its config.getTypeName() must equal that name.
     */
    public void setDateFormat(int type) {
        LevelNames.setDateFormat(getContext(), type);
        ViewHolder holder = (ViewHolder) viewHolders.get(IndicatorType.TIME.name());
        if (holder != null) {
            holder.setTimeFormat(priceData, type, getTimeZone());
        }
    }

    public void setDrawingListener(DrawingEditListener listener) {
        this.chartController.listener = listener;
    }


    /**
     * Converts the price chart's existing values in place: right-axis lines and all candles go to
     * or from log scale, while left-axis lines stay as they are. In candle and Heikin modes the
     * candles are then cleared and rebuilt from priceData. Indicator panes are left untouched.
     */
    public void setEnableLog(boolean enable) {
        if (enable != enableLog) {
            enableLog = enable;
            com.github.mikephil.charting.data.ChartData seriesCollection = mainChart.getLineData();
            if (seriesCollection != null) {
                Iterator iterator = seriesCollection.getDataSets().iterator();
                while (iterator.hasNext()) {
                    DataSet ds = (LineDataSet) iterator.next();
                    if (ds.getAxisDependency() == YAxis.AxisDependency.LEFT) continue;

                    for (int i = 0; i < ds.getEntryCount(); i++) {
                        Entry entry = ds.getEntryForIndex(i);
                        entry.a = enableLog ? DensityUtils.toLogScale(entry.getY()) : DensityUtils.fromLogScale(entry.getY());
                    }
                }
            }

            seriesCollection = mainChart.getCandleData();
            if (seriesCollection != null) {
                Iterator iterator = seriesCollection.getDataSets().iterator();
                while (iterator.hasNext()) {
                    DataSet ds = (CandleDataSet) iterator.next();
                    for (int i = 0; i < ds.getEntryCount(); i++) {
                        CandleEntry entry = (CandleEntry) ds.getEntryForIndex(i);
                        if (enableLog) {
                            entry.h = DensityUtils.toLogScale(entry.h);
                            entry.e = DensityUtils.toLogScale(entry.e);
                            entry.f = DensityUtils.toLogScale(entry.f);
                            entry.g = DensityUtils.toLogScale(entry.g);
                        } else {
                            entry.h = DensityUtils.fromLogScale(entry.h);
                            entry.e = DensityUtils.fromLogScale(entry.e);
                            entry.f = DensityUtils.fromLogScale(entry.f);
                            entry.g = DensityUtils.fromLogScale(entry.g);
                        }
                    }
                }
            }

            mainHolder.chart.setLogView(enableLog);

            if (chartType == ChartStyle.CANDLE || chartType == ChartStyle.HEIKIN) {
                clearSeries(mainChart, priceKey);
                drawCandles(mainChart, priceData);
            }
            mainChart.notifyDataSetChanged();
            updateLastPrice();
            mainChart.invalidate();
        }
    }

    public void setFreezing(boolean lock) {
        mainChart.setFreezing(lock);
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            holder.chart.setFreezing(lock);
        }
    }

    public void setHighLightColor(int highLightColor) {
        this.highLightColor = highLightColor;
    }

    public void setIndicatorLabelFormatter(Describer formatter) {
        this.indicatorLabelFormatter = formatter;
    }

    public void setLargeView(boolean isLargeView) {
        this.largeView = isLargeView;
        mainHolder.setLargeView(isLargeView);
        for (ViewHolder holder : (Collection<ViewHolder>) viewHolders.values()) {
            holder.setLargeView(isLargeView);
        }

        updateLastPrice();
        updateMargins(mainChart);
        updateLabels();
    }

    /**
     * Overlays on the price pane take the same decimals, as they share the price axis.
     */
    public void setMainChartDecimal(int decimal) {
        mainDec = decimal;
        LevelNames.setDecimals(getContext(), prefKey, null, mainDec);
        for (IndicatorConfig indicator : (Collection<IndicatorConfig>) indicators.values()) {
            if (indicator.isShowInPriceChart()) {
                indicator.decimals = mainDec;
            }
        }

        updateMargins(mainChart);
        updateLabels();
        mainChart.setFormatter(ChartAxisUtils.getCachedFormatter(decimal));
    }

    /**
     * The equality check runs on the unclamped value. Example: 12 is stored as 10 and 0.2 as 0.5.
     */
    public void setPriceHeightWeight(float weight) {
        if (priceHeight == weight)
            return;
        if (weight < 0.5)
            weight = 0.5F;
        if (weight > 10)
            weight = 10;
        this.priceHeight = weight;
        mainHolder.setPriceHeightWeight(priceHeight);
    }

    /**
     * The TIME pane is found by IndicatorType.TIME.name() and reformatted with the new zone.
     */
    public void setTimeZone(TimeZone zone) {
        LevelNames.setTimeZone(getContext(), zone);
        ViewHolder holder = (ViewHolder) viewHolders.get(IndicatorType.TIME.name());
        if (holder != null) {
            holder.setTimeFormat(priceData, getDateFormat(), getTimeZone());
        }
    }

    /**
     * The time frame's code as the gold chart's sheets name their segments: M1 (the quarter hour,
     * m15), 1D, 1W, 1M; null for the other frames.
     */
    public String getSelected() {
        switch (timeFrame) {
            case m15:
                return "M1";
            case d1:
                return "1D";
            case w1:
                return "1W";
            case M1:
                return "1M";
            default:
                return null;
        }
    }

    public final boolean isLogView() {
        return enableLog;
    }

    public final boolean isFreezing() {
        return mainChart.freezing;
    }

    public final boolean isLargeView() {
        return largeView;
    }

    /**
     * Merges a live update into the last bar or starts a new bar. With no bars yet the update is
     * ignored.
     */
    public final void addBar(ChartData.Candle _item, boolean setIfTime) {
        if (priceData.bars.size() == 0) return;
        // Floors the time to the start of its time-frame slot. Example: a 5-minute frame gives
        // 300, and a time of 1000 becomes 1000 - 1000 % 300 = 900.
        _item.time = (_item.time - (_item.time % (getTimeFrame().getMinuteValue() * 60L)));

        ChartData.Candle prev = priceData.getBar(priceData.bars.size() - 1);
        // A negative lastClose means it is unset, so it is seeded from the last bar's volume. Each
        // merge then adds _item.volume to this running total, so callers pass the increment, not the
        // total.
        if (lastClose < 0)
            lastClose = prev.volume;

        // A non-interactive signal follows the latest close.
        if (signal != null && !signal.isInteractive()) {
            signal.updateLtp(_item.close);
        }

        // With setIfTime the update merges into the last bar whatever its time. Example: prev open
        // 10, high 12, low 9 and an update with high 13, low 9.5 give open 10, high 13, low 9. A
        // running volume of 100 plus an increment of 5 gives 105.
        if (setIfTime) {
            lastClose += _item.volume;

            // The merged bar keeps the previous open, takes the larger high and the smaller low, and
            // its volume becomes the accumulated total.
            _item.open = prev.open;
            _item.high = Math.max(prev.high, _item.high);
            _item.low = Math.min(prev.low, _item.low);

            _item.volume = lastClose;

            updateLastBar(_item);
        } else {
            long nextTime = _item.time;
            // Updates older than the last bar are dropped. A later slot starts a new bar through
            // setAllData and starts the running total at the new bar's value.
            if (prev.time > nextTime)
                return;

            if (prev.time < nextTime) {
                lastClose = _item.volume;
                setAllData(new PriceBars(_item));
                return;
            }

            _item.open = prev.open;
            _item.high = Math.max(prev.high, _item.high);
            _item.low = Math.min(prev.low, _item.low);

            lastClose += _item.volume;
            _item.volume = lastClose;
            updateLastBar(_item);
        }
    }

    /**
     * Adds O, H, L and C label pairs formatted with the price decimals. Values use the increasing
     * color when open <= close, so a flat bar counts as increasing.
     */
    public final void addOhlcLabels(float open, float high, float low, float close, ArrayList vals) {
        ValueFormatter formatter = ChartAxisUtils.getCachedFormatter(getRealPriceDec());
        int color = decreasingColor;

        if (open <= close) {
            color = getIncreasingColor();
        }

        vals.add(new LabeledValue("O:", darkColor));
        vals.add(new LabeledValue(formatter.format(open), color));
        vals.add(new LabeledValue("H:", darkColor));
        vals.add(new LabeledValue(formatter.format(high), color));
        vals.add(new LabeledValue("L:", darkColor));
        vals.add(new LabeledValue(formatter.format(low), color));
        vals.add(new LabeledValue("C:", darkColor));
        vals.add(new LabeledValue(formatter.format(close), color));
    }

    /** Shows the volume bars on the price pane, or removes them. */
    public final void showVolume(boolean show) {
        IndicatorConfig volume = null;
        for (IndicatorConfig indicator : (Collection<IndicatorConfig>) indicators.values()) {
            if (indicator.getIndicatorType() == IndicatorType.VOLUME) {
                volume = indicator;
            }
        }
        if (show && volume == null) {
            addOrUpdateIndicator(new IndicatorConfig(IndicatorType.VOLUME));
        } else if (!show && volume != null) {
            removeIndicator(volume);
        }
    }

    /** A drawing's settings changed: it is redrawn and kept as it is now. */
    public final void updateDrawing(ChartSeries drawing) {
        chartController.updateSnapshot(drawing);
        drawing.chart.invalidate();
    }

    public final void clearDrawings() {
        chartController.clearDrawings();
    }

}
